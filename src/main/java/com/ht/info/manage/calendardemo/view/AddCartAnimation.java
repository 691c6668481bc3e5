/*
 * Animates a copy of a source image along a parabolic arc toward a target view inside a container
 * layout, then removes the copy. A new ImageView takes the source's drawable and size and is
 * placed in the container at the source's window position. A ValueAnimator then drives its
 * translation through a custom evaluator that moves x linearly and y under a constant downward
 * acceleration. All three views must already be laid out, since their window positions and sizes
 * are read once, when the method is called.
 */
package com.ht.info.manage.calendardemo.view;

import android.animation.Animator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class AddCartAnimation {
    /**
     * 抛物线动画
     * @param startView 开始视图
     * @param endView 结束视图
     * @param context 上下文
     * @param rl 放置动画的容器
     * @param time 动画时间（秒）
     */
    public static void AddToCart(final ImageView startView, View endView, Context context, final RelativeLayout rl, final int time) {
        final ImageView view = new ImageView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(startView.getWidth(), startView.getHeight());
        view.setImageDrawable(startView.getDrawable());
        //获取rl在窗口内的位置
        int[] rlLocation = new int[2];
        rl.getLocationInWindow(rlLocation);
        //获取开始视图在窗口内的位置
        int[] startLocation = new int[2];
        startView.getLocationInWindow(startLocation);
        //获取结束视图在窗口内的位置
        int[] endLocation = new int[2];
        endView.getLocationInWindow(endLocation);
        //设置动画起始位置的偏移
        params.leftMargin = startLocation[0] - rlLocation[0]  - rl.getPaddingLeft();
        params.topMargin = startLocation[1] - rlLocation[1] - rl.getPaddingTop();
        rl.addView(view, params);
        //开始计算动画过程中X y轴的速度
        final float xSpeed = (endLocation[0] - startLocation[0] + endView.getWidth()/2 - startView.getWidth()/2) / (float)time;
        final int ySpeedA = (endLocation[1] - startLocation[1]);
        float ySpeed;
        // Both branches use the absolute value of xSpeed, so the arc always starts upward at the
        // same rate it moves sideways. For example, time 1, dx 200 and dy 300 give ySpeed 500 and
        // gravity 1000, so at fraction 1 y = 500 - 200 = 300, which lands on the target's vertical
        // offset.
        if (xSpeed > 0) {
            ySpeed = (ySpeedA + xSpeed * time) / (float)time;
        } else {
            ySpeed = (ySpeedA - xSpeed * time) / (float)time;
        }
        final float gravity = (ySpeed / (float)time)*2;
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(time*1000);
        // The evaluator ignores startValue and endValue and computes each point from fraction
        // alone.
        animator.setObjectValues(new PointF(0, 0));
        animator.setEvaluator(new TypeEvaluator<PointF>() {
            @Override
            public PointF evaluate(float fraction, PointF startValue,
                                   PointF endValue) {
                PointF point = new PointF();
                // Elapsed seconds (time × fraction) times the constant horizontal speed.
                point.x = xSpeed*fraction*time;
                if (xSpeed > 0) {
                    point.y =gravity*(time*fraction)*(time*fraction)/2 - xSpeed*fraction*time;
                } else {
                    point.y =gravity*(time*fraction)*(time*fraction)/2 + xSpeed*fraction*time;
                }
                return point;
            }
        });

        animator.start();

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                PointF selfPoint = (PointF) valueAnimator.getAnimatedValue();
                // Translation is relative to the margin position set above, so the point (0, 0) is
                // the source's own spot.
                view.setTranslationX(selfPoint.x);
                view.setTranslationY(selfPoint.y);

            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The temporary copy is removed only here; the cancel callback does nothing
                // itself.
                rl.removeView(view);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }
}
