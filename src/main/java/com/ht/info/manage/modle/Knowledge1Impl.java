/*
 * Fetches a content list with a GET carrying no parameters, parses its rows and passes them to a
 * Knowledge1Itf listener, with error and failure both routed to the same error callback.
 */
package com.ht.info.manage.modle;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.ht.info.manage.bean.Knowleage1Bean;
import com.ht.info.manage.bean.RemingListRsp;
import com.ht.info_core.net.RequestType;
import com.ht.info_core.net.RestClient;
import com.ht.info_core.ui.loader.LoaderStyle;
import com.ht.info_core.util.JSONUtils;

import java.util.List;

public class Knowledge1Impl {

    private Context mContext;

    private Knowledge1Itf mKnowledge1Itf;

    public void setKnowledge1Itf(Knowledge1Itf knowledge1Itf) {
        mKnowledge1Itf = knowledge1Itf;
    }

    public Knowledge1Impl(Context context) {
        this.mContext = context;
    }

    /**
     * currentPage is not sent, and the success callback always reports page 1; isRefresh only
     * passes through to the listener.
     */
    public void getPatientList(int currentPage, boolean isRefresh) {
        /**
         * 设置网络请求参数
         */
        RestClient.builder()
                .urlRequestType(RequestType.drugs_content_list)//设置请求路径
                .loader(mContext, LoaderStyle.LineSpinFadeLoaderIndicator)// 设置 loading 样式
                .success((response, code, msg) -> {
                    // Without a listener the response is not even parsed.
                    if (mKnowledge1Itf != null) {

                        RemingListRsp<Knowleage1Bean> rsp = JSONUtils
                                .jsonString2Bean(response, new TypeReference<RemingListRsp<Knowleage1Bean>>() {
                                });

                        // A null parse result skips the callback entirely, so the listener gets
                        // neither success nor error for that request.
                        if (rsp != null) {
                            List<Knowleage1Bean> data = rsp.getRows();

                            mKnowledge1Itf.successQueryesult(data, 1, msg, isRefresh);
                        }

                    }
                }).error((code, msg) -> {
                    // Error passes on the server's message, while failure below substitutes a
                    // fixed network-error string.
                    if (mKnowledge1Itf != null) {
                        mKnowledge1Itf.errorQueryResult(msg, isRefresh);
                    }
                }).failure(() -> {
                    if (mKnowledge1Itf != null) {
                        mKnowledge1Itf.errorQueryResult("网络异常，请重试", isRefresh);
                    }
                }).build()
                .get();
    }

    public interface Knowledge1Itf {
        /**
         * 查询成功回调
         */
        void successQueryesult(List<Knowleage1Bean> tlist, int page, String msg, boolean isRefresh);

        /**
         * 查询失败回调
         */
        void errorQueryResult(String msg, boolean isRefresh);
    }

}
