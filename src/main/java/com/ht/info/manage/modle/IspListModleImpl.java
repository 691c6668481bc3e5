/*
 * Loads, saves and deletes records for one user and reports results to an InspectionListItf
 * listener. The list call posts the user id and parses rows from the response; update posts a
 * RemindBean and reports the saved id; delete calls a GET with the id in the path and echoes that
 * id back. Only the list call handles error and failure.
 */
package com.ht.info.manage.modle;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.blankj.utilcode.util.ToastUtils;
import com.ht.info.manage.bean.PrescriptionBean;
import com.ht.info.manage.bean.RemindBean;
import com.ht.info.manage.bean.RemingListRsp;
import com.ht.info_core.net.RequestType;
import com.ht.info_core.net.RestClient;
import com.ht.info_core.ui.loader.LoaderStyle;
import com.ht.info_core.util.JSONUtils;

import java.util.List;

public class IspListModleImpl {

    private Context mContext;

    private InspectionListItf mPresenter;

    public void setInspectionListItf(InspectionListItf presenter) {
        mPresenter = presenter;
    }

    public IspListModleImpl(Context context) {
        this.mContext = context;

    }

    /**
     * currentPage is not used in the request; isRefresh only passes through to the listener.
     */
    public void getListDatas(int currentPage, boolean isRefresh, Integer userid) {

        // userid is an Integer compared with -1, which unboxes it, so a null userid would throw
        // here. For -1 a toast is shown and no request is sent, so the listener gets no callback.
        if (userid == -1) {
            ToastUtils.showShort("数据异常");
            return;
        }

        // Example: userid 12 gives the body {"userid":12}, which is parsed into a generic object
        // before being sent raw.
        String param = "{" +
                "\"userid\":" + userid +
                "}";

        /**
         * 设置网络请求参数
         */
        RestClient.builder()
                .urlRequestType(RequestType.drugs_files_list)//设置请求路径
                .raw(JSONUtils.jsonString2Bean(param, Object.class))
                .loader(mContext, LoaderStyle.LineSpinFadeLoaderIndicator)// 设置 loading 样式
                .success((response, code, msg) -> {
                    if (mPresenter != null) {

                        RemingListRsp<PrescriptionBean> rsp = JSONUtils
                                .jsonString2Bean(response, new TypeReference<RemingListRsp<PrescriptionBean>>() {
                                });

                        // A null parse result skips the callback, leaving the listener with no
                        // success or error.
                        if (rsp != null) {
                            List<PrescriptionBean> data = rsp.getRows();
                            mPresenter.successQueryesult(data, msg, isRefresh);
                        }
                    }
                }).error((code, msg) -> {
                    // The server message is toasted even when no listener is set, then the
                    // listener is informed.
                    ToastUtils.showShort(msg);
                    if (mPresenter != null) {
                        mPresenter.errorQueryResult(msg, isRefresh);
                    }
                }).failure(() -> {
                    if (mPresenter != null) {
                        mPresenter.errorQueryResult("网络异常，请重试", isRefresh);
                    }
                }).build()
                .post();
    }

    public void update(RemindBean remindBean) {
        /**
         * 设置网络请求参数
         */
        RestClient.builder()
                .urlRequestType(RequestType.drugs_drug)//设置请求路径
                .raw(remindBean)
                .loader(mContext, LoaderStyle.LineSpinFadeLoaderIndicator)// 设置 loading 样式
                .success((response, code, msg) -> {
                    if (mPresenter != null) {
                        // The saved bean comes from the response's "data" field; when it is
                        // absent, a toast appears and updateSeccess is not called.
                        RemindBean bean = JSONUtils.parserObject(response, "data", RemindBean.class);
                        if (bean != null)
                            mPresenter.updateSeccess(bean.getId());
                        else
                            ToastUtils.showShort("暂无信息");
                    }
                }).build()
                .post();
    }

    public void del(int id) {
        RestClient.builder()
                .urlRequestTypeAndInt(RequestType.drugs_files_del, id)//设置请求路径
                .loader(mContext, LoaderStyle.LineSpinFadeLoaderIndicator)// 设置 loading 样式
                .success((response, code, msg) -> {
                    if (mPresenter != null) {
                        // The id reported is the method argument, not anything parsed from the
                        // response.
                        mPresenter.deleSeccess(id);
                    }

                }).build()
                .get();
    }

    public interface InspectionListItf {
        /**
         * 查询成功回调
         */
        void successQueryesult(List<PrescriptionBean> data, String msg, boolean isRefresh);

        /**
         * 查询失败回调
         */
        void errorQueryResult(String msg, boolean isRefresh);

        void updateSeccess(int id);

        void addSeccess(int id);

        void deleSeccess(int id);
    }
}
