/*
 * Wraps the Phoenix media picker: init builds a shared PhoenixOption, the start overloads launch
 * the picker from a Fragment or Activity with any preselected media, and onAlbumResult turns the
 * returned Intent into a media list for up to two presenters. init must run before any start,
 * since every start uses mPhoenixOption directly.
 */
package com.ht.info.manage.modle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.ht.info.manage.contract.QRCodeContract;

import java.util.ArrayList;
import java.util.List;

public class IAlbumModleImpl implements QRCodeContract.IAlbumModle {

    /**
     * Default request code 0xf001; onAlbumResult accepts any code at or above it, so custom codes
     * passed to the four-argument start overloads must be at least this value to be delivered.
     */
    public final static int REQUEST_CODE = 0xf001;

    private QRCodeContract.IPresenter mPresenter;

    private QRCodeContract.IAlbumPresenter mIAlbumPresenter;

    public void setIAlbumPresenter(QRCodeContract.IAlbumPresenter albumPresenter) {
        mIAlbumPresenter = albumPresenter;
    }

    /**
     * Set only by init and null until then.
     */
    private PhoenixOption mPhoenixOption;

    @Override
    public void setIPresenter(QRCodeContract.IPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void init(int fileType, int maxPickNumber, boolean enableCamera) {
        // The interface form always leaves maxMastEdit false.
        init(fileType, maxPickNumber, enableCamera, false);
    }

    public void init(int fileType, int maxPickNumber, boolean enableCamera, boolean maxMastEdit) {
        mPhoenixOption = Phoenix.with()
                .theme(Color.parseColor("#508FF4"))// 主题颜色
                .fileType(fileType)// 文件类型
                .maxPickNumber(maxPickNumber)// 最大选择数量
                .maxMastEdit(maxMastEdit)
                .minPickNumber(0)// 最小选择数量
                .spanCount(4)// 每行显示个数
                .enablePreview(true)// 是否开启预览
                .enableCamera(enableCamera)// 是否开启拍照
                .enableAnimation(true)// 选择界面图片点击效果
                .enableCompress(false)// 是否压缩图片
                .compressPictureFilterSize(1024)// 多少kb以下的图片不压缩
                .compressVideoFilterSize(2018)// 多少kb以下的视频不压缩
                .thumbnailHeight(160)// 选择界面图片高度
                .thumbnailWidth(160)// 选择界面图片宽度
                .enableClickSound(false)// 拍照是否开启声音
                .videoFilterTime(10);// 视频时长过滤
    }

    @Override
    public void start(Fragment fragment, List<MediaEntity> mediaEntityList, int scanType) {

        // The caller's list is copied into a new ArrayList, and a null list becomes empty, so the
        // picker never receives null.
        List<MediaEntity> list = new ArrayList<>();
        if (mediaEntityList != null)
            list.addAll(mediaEntityList);

        mPhoenixOption.pickedMediaList(list)
                .start(fragment, scanType, REQUEST_CODE);

    }

    @Override
    public void start(Activity activity, List<MediaEntity> mediaEntityList, int scanType) {

        List<MediaEntity> list = new ArrayList<>();
        if (mediaEntityList != null)
            list.addAll(mediaEntityList);

        mPhoenixOption.pickedMediaList(list)
                .start(activity, scanType, REQUEST_CODE);

    }

    public void start(Activity activity, List<MediaEntity> mediaEntityList, int scanType, int requestCode) {

        List<MediaEntity> list = new ArrayList<>();
        if (mediaEntityList != null)
            list.addAll(mediaEntityList);

        mPhoenixOption.pickedMediaList(list)
                .start(activity, scanType, requestCode);
    }

    public void start(Fragment fragment, List<MediaEntity> mediaEntityList, int scanType, int requestCode) {

        List<MediaEntity> list = new ArrayList<>();
        if (mediaEntityList != null)
            list.addAll(mediaEntityList);

        mPhoenixOption.pickedMediaList(list)
                .start(fragment, scanType, requestCode);
    }

    @Override
    public void onAlbumResult(int requestCode, int resultCode, Intent data) {
        // Example: request code 0xf001 with RESULT_OK is handled, while 0xf000 or a cancelled pick
        // is ignored and no presenter is told.
        if (requestCode >= REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            //获取选择后的结果
            List<MediaEntity> result = Phoenix.result(data);
            result(result, requestCode);
        }
    }

    @Override
    public void result(List<MediaEntity> result, int requestCode) {
        // Both presenters receive the result when both are set; the album presenter also gets the
        // request code so it can tell pickers apart.
        if (mPresenter != null) {
            mPresenter.albumResult(result);
        }

        if (mIAlbumPresenter != null) {
            mIAlbumPresenter.albumResult(result, requestCode);
        }
    }
}
