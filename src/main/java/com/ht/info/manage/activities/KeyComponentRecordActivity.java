/*
 * Shows the current inspection report's key-component photos and videos and lets the user add
 * more. init reads the current report and its id from HtDbUtils, configures the album picker and
 * compressor, and binds a 4-column grid to the report's key-component media under request code
 * 61442. Adding media goes through a camera-permission check whose callback opens the album. The
 * pick comes back through onActivityResult to the album model, and albumResult then compresses the
 * first picked file into a per-report folder, saves it to the database under tag "e" and appends
 * it to the grid. Tapping an item previews it, or drops it when the file is gone.
 */
package com.ht.info.manage.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.ht.info.manage.adapter.MediaAdapter;
import com.ht.info.manage.bean.HtMediaEntity;
import com.ht.info.manage.bean.InspectionReportEntity;
import com.ht.info.manage.contract.QRCodeContract;
import com.ht.info.manage.databinding.ActivityKeyComponentRecordBinding;
import com.ht.info.manage.modle.IAlbumModleImpl;
import com.ht.info.manage.util.HtDbUtils;
import com.ht.info.manage.util.HtLubanPublicImp;
import com.ht.info.manage.util.IntentUtil;
import com.ht.info_core.activities.InsuActivity;
import com.ht.info_core.interfaces.OnCautionListener;
import com.ht.info_core.presenter.BasePresenter;
import com.ht.info_core.util.FileUtils;
import com.ht.info_core.util.callback.CallbackManager;
import com.ht.info_core.util.callback.CallbackType;
import com.ht.info_core.util.callback.IGlobalCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class KeyComponentRecordActivity extends InsuActivity<Void, BasePresenter<Void>, ActivityKeyComponentRecordBinding>
        implements QRCodeContract.IAlbumPresenter {

    private InspectionReportEntity mReportEntity;
    private IAlbumModleImpl mIAlbumModleImpl;
    /**
     * Id of the current report; it is used both in the media folder name and as the owner when
     * saving media.
     */
    private long mCurrentId;
    private HtLubanPublicImp mHtLubanPublicImp;
    private MediaAdapter mMediaAdapter1;

    /**
     * Decides whether initMediaAdapter enables adding and deleting; starts as true.
     */
    private boolean mEditAble = true;

    @Override
    public void init(Bundle savedInstanceState) {
        mBinding.titlebarInsudetail.setLeftImageBtnClickListener(view -> {
            IntentUtil.finishActivity(this);
        });
        // Must run before the adapter is built, because the adapter's list comes from
        // mReportEntity.
        initData();
        //初始化相册
        mIAlbumModleImpl = new IAlbumModleImpl();
        mIAlbumModleImpl.setIAlbumPresenter(this);
        mHtLubanPublicImp = new HtLubanPublicImp(this);
        initAlbum();
        mMediaAdapter1 = new MediaAdapter(mReportEntity.getKeyComponentRecord(), 200);
        // 61442 is the request code carried through startAlbum to albumResult, where it selects
        // mMediaAdapter1.
        initMediaAdapter(mMediaAdapter1, mBinding.gvPic1, 61442);
    }

    private void initData() {
        mCurrentId = HtDbUtils.reportIdCurrent();
        mReportEntity = HtDbUtils.reportEntityCurrent();
        mBinding.editReportNumber.setText(mReportEntity.getReportNumber());
        // Inspector name and number are joined by a space.
        mBinding.editInspectorName.setText(mReportEntity.getInspectorName() + " " + mReportEntity.getInspectorNum());
    }

    private void initMediaAdapter(MediaAdapter adapter, RecyclerView recyclerView, int code) {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener((position, holder, model) -> {
            if (adapter.getDataList().size() > 0) {
                String path = adapter.getDataList().get(position).getLocalPath();
                // A file counts as usable only if it exists, is a regular file and is at least 100
                // bytes long; it then opens alone in the Phoenix picture browser. Otherwise its
                // database record and list item are removed, so a missing file disappears on its
                // first tap.
                if (FileUtils.isFileExists(this, path) && FileUtils.isFile(this, path)
                        && FileUtils.fileLength(this, path) >= 100) {
                    List<MediaEntity> mediaEntities = new ArrayList<>();
                    mediaEntities.add(HtDbUtils.toMediaEntity(adapter.getDataList().get(position)));
                    Phoenix.with()
                            .theme(Color.parseColor("#508ff4"))//主题色
                            .pickedMediaList(mediaEntities)
                            .start(this, PhoenixOption.TYPE_BROWSER_PICTURE, 0);
                } else {
                    HtDbUtils.deleteHtMediaEntity(adapter.getDataList().get(position));
                    adapter.getDataList().remove(position);
                    adapter.notifyDataSetChanged();
                    ToastUtils.showShort("资源已被删除");
                }
            }
        });

        // The adapter starts locked, with no add listener, and only editAbleView unlocks it, so a
        // false mEditAble leaves the grid view-only.
        adapter.setEditAble(false);
        adapter.setOnAddMediaListener(null);

        if (mEditAble) {
            editAbleView(adapter, code);
        }
    }

    private void editAbleView(MediaAdapter adapter, int code) {
        adapter.setEditAble(true);
        // Deleting an item from the grid also deletes its database record.
        adapter.setOnDeleMediaListener(entity -> HtDbUtils.deleteHtMediaEntity(entity));
        adapter.setOnAddMediaListener(() -> {
            // The callback is registered before startCameraWithCheck so the permission outcome can
            // reach it. Only "permission-needs" opens the album, with the same request code; the
            // other outcomes show a dialog or a toast.
            CallbackManager.getInstance()
                    .addCallback(CallbackType.ON_CAMERA, new IGlobalCallback<String>() {
                        @Override
                        public void executeCallback(String type) {
                            switch (type) {
                                case "permission-never":
                                    showRationaleDialog("正常使用该软件需要您授予拍照，录音及存储权限", "取消", "前往设置", new OnCautionListener() {
                                        @Override
                                        public void onLeft() {
                                        }

                                        @Override
                                        public void onRight() {
                                            startAppSettings();
                                        }
                                    });
                                    break;
                                case "permission-denied":
                                    ToastUtils.showShort("您已禁止拍照和摄像功能");
                                    break;
                                case "permission-show":
                                    showRationaleDialog("正常使用该软件需要您授予拍照，录音及存储权限", "禁止", "授予", new OnCautionListener() {
                                        @Override
                                        public void onLeft() {
                                            // mRequest belongs to the base activity's permission
                                            // flow; cancel or proceed resolves the pending
                                            // request.
                                            mRequest.cancel();
                                        }

                                        @Override
                                        public void onRight() {
                                            mRequest.proceed();
                                        }
                                    });
                                    break;
                                case "permission-needs":
                                    startAlbum(KeyComponentRecordActivity.this, null, code);
                                    break;
                            }
                        }
                    });
            startCameraWithCheck();
        });
    }

    @Override
    public void initAlbum() {
        // Allows all media types; 1 and true are passed unchanged to the album model.
        mIAlbumModleImpl.init(MimeType.ofAll(), 1, true);
    }

    @Override
    public void startAlbum(Activity activity, List<MediaEntity> mediaEntities, int code) {
        mIAlbumModleImpl.start(activity, mediaEntities, PhoenixOption.TYPE_PICK_MEDIA, code);
    }

    @Override
    public void onAlbumResult(int requestCode, int resultCode, Intent data) {
        // Hands the raw result to the album model, on which this activity registered itself in
        // init.
        mIAlbumModleImpl.onAlbumResult(requestCode, resultCode, data);
    }

    @Override
    public void albumResult(List<MediaEntity> result, int code) {
        // A null or empty selection is ignored; otherwise only the first item is used.
        if (result == null || result.size() == 0) {
            return;
        }
        File file = new File(result.get(0).getLocalPath());
        List<File> files = new ArrayList<>();
        files.add(file);
        // The app's external files folder is the fallback for files that are neither image nor
        // video. Images and videos go to a report-specific relative path; for example, id 5 and
        // report number R01 give Pictures/yzd/5_R01/e.
        String mkdirs = getExternalFilesDir(null).getAbsolutePath();
        if (FileUtils.getMimeType(result.get(0).getLocalPath()).startsWith("image/")) {
            mkdirs = Environment.DIRECTORY_PICTURES + File.separator + "yzd" + File.separator + mCurrentId + "_" + mReportEntity.getReportNumber() + File.separator + "e";
        } else if (FileUtils.getMimeType(result.get(0).getLocalPath()).startsWith("video/")) {
            mkdirs = Environment.DIRECTORY_MOVIES + File.separator + "yzd" + File.separator + mCurrentId + "_" + mReportEntity.getReportNumber() + File.separator + "e";
        }
        // A wait dialog is shown from the start of compression until it succeeds or fails.
        mHtLubanPublicImp.setOnHtCompressListener(new HtLubanPublicImp.OnHtCompressListener() {
            @Override
            public void onStart() {
                showWaitDialog();
            }

            @Override
            public void onSuccess(String path) {
                // The saved path is the compressed output, not the original pick.
                result.get(0).setLocalPath(path);
                // Only code 61442 is saved and added to the grid; any other code just closes the
                // dialog.
                if (code == 61442) {
                    HtDbUtils.saveHtMediaEntity(HtDbUtils.toHtMediaEntity(result.get(0)), mCurrentId, "e");
                    mMediaAdapter1.getDataList().add(HtDbUtils.toHtMediaEntity(result.get(0)));
                    mMediaAdapter1.notifyDataSetChanged();
                }
                hideWaitDialog();
            }

            @Override
            public void onError(Throwable e) {
                hideWaitDialog();
            }
        }).compress(this, files, mkdirs);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is routed to the album handling.
        onAlbumResult(requestCode, resultCode, data);
    }
}
