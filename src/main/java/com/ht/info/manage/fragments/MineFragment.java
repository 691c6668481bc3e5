/*
 * Shows the logged-in doctor's profile and offers profile editing, settings and logout. Each time
 * the fragment becomes visible it asks MineImpl for the details of the first doctor on the
 * logged-in user, and detailInfo writes the reply into the text views and the portrait. Logout
 * goes through a confirmation dialog and then SetupPresenterImpl, whose success callback clears
 * the login state.
 */
package com.ht.info.manage.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ht.info.manage.R;
import com.ht.info.manage.activities.DoctorDetailInfoActivity;
import com.ht.info.manage.activities.SetupActivity;
import com.ht.info.manage.bean.DocterBean;
import com.ht.info.manage.bean.User;
import com.ht.info.manage.contract.SetupContract;
import com.ht.info.manage.databinding.FragmentMineBinding;
import com.ht.info.manage.modle.MineImpl;
import com.ht.info.manage.presenter.SetupPresenterImpl;
import com.ht.info.manage.util.AppUtil;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info.manage.util.LoginStateUtil;
import com.ht.info.manage.util.StatusUtil;
import com.ht.info.manage.widget.dialog.TipDialog;
import com.ht.info_core.fragments.InsuFragment;
import com.ht.info_core.image.ImageLoading;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.util.CheckUtils;
import com.ht.info_core.util.LoginOutUtil;
import com.ht.info_core.util.dimen.DimenUtil;

public class MineFragment extends InsuFragment<SetupContract.IView, SetupPresenterImpl, FragmentMineBinding>
        implements View.OnClickListener, SetupContract.IView, MineImpl.MineItf {

    private MineImpl mMineImpl;

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        StatusUtil.statusHeight(_mActivity,mBinding.vState);
        setEquipImageAHeight(mBinding.imgHeader,0.596f);
        // All four click targets go through ClickProxy to onClick; the logout icon and its label
        // share one case.
        mBinding.llEdit.setOnClickListener(new ClickProxy(this));
        mBinding.imgSetup.setOnClickListener(new ClickProxy(this));
        mBinding.imgMineOut.setOnClickListener(new ClickProxy(this));
        mBinding.tvMineOut.setOnClickListener(new ClickProxy(this));
        mMineImpl = new MineImpl(_mActivity);
        mMineImpl.setMineItf(this);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first display reuses the visibility handler, so the first profile load starts from
        // there.
        onSupportVisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        User user = LoginStateUtil.loginUser();
        // Reloads on every return to view, so profile details changed elsewhere appear once the
        // fragment is shown again.
        mMineImpl.patientDetail(user.getDoctor().get(0).getId());
    }

    @Override
    public SetupPresenterImpl createPresenter() {
        return new SetupPresenterImpl();
    }


    @Override
    public void loginoutSuccess() {
        LoginOutUtil.loginOutClear();
    }

    @Override
    public void loginoutError() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_edit:
                Intent intent = new Intent(_mActivity,DoctorDetailInfoActivity.class);
                // The editor receives the same first-doctor id used for the profile load, under
                // the data-jump key.
                intent.putExtra("data-jump",LoginStateUtil.loginUser().getDoctor().get(0).getId());
                IntentUtil.startNewActivityWithData(_mActivity,intent);
                break;
            case R.id.img_setup:
                IntentUtil.startNewActivity(_mActivity, SetupActivity.class);
                break;
            case R.id.img_mine_out:
            case R.id.tv_mine_out:
                // Only the right-hand button acts. It asks the presenter to log out, and
                // loginoutSuccess then clears the login state.
                new TipDialog(_mActivity, "确定要退出当前账号吗？", "取消", "确定", new TipDialog.TipSureListener() {
                    @Override
                    public void onRight() {
                        mPresenter.outlogin(_mActivity);
                    }
                    @Override
                    public void onLeft() {
                    }
                }).show();
                break;
        }
    }

    /**
     * 图片控件高为宽的多少比
     * @param imageView
     * @param scale 高的比例系数
     */
    private void setEquipImageAHeight(View imageView, float scale) {
        // Height is the screen width, less the dip2px margin, times scale. With a zero margin, a
        // 720 px screen and scale 0.596 give 429.12, which is set as 429. A result of 0 or less
        // leaves the params unchanged.
        float height = (float) (DimenUtil.getScreenWidth() - AppUtil.dip2px(_mActivity, 0));
        height *= scale;
        if (height <= 0) return;
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = (int) height;
        imageView.setLayoutParams(params);
    }

    @Override
    public void updateSuccess() {
        
    }

    @Override
    public void detailInfo(DocterBean bean) {
        // Each text view takes the bean's value as given, with no empty check, unlike the portrait
        // below.
        mBinding.tvName.setText(bean.getName());
        mBinding.tvName1.setText(bean.getJobtitle());
        mBinding.tvTel.setText(bean.getTel());
        mBinding.tvXybj.setText(bean.getBackground());
        mBinding.tvYljy.setText(bean.getExperience());
        // The portrait is downloaded only for a non-empty icon value; otherwise the view keeps
        // what it already shows.
        if(!CheckUtils.isEmpty(bean.getIcon())){
            ImageLoading.getInstance().downImageForRound(this,mBinding.imgPortrait
                    , bean.getIcon(),500, R.mipmap.icon_item_head,1000);
        }
    }
}
