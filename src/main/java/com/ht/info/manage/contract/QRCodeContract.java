package com.ht.info.manage.contract;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import java.util.List;

public interface QRCodeContract {
    interface IPresenter {
        /**相册选择结果*/
        void albumResult(List<MediaEntity> result);
        void onResume();
    }

    /**
     * 相册presenter层调用的方法
     */
    interface IAlbumPresenter {
        /**初始化*/
        void initAlbum();
        /**返回*/
        void onAlbumResult(int requestCode, int resultCode, Intent data);
        /**
         * 返回结果
         * @param result 结果集合
         * @param scanType 类型
         * */
        void albumResult(List<MediaEntity> result, int scanType);
        /**从activity==> 跳转选择*/
        default void startAlbum(Activity activity, List<MediaEntity> mMediaEntityList ){

        }
        /**从activity==> 跳转选择*/
        default void startAlbum(Activity activity, List<MediaEntity> mMediaEntityList, int scanType){

        }
        /**从fragment==> 跳转选择*/
        default void startAlbum(Fragment fragment, List<MediaEntity> mMediaEntityList ){

        }
        /**从fragment==> 跳转选择*/
        default void startAlbum(Fragment fragment, List<MediaEntity> mMediaEntityList, int scanType){

        }
    }

    /**
     * 相册modle层调用的方法
     */
    interface IAlbumModle extends BaseIModle<IPresenter> {
        /** 初始化
         * @param fileType 文件类型
         * @param maxPickNumber 最大选择数量
         * @param enableCamera 是否显示摄像头
         * */
        void init(int fileType, int maxPickNumber, boolean enableCamera);
        /** 触发选择
         * @param activity 上下文
         * @param mMediaEntityList 选过的列表
         * @param scanType 类型
         * */
        void start(Activity activity, List<MediaEntity> mMediaEntityList, int scanType);
        /** 触发选择
         * @param fragment 上下文
         * @param mMediaEntityList 选过的列表
         * @param scanType 类型
         * */
        void start(Fragment fragment, List<MediaEntity> mMediaEntityList, int scanType);
        /**onAlbumResult的实现*/
        void onAlbumResult(int requestCode, int resultCode, Intent data);
        /**结果回调*/
        void result(List<MediaEntity> result, int scanType);
    }
}
