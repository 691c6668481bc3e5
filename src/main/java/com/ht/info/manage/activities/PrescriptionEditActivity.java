/*
 * Edits or creates a single prescription record made of a date and one photo. init reads the
 * intent extras. Status "0" builds a fresh bean for the patient and draws the view at once; any
 * other status asks PrescriptionDetailImpl to load the record by id, and the view is drawn only
 * when successQueryesult returns. A picked photo goes from the album model to albumResult, where
 * it is compressed, uploaded and appended to the grid; checkView later turns the first grid item's
 * online path into the submitted filename. mBriefInfo is the state every step shares, and
 * saveDraft hands it back to the list screen.
 */
package com.ht.info.manage.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.ht.info.manage.adapter.MediaAdapterNew;
import com.ht.info.manage.bean.PrescriptionBean;
import com.ht.info.manage.contract.QRCodeContract;
import com.ht.info.manage.databinding.ActivityPrescritionEditBinding;
import com.ht.info.manage.modle.IAlbumModleImpl;
import com.ht.info.manage.modle.PrescriptionDetailImpl;
import com.ht.info.manage.modle.UploadModleImpl;
import com.ht.info.manage.util.AppUtil;
import com.ht.info.manage.util.EditTextUtil;
import com.ht.info.manage.util.HtLubanUtils;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info_core.activities.InsuActivity;
import com.ht.info_core.interfaces.OnCautionListener;
import com.ht.info_core.presenter.BasePresenter;
import com.ht.info_core.presenter.ClickProxy;
import com.ht.info_core.util.callback.CallbackManager;
import com.ht.info_core.util.callback.CallbackType;
import com.ht.info_core.util.callback.IGlobalCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PrescriptionEditActivity extends InsuActivity<Void, BasePresenter<Void>, ActivityPrescritionEditBinding> implements PrescriptionDetailImpl.Itf, QRCodeContract.IAlbumPresenter {

    /**
     * Loads a record by id and submits edits, reporting back through successQueryesult and
     * saveDraft.
     */
    private PrescriptionDetailImpl mPrescriptionDetailImpl;
    /**
     * Working copy of the record: filled from the intent, updated by the load callback and by
     * checkView, and sent to the list callback after saving.
     */
    private PrescriptionBean mBriefInfo;
    private MediaAdapterNew mMediaAdapterNew;
    private IAlbumModleImpl mIAlbumModleImpl;
    private UploadModleImpl mUploadModle;

    /**
     * Both ids are -1 when the extra is missing.
     */
    private int mId,mPatientid;
    /**
     * mStatus picks the mode: null, "0" or "1" is editable and "2" is read-only, with "0" also
     * meaning a new record. mName is used only to build a new record's title.
     */
    private String mStatus,mName;

    @Override
    public void init(Bundle savedInstanceState) {

        mBinding.titlebarInsudetail.setLeftImageBtnClickListener(view -> IntentUtil.finishActivity(this));

        if (getIntent() != null) {
            mId = getIntent().getIntExtra("id", -1);
            mPatientid = getIntent().getIntExtra("patientId", -1);
            mStatus = getIntent().getStringExtra("status");
            mName = getIntent().getStringExtra("name");
            mBriefInfo = (PrescriptionBean) getIntent().getSerializableExtra("vo");
        }

        mIAlbumModleImpl = new IAlbumModleImpl();
        // Registered before initAlbum so that picker results reach albumResult.
        mIAlbumModleImpl.setIAlbumPresenter(this);

        initAlbum();

        mPrescriptionDetailImpl = new PrescriptionDetailImpl(this);
        mPrescriptionDetailImpl.setItf(this);

        // A new record has no server copy to load, so only the patient id and a title are set; the
        // title is the patient name plus a fixed suffix.
        if ("0".equals(mStatus)) {
            mBriefInfo = new PrescriptionBean();
            mBriefInfo.setUserid(mPatientid);
            mBriefInfo.setName(mName + "的用药处方");

            initView();
        } else {
            // The view is drawn later, in successQueryesult; until then the grid has no adapter.
            mPrescriptionDetailImpl.prescriptionById(mId);
        }


    }

    //=============================
    // 处方详情
    //=============================
    @Override
    public void successQueryesult(PrescriptionBean data, String msg) {
        // Copies the loaded fields onto the existing mBriefInfo instead of replacing it, so any
        // other fields it already carries are kept.
        mBriefInfo.setInsertdate(data.getInsertdate());
        mBriefInfo.setMemo(data.getMemo());
        mBriefInfo.setName(data.getName());
        mBriefInfo.setId(data.getId());
        mBriefInfo.setUserid(data.getUserid());
        mBriefInfo.setFilename(data.getFilename());

        initView();
    }

    //=============================
    // 处方修改/新增
    //=============================
    @Override
    public void saveDraft(boolean type) {
        // With true, the list is refreshed and the screen stays open. With false, the bean is
        // flagged for refresh, the list is updated and RESULT_OK is set for the caller.
        if (type) {
            ToastUtils.showShort("保存成功");
            refreshListActivity();
        } else {
            mBriefInfo.setRefresh(true);
            refreshListActivity();
            IntentUtil.setResult(this, RESULT_OK, null);
        }
    }

    public void refreshListActivity() {
        // Clears the delete flag before handing the bean over. Nothing happens when no
        // ORDER_ADAPTER_UPDATE callback is registered.
        mBriefInfo.setDele(false);
        IGlobalCallback callback = CallbackManager.getInstance().getCallback(CallbackType.ORDER_ADAPTER_UPDATE);
        if (null != callback) {
            callback.executeCallback(mBriefInfo);
        }
    }

    private void initView() {
        List<MediaEntity> mMediaEntityList = new ArrayList<>();

        // The record supplies at most one item, built from its stored filename as an online image.
        if (mBriefInfo.getFilename() != null) {
            MediaEntity mediaEntity = new MediaEntity();
            mediaEntity.setOnlinePath(mBriefInfo.getFilename());
            mediaEntity.setFileType(MimeType.ofImage());
            mediaEntity.setDuration(0);
            mMediaEntityList.add(mediaEntity);
        }

        mMediaAdapterNew = new MediaAdapterNew(this,mMediaEntityList,1);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        mBinding.gvPic.setLayoutManager(mLayoutManager);
        mBinding.gvPic.setAdapter(mMediaAdapterNew);
        mMediaAdapterNew.notifyDataSetChanged();

        mBinding.editDate.setText(mBriefInfo.getInsertdate());

        // Deleting a photo triggers no extra action here.
        mMediaAdapterNew.setOnDeleMediaListener(new MediaAdapterNew.OnDeleMediaListener() {
            @Override
            public void onDeleMedia(MediaEntity mediaEntity) {
            }
        });

        mMediaAdapterNew.setOnItemClickListener((position, id, data) -> {
            // Only the tapped item is passed to the preview, so the browser opens on that single
            // picture; the size check guards against an empty list.
            List<MediaEntity> mediaList = new ArrayList<>();
            if (mMediaAdapterNew.getDataList().size() > 0) {
                mediaList.add(mMediaAdapterNew.getDataList().get(position));
                Phoenix.with()
                        .theme(Color.parseColor("#0096ff"))
                        .pickedMediaList(mediaList)
                        .start(this, PhoenixOption.TYPE_BROWSER_PICTURE, 0);
            }
        });

        // Any status other than null, "0", "1" or "2" leaves the submit button and the add
        // listener unset.
        if (mStatus == null) {
            editableView();
        } else if ("0".equals(mStatus) || "1".equals(mStatus)) {
            editableView();
        } else if ("2".equals(mStatus)) {
            editDisableView();
        }
    }

    private void editableView() {
        mBinding.tvParticipantSubmit.setVisibility(View.VISIBLE);
        mBinding.tvParticipantSubmit.setOnClickListener(new ClickProxy(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the grid is empty, checkView shows a toast and returns null, and submit
                // receives that null.
                mPrescriptionDetailImpl.submit(checkView());
            }
        }));

        mMediaAdapterNew.setEditAble(true);

        mMediaAdapterNew.setOnAddMediaListener(() -> {
            // Registered before startCameraWithCheck because the permission check reports its
            // outcome through ON_CAMERA as one of these strings.
            CallbackManager.getInstance().addCallback(CallbackType.ON_CAMERA, new IGlobalCallback<String>() {
                @Override
                public void executeCallback(String ret) {
                    switch (ret) {
                        case "permission-show"://展示申请
                            showRationaleDialog("正常使用该软件需要您授予存储和电话权限", "禁止", "授予", new OnCautionListener() {
                                @Override
                                public void onRight() {
                                    // mRequest is the pending permission request held by the base
                                    // activity: proceeding continues to the system prompt, and
                                    // cancelling drops it.
                                    mRequest.proceed();
                                }

                                @Override
                                public void onLeft() {
                                    mRequest.cancel();
                                }
                            });
                            break;
                        case "permission-needs"://常规申请
                            // Permission is granted, so the picker opens with no preselected
                            // items.
                            startAlbum(PrescriptionEditActivity.this, null);
                            break;
                        case "permission-denied"://拒绝
                            ToastUtils.showShort("您已禁止拍照和摄像功能");

                            break;
                        case "permission-never"://永久禁止
                            showRationaleDialog("正常使用该软件需要您授予拍照，录音及存储权限", "取消", "前往设置", new OnCautionListener() {
                                @Override
                                public void onRight() {
                                    // Permanently denied permissions can only be changed in the
                                    // system app settings.
                                    startAppSettings();
                                }

                                @Override
                                public void onLeft() {

                                }
                            });
                            break;

                    }
                }
            });


            startCameraWithCheck();
        });
    }

    private void editDisableView() {
        mMediaAdapterNew.setEditAble(false);
        mMediaAdapterNew.setOnAddMediaListener(null);
        // Makes the date field read-only.
        EditTextUtil.noEditNew(mBinding.editDate);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded; the album model uses requestCode to decide whether it is a
        // picker result before calling albumResult.
        onAlbumResult(requestCode, resultCode, data);
    }

    @Override
    public void initAlbum() {
        // Picker limited to images.
        mIAlbumModleImpl.init(MimeType.ofImage(),1,true);
    }

    @Override
    public void startAlbum(Activity activity, List<MediaEntity> pickedList) {
        mIAlbumModleImpl.start(activity,pickedList,PhoenixOption.TYPE_PICK_MEDIA);
    }

    @Override
    public void onAlbumResult(int requestCode, int resultCode, Intent data) {
        mIAlbumModleImpl.onAlbumResult(requestCode, resultCode, data);
    }

    @Override
    public void albumResult(List<MediaEntity> resultList, int code) {
        // A null or empty selection does nothing, and only the first picked item is used.
        if (resultList != null && resultList.size() != 0) {

            // The upload listener is set before compression starts, so it is in place when
            // onSuccess calls upload.
            mUploadModle = new UploadModleImpl(this);
            mUploadModle.setUploadModleItf((vo, msg, code1) -> {
                // Each "//" in the server path becomes "/" before the host prefix is added, so
                // "/up//a.jpg" becomes "/up/a.jpg". The item is then appended, which means the
                // grid can hold more than one photo.
                resultList.get(0).setOnlinePath("http://img.demo-host.example" + vo.getImgUrl().replace("//", "/"));
                mMediaAdapterNew.getDataList().add(resultList.get(0));
                mMediaAdapterNew.notifyDataSetChanged();
            });

            File file = new File(resultList.get(0).getLocalPath());
            List<File> pathList = new ArrayList<>();
            pathList.add(file);
            // Compresses the local file into the app directory; onSuccess receives the compressed
            // file's path.
            HtLubanUtils.compress(this, pathList, AppUtil.getAppDir(this).getAbsolutePath(), new HtLubanUtils.OnHtCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(String path) {
                    mUploadModle.upload(new File(path), 0);
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }
    }

    /**
     * Builds the submit payload from mBriefInfo and the text of editDate. The filename is
     * overwritten by the first grid item's online path; mBriefInfo then keeps both for the list row.
     */
    private PrescriptionBean checkView() {

        PrescriptionBean mPrescriptionBean = new PrescriptionBean();
        mPrescriptionBean.setId(mBriefInfo.getId());
        mPrescriptionBean.setUserid(mBriefInfo.getUserid());
        // The date comes from the text field rather than from mBriefInfo, so typed edits are what
        // gets submitted.
        mPrescriptionBean.setInsertdate(EditTextUtil.getText(mBinding.editDate));
        mPrescriptionBean.setFilename(mBriefInfo.getFilename());
        mPrescriptionBean.setMemo(mBriefInfo.getMemo());

        if (mMediaAdapterNew.getDataList() != null && mMediaAdapterNew.getDataList().size() > 0) {
            // Only the first grid item's online path becomes the filename, whatever items follow
            // it.
            mPrescriptionBean.setFilename(imgUrls(mMediaAdapterNew.getDataList()).get(0));
            mBriefInfo.setFilename(mPrescriptionBean.getFilename());
            // mBriefInfo is updated only when a photo exists, so the list row shows what was
            // submitted.
            mBriefInfo.setInsertdate(mPrescriptionBean.getInsertdate());
        } else {
            ToastUtils.showShort("请上传照片");
            return null;
        }

        return mPrescriptionBean;
    }

    private List<String> imgUrls(List<MediaEntity> mediaList) {
        //取出各媒体的在线地址
        List<String> onlinePaths = new ArrayList<>();

        // A null list gives an empty result. Items keep their order, and an item with no online
        // path adds null.
        if (mediaList == null) return onlinePaths;

        for (int i = 0; i < mediaList.size(); i++) {
            onlinePaths.add(mediaList.get(i).getOnlinePath());
        }

        return onlinePaths;
    }


}
