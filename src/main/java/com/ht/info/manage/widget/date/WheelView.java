/*
 * Draws the wheel by hand. The adapter's item views are measured and laid out at the row height,
 * then painted at their row position plus scrollingOffset, with shadows and two lines over them.
 * Drags and Scroller frames both feed pixel deltas into doScroll. doScroll is the one place where
 * the offset turns into currentItem changes. Every fling or animated move ends in justify, and the
 * snap it starts ends in finishScrolling. Adapter data changes reach invalidateWheel, which clamps
 * the item and forgets the row height.
 */
package com.ht.info.manage.widget.date;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件。
 * Items come from a WheelViewAdapter; the current item sits in the middle row between two lines,
 * with visibleItems rows in all. A drag moves the items with the finger, a quick release flings
 * them, and every scroll ends snapped onto one item. Listeners hear about item changes (during
 * the scroll too), the start and end of each scroll, and taps on an item.
 */
public class WheelView extends View {

    /**
     * Used until setVisibleItems is called. The pickers in this package set 7.
     */
    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    /** Duration of an animated setCurrentItem and the longest snap, in ms. */
    private static final int SCROLL_DURATION = 400;
    /**
     * About 60 frames a second. animationStep reposts itself at this interval until the Scroller
     * finishes.
     */
    private static final int FRAME_DELAY = 16;
    /** Top and bottom shadows fade the rows towards the edges unless setShadowColor says otherwise. */
    private static final int[] DEFAULT_SHADOW_COLORS = {0xEFFFFFFF, 0xCFFFFFFF, 0x3FFFFFFF};

    private WheelViewAdapter viewAdapter;
    /**
     * Kept between 0 and count - 1 whenever the adapter has items, by setCurrentItem, doScroll and
     * invalidateWheel.
     */
    private int currentItem = 0;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    /**
     * Cyclic wheels pass indices through wrap when drawing, tapping and scrolling. Other wheels
     * stop at their first and last items.
     */
    private boolean isCyclic = false;

    /** Height of one row, taken from a measured item; 0 until known. */
    private int itemHeight = 0;
    /**
     * How far the rows are drawn below their rest place, always less than one row. Positive while
     * earlier items are being pulled towards the middle.
     */
    private int scrollingOffset = 0;
    /**
     * Set in startScrolling and cleared in finishScrolling, so scroll listeners get exactly one
     * start and one end per scroll.
     */
    private boolean isScrollingPerformed;

    /**
     * Each notify loop iterates over a copy, so a listener can add listeners during a callback
     * without disturbing the loop.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;
    private final Paint linePaint;

    /** Parent handed to the adapter for its item views; never attached, the items are drawn by hand. */
    private final LinearLayout itemsParent;
    /**
     * One view per drawn slot, handed back to the adapter as convertView on the next frame.
     * Cleared on an adapter change so the old adapter's views are not given to the new one.
     */
    private final List<View> itemCache = new ArrayList<>();

    private final Scroller scroller;
    private final Handler animHandler = new Handler(Looper.getMainLooper());
    /**
     * The Scroller reports absolute positions. Only the change since the last frame is applied,
     * and every new Scroller run resets this to 0.
     */
    private int lastScrollerY;
    /** True while the scroller runs the final snap rather than a fling or an animated move. */
    private boolean justifying;

    private VelocityTracker velocityTracker;
    private float downY;
    private float lastTouchY;
    private boolean isDragging;
    /**
     * A finger must move this far before the press becomes a drag. A release before that counts as
     * a tap.
     */
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    /**
     * Registered by setViewAdapter on the current adapter, and unregistered when that adapter is
     * replaced.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidateWheel();
        }

        @Override
        public void onInvalidated() {
            invalidateWheel();
        }
    };

    /**
     * One frame. After a fling or an animated move, the finish calls justify. After a snap
     * (justifying), it calls finishScrolling. So every animation ends with the rows resting
     * exactly on an item.
     */
    private final Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                int y = scroller.getCurrY();
                int delta = y - lastScrollerY;
                lastScrollerY = y;
                if (delta != 0) {
                    doScroll(delta);
                }
            }
            if (!scroller.isFinished()) {
                animHandler.postDelayed(this, FRAME_DELAY);
            } else if (justifying) {
                justifying = false;
                finishScrolling();
            } else {
                justify();
            }
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsParent = new LinearLayout(context);
        itemsParent.setOrientation(LinearLayout.VERTICAL);
        // The Scroller only computes positions. animationStep reads them and applies them through
        // doScroll.
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        // The line is one dp wide but never thinner than one pixel. For example, it is 2 px at
        // density 2.
        linePaint.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));
        setShadowColor(DEFAULT_SHADOW_COLORS[0], DEFAULT_SHADOW_COLORS[1], DEFAULT_SHADOW_COLORS[2]);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        // Unregistering keeps the old adapter's data changes from resetting this wheel.
        if (this.viewAdapter != null) {
            this.viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        this.viewAdapter = viewAdapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        itemCache.clear();
        // Clamps the current item to the new count and drops the row height, so the next measure
        // takes it from the new items.
        invalidateWheel();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        // Wrapping does not change the size, so only a redraw is needed.
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        // The height is a whole number of rows, so a new row count needs a new layout.
        requestLayout();
        invalidate();
    }

    /**
     * Colours of the top and bottom shadows, from the edge towards the middle row. All three 0
     * turns the shadows off.
     */
    public void setShadowColor(int start, int middle, int end) {
        int[] colors = {start, middle, end};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * Moves to index. Out of range, a cyclic wheel wraps it and any other wheel ignores it. Animated,
     * the rows scroll there (the short way round on a cyclic wheel) with the scrolling listeners told
     * of start and end; otherwise the item is set at once and only the changing listeners hear of it.
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = getItemsCount();
        // An empty wheel has nothing to move to.
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // For example, -1 on 12 items becomes 11.
            index = wrap(index, count);
        }
        if (index == currentItem) {
            return;
        }
        int height = getItemHeight();
        if (animated && height > 0) {
            // On a cyclic wheel the other way round is taken when it is shorter. For example, 1 to
            // 11 of 12 is +10 rows, which becomes -2.
            int items = index - currentItem;
            if (isCyclic) {
                int other = items > 0 ? items - count : items + count;
                if (Math.abs(other) < Math.abs(items)) {
                    items = other;
                }
            }
            // Rows move down to bring earlier items to the middle, hence the minus sign.
            // Subtracting the offset also removes any partial row. For example, 3 items forward at
            // height 50 from offset 0 scroll -150, which doScroll turns into three item changes.
            scroll(-items * height - scrollingOffset);
        } else {
            // Drops any partial row, so the new item is drawn at rest.
            scrollingOffset = 0;
            int old = currentItem;
            currentItem = index;
            notifyChangingListeners(old, currentItem);
            invalidate();
        }
    }

    private int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * Java's % keeps the sign of the dividend, so a negative remainder is raised by count. For
     * example, -13 % 12 is -1, which becomes 11.
     */
    private static int wrap(int index, int count) {
        int result = index % count;
        return result < 0 ? result + count : result;
    }

    /**
     * After a data change the current item is kept inside the new range, e.g. day 31 becomes 28
     * when February's days replace January's.
     */
    private void invalidateWheel() {
        int count = getItemsCount();
        // Only the top end needs clamping, as the index never goes below 0. With no items, the
        // index is left as it is.
        if (count > 0 && currentItem >= count) {
            currentItem = count - 1;
        }
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    private int getItemHeight() {
        if (itemHeight == 0 && viewAdapter != null) {
            // The first item stands for every row. With no items, the empty item still gives the
            // wheel a height.
            View sample = getItemsCount() > 0 ? viewAdapter.getItem(0, null, itemsParent)
                    : viewAdapter.getEmptyItem(null, itemsParent);
            if (sample != null) {
                // UNSPECIFIED lets the sample take its natural height: the text plus the adapter's
                // padding.
                int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                sample.measure(unspecified, unspecified);
                itemHeight = sample.getMeasuredHeight();
            }
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, 7 rows of 50 px make 350 px plus padding.
        int height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        int width = getPaddingLeft() + getPaddingRight();
        // When the parent does not fix the width, every item is measured through one reused view
        // and the widest sets the width.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY && viewAdapter != null) {
            int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int widest = 0;
            for (int i = 0; i < getItemsCount(); i++) {
                // Cache slot 0 is reused as convertView, so measuring hundreds of years creates
                // one view.
                View item = viewAdapter.getItem(i, itemCache.isEmpty() ? null : itemCache.get(0), itemsParent);
                if (item == null) {
                    continue;
                }
                if (itemCache.isEmpty()) {
                    itemCache.add(item);
                }
                item.measure(unspecified, unspecified);
                widest = Math.max(widest, item.getMeasuredWidth());
            }
            width += widest;
        }
        // resolveSize keeps the wanted size within the parent's limits.
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    /**
     * Top of the middle row, where the current item rests.
     */
    private int getCenterTop() {
        int inner = getHeight() - getPaddingTop() - getPaddingBottom();
        // For example, 350 px inside and rows of 50 put the middle row's top 150 px down, with
        // three rows above it.
        return getPaddingTop() + (inner - getItemHeight()) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getItemHeight();
        int count = getItemsCount();
        // Without a row height no row can be placed. This happens when the adapter is null or
        // returned no sample.
        if (height == 0) {
            return;
        }
        int centerTop = getCenterTop();
        int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (count > 0 && contentWidth > 0) {
            canvas.save();
            canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom());
            // One row more than half on each side, for the rows sliding in while scrolling.
            int range = visibleItems / 2 + 1;
            // Counts only the rows actually drawn, so each cache slot keeps a view of the same
            // kind from frame to frame.
            int slot = 0;
            for (int i = -range; i <= range; i++) {
                int index = currentItem + i;
                if (isCyclic) {
                    index = wrap(index, count);
                } else if (index < 0 || index >= count) {
                    continue;
                }
                View convertView = slot < itemCache.size() ? itemCache.get(slot) : null;
                View item = viewAdapter.getItem(index, convertView, itemsParent);
                if (item == null) {
                    continue;
                }
                if (slot < itemCache.size()) {
                    itemCache.set(slot, item);
                } else {
                    itemCache.add(item);
                }
                slot++;
                // itemsParent is never attached, so the items get no layout pass of their own.
                // They are measured and laid out here at exactly the row size.
                item.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
                item.layout(0, 0, contentWidth, height);
                canvas.save();
                // Row i is drawn i rows from the middle, moved by the partial scroll. For example,
                // an offset of 20 draws every row 20 px lower.
                canvas.translate(getPaddingLeft(), centerTop + i * height + scrollingOffset);
                item.draw(canvas);
                canvas.restore();
            }
            canvas.restore();
        }
        // Drawn after the items and outside their clip, so the shadows fade the outer rows and the
        // lines frame the middle row.
        topShadow.setBounds(0, 0, getWidth(), centerTop);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, centerTop + height, getWidth(), getHeight());
        bottomShadow.draw(canvas);
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + height, getWidth(), centerTop + height, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no items or no row height there is nothing to scroll, so the default handling
        // applies.
        if (!isEnabled() || getItemsCount() == 0 || getItemHeight() == 0) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops any running fling or snap where it is.
                animHandler.removeCallbacks(animationStep);
                scroller.forceFinished(true);
                justifying = false;
                downY = event.getY();
                lastTouchY = downY;
                isDragging = false;
                if (getParent() != null) {
                    // Stops a scrolling parent from taking the gesture over once the finger moves.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                if (!isDragging && Math.abs(y - downY) > touchSlop) {
                    // The rows then catch up with the finger, slop included.
                    isDragging = true;
                    startScrolling();
                }
                if (isDragging) {
                    // Only whole pixels are applied, and lastTouchY advances by exactly that
                    // amount, so the leftover fraction carries into the next move.
                    int dy = (int) (y - lastTouchY);
                    if (dy != 0) {
                        lastTouchY += dy;
                        doScroll(dy);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    // 1000 makes the unit pixels per second, capped at the system maximum fling
                    // speed.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    float velocityY = velocityTracker.getYVelocity();
                    // A slower release snaps to the nearest item instead.
                    if (Math.abs(velocityY) > minFlingVelocity) {
                        fling((int) velocityY);
                    } else {
                        justify();
                    }
                } else if (isScrollingPerformed) {
                    // A tap on a moving wheel only stops it; it still ends on an item.
                    justify();
                } else {
                    onTap(event.getY());
                }
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag or interrupted animation still has to end resting on an item.
                if (isDragging || isScrollingPerformed) {
                    justify();
                }
                recycleVelocityTracker();
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
        isDragging = false;
    }

    private void onTap(float y) {
        int height = getItemHeight();
        // For example, with height 50 and middle top 150, a tap at y 240 gives (240 - 150 - 25) /
        // 50 = 1.3, rounded to 1: the item below the current one. A tap at 140 gives -0.7, rounded
        // to -1.
        int rows = Math.round((y - getCenterTop() - height / 2f) / height);
        // The tapped item is only reported, not selected. A listener can call setCurrentItem to
        // move there.
        int index = currentItem + rows;
        int count = getItemsCount();
        if (isCyclic) {
            index = wrap(index, count);
        } else if (index < 0 || index >= count) {
            return;
        }
        // Lets an OnClickListener and accessibility services see the tap as well.
        performClick();
        for (OnWheelClickedListener listener : new ArrayList<>(clickingListeners)) {
            listener.onItemClicked(this, index);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Moves the rows by delta pixels (positive = down) and turns whole rows into item changes. A
     * non-cyclic wheel stops at its first and last items.
     */
    private void doScroll(int delta) {
        int height = getItemHeight();
        int count = getItemsCount();
        if (height == 0 || count == 0) {
            return;
        }
        // Whole rows in the offset become item steps. For example, with height 50, offset 20 plus
        // delta 70 gives 90, a shift of 1, so the previous item becomes current with 40 px left.
        // Integer division keeps the remainder's sign, so it stays under one row.
        scrollingOffset += delta;
        int shift = scrollingOffset / height;
        int pos = currentItem - shift;
        int offset = scrollingOffset - shift * height;
        if (isCyclic) {
            pos = wrap(pos, count);
        } else {
            // Past an end, the wheel rests on the end item with no offset.
            if (pos < 0) {
                pos = 0;
                offset = 0;
            } else if (pos >= count) {
                pos = count - 1;
                offset = 0;
            }
            // Nothing lies before the first item or after the last, so they cannot be pulled
            // further past the middle.
            if ((pos == 0 && offset > 0) || (pos == count - 1 && offset < 0)) {
                offset = 0;
            }
            if (offset == 0 && (pos == 0 || pos == count - 1)) {
                // At an end a fling has nowhere to go.
                scroller.forceFinished(true);
            }
        }
        scrollingOffset = offset;
        // Listeners hear each change while the scroll runs. A large delta can jump several items
        // in one call, and listeners get only the old and new index.
        if (pos != currentItem) {
            int old = currentItem;
            currentItem = pos;
            notifyChangingListeners(old, currentItem);
        }
        invalidate();
    }

    /**
     * Reached only after a drag, which has already called startScrolling.
     */
    private void fling(int velocityY) {
        lastScrollerY = 0;
        // Starts from 0 with bounds wide enough never to stop the fling. On a wheel that does not
        // wrap, doScroll's end handling stops it instead.
        scroller.fling(0, 0, 0, velocityY, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
        justifying = false;
        startAnimation();
    }

    /**
     * Used by an animated setCurrentItem. It covers distance pixels in SCROLL_DURATION ms, then
     * justify corrects any rounding.
     */
    private void scroll(int distance) {
        scroller.forceFinished(true);
        lastScrollerY = 0;
        scroller.startScroll(0, 0, 0, distance, SCROLL_DURATION);
        justifying = false;
        startScrolling();
        startAnimation();
    }

    /**
     * Snaps to the nearest item: the rest of the way to the next row past half a row, else back.
     */
    private void justify() {
        int height = getItemHeight();
        int offset = scrollingOffset;
        if (offset == 0 || height == 0) {
            scrollingOffset = 0;
            finishScrolling();
            return;
        }
        int distance;
        if (Math.abs(offset) > height / 2) {
            // For example, with height 50: offset 30 is past half, so 20 more makes a full row and
            // doScroll changes the item; offset -30 moves -20; offset 20 goes back by -20.
            distance = offset > 0 ? height - offset : -height - offset;
        } else {
            distance = -offset;
        }
        scroller.forceFinished(true);
        lastScrollerY = 0;
        // The duration is in proportion to the distance, so 20 px of a 50 px row takes 160 ms. It
        // is at least 1 ms for very short distances.
        scroller.startScroll(0, 0, 0, distance, Math.max(1, SCROLL_DURATION * Math.abs(distance) / height));
        // Makes the finished animation call finishScrolling instead of justifying again.
        justifying = true;
        startAnimation();
    }

    private void startAnimation() {
        // Removing the step first keeps a single frame chain running when a new animation replaces
        // an old one.
        animHandler.removeCallbacks(animationStep);
        animHandler.post(animationStep);
    }

    private void startScrolling() {
        if (!isScrollingPerformed) {
            isScrollingPerformed = true;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /**
     * The flag is cleared before the listeners run, so a listener may start a new animated move.
     */
    private void finishScrolling() {
        // Redraws at rest even when no scroll was marked as running, for example after a snap that
        // started from a tap.
        invalidate();
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }

    private void notifyChangingListeners(int oldValue, int newValue) {
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }
}
