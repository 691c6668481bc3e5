/*
 * Loads the reminder list for one patient, picking one of two list endpoints by classify, and
 * reports to the PatientInfoItf given to setPatientInfoItf. Unlike the other loaders in this
 * package, it also forwards server errors and network failures through errorQueryResult. Network
 * failures carry a fixed retry message instead of a server one.
 */
package com.ht.info.manage.modle;

import android.content.Context;

import com.alibaba.fastjson.TypeReference;
import com.ht.info.manage.bean.PatientInfoReq;
import com.ht.info.manage.bean.RemindBean;
import com.ht.info.manage.bean.RemingListRsp;
import com.ht.info_core.net.RequestType;
import com.ht.info_core.net.RestClient;
import com.ht.info_core.ui.loader.LoaderStyle;
import com.ht.info_core.util.JSONUtils;

import java.util.List;

public class PatientInfoImpl {
    private Context mContext;

    public void setPatientInfoItf(PatientInfoItf patientInfoItf) {
        mPatientInfoItf = patientInfoItf;
    }

    private PatientInfoItf mPatientInfoItf;

    public PatientInfoImpl(Context context) {
        this.mContext = context;
    }

    public void patientInfo(int patientId,String classify){
        PatientInfoReq req = new PatientInfoReq();
        // The request body carries only the patient id.
        req.setPatientid(patientId);
        // Only the exact string "1" picks listD. Any other value, null included, picks listX.
        RequestType type = "1".equals(classify)?RequestType.drugs_drug_listD:RequestType.drugs_drug_listX;
        RestClient.builder()
                .urlRequestType(type)
                .raw(req)
                .loader(mContext, LoaderStyle.LineSpinFadeLoaderIndicator)
                .success((response, code, errMsg) -> {
                    if(mPatientInfoItf != null){
                        // The whole response is parsed, not its data field. The anonymous
                        // TypeReference subclass keeps the RemindBean element type that erasure
                        // would drop. A null result calls neither listener method.
                        RemingListRsp<RemindBean> rsp = JSONUtils.jsonString2Bean(response, new TypeReference<RemingListRsp<RemindBean>>() {
                        });
                        if(rsp != null){
                            List<RemindBean> list = rsp.getRows();
                            mPatientInfoItf.successQueryesult(list,errMsg);
                        }
                    }
                })
                .error((statusCode, msg) ->{
                    if(mPatientInfoItf != null){
                        mPatientInfoItf.errorQueryResult(msg);
                    }
                })
                .failure(() -> {
                    if(mPatientInfoItf != null)
                        mPatientInfoItf.errorQueryResult("网络异常，请重试");
                })
                .build()
                .post();
    }
    public interface PatientInfoItf{
        void successQueryesult(List<RemindBean> beanList,String msg);
        void errorQueryResult(String error);
    }
}
