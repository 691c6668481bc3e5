/*
 * Posts a patient-list query filtered by doctor id and name and routes the outcome to a HomeItf
 * listener: parsed rows on success, the server message on error and a fixed network message on
 * failure. The isRefresh flag passes through unchanged so the caller can tell which request
 * finished.
 */
package com.ht.info.manage.modle;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.ht.info.manage.bean.PatientBean;
import com.ht.info.manage.bean.PatientListReq;
import com.ht.info.manage.bean.RemingListRsp;
import com.ht.info_core.net.RequestType;
import com.ht.info_core.net.RestClient;
import com.ht.info_core.ui.loader.LoaderStyle;
import com.ht.info_core.util.JSONUtils;

import java.util.List;

/**
 * 首页
 */
public class HomeImpl {

    private Context mContext;

    private HomeItf mHomeItf;

    public void setHomeItf(HomeItf homeItf) {
        mHomeItf = homeItf;
    }

    public HomeImpl(Context context) {
        this.mContext = context;
    }

    /**
     * currentPage is not sent in the request, and the success callback always reports page 1.
     */
    public void getPatientList(int currentPage, Integer doctorid, String name, boolean isRefresh) {

        PatientListReq patientListReq = new PatientListReq();

        patientListReq.setDoctorid(doctorid);
        patientListReq.setName(name);

        /**
         * 设置网络请求参数
         */
        RestClient.builder()
                .urlRequestType(RequestType.drugs_patient_list)//设置请求路径
                .raw(patientListReq)
                .loader(mContext, LoaderStyle.LineSpinFadeLoaderIndicator)// 设置 loading 样式
                .success((response, code, msg) -> {

                    if (mHomeItf != null) {
                        RemingListRsp<PatientBean> rsp = JSONUtils
                                .jsonString2Bean(response, new TypeReference<RemingListRsp<PatientBean>>() {
                                });

                        // When parsing yields null, no callback runs, so the listener hears
                        // neither success nor error for that request.
                        if (rsp != null) {
                            List<PatientBean> data = rsp.getRows();
                            mHomeItf.successQueryesult(data, 1, msg, isRefresh);
                        }
                    }
                }).error((code, msg) -> {
                    if (mHomeItf != null) {
                        mHomeItf.errorQueryResult(msg, isRefresh);
                    }
                }).failure(() -> {
                    if (mHomeItf != null) {
                        mHomeItf.errorQueryResult("网络异常，请重试", isRefresh);
                    }
                }).build()
                .post();
    }

    public interface HomeItf {
        /**
         * 查询成功回调
         */
        void successQueryesult(List<PatientBean> patientBeans, int page, String msg, boolean isRefresh);

        /**
         * 查询失败回调
         */
        void errorQueryResult(String msg, boolean isRefresh);
    }

}
