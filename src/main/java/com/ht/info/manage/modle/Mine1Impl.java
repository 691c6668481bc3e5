/*
 * Fetches a doctor record by id through RestClient, showing a loader on mContext. The parsed
 * result goes to the Mine1Itf given to setMine1Itf, but only if one is set when the response
 * arrives.
 */
package com.ht.info.manage.modle;

import android.content.Context;

import com.ht.info.manage.bean.DocterBean;
import com.ht.info.manage.bean.PatientBean;
import com.ht.info_core.net.RequestType;
import com.ht.info_core.net.RestClient;
import com.ht.info_core.ui.loader.LoaderStyle;
import com.ht.info_core.util.JSONUtils;

import java.util.List;

public class Mine1Impl {
    private Context mContext ;
    public void setMine1Itf(Mine1Itf mine1Itf) {
        mMine1Itf = mine1Itf;
    }

    private Mine1Itf mMine1Itf;
    public Mine1Impl(Context context){
        this.mContext = context;
    }
    /**
     * position is not sent. The callback captures it and passes it back unchanged, so the caller
     * can match the result to the row that asked for it.
     */
    public void doctorDetail(int id,int position){
        RestClient.builder()
                .urlRequestTypeAndInt(RequestType.drugs_doctor,id)
                .loader(mContext, LoaderStyle.LineSpinFadeLoaderIndicator)
                .success((response, code, errMsg) -> {
                    if(mMine1Itf != null){
                        // Parsed from the response's data field and forwarded to doctorInfo
                        // without a null check.
                        DocterBean bean = JSONUtils.parserObject(response,"data", DocterBean.class);
                        mMine1Itf.doctorInfo(bean,position);
                    }
                })
                .build()
                .get();
    }
    public void patientDetailList(String tel){
        String json = "{\"tel\":"+tel+"}";
        RestClient.builder()
                .urlRequestType(RequestType.drugs_patient_getInfos)
                .raw(JSONUtils.jsonString2Bean(json,Object.class))
                .loader(mContext, LoaderStyle.LineSpinFadeLoaderIndicator)
                .success((response, code, errMsg) -> {

                })
                .build()
                .post();
    }

    public interface Mine1Itf{
        void doctorInfo(DocterBean bean,int position);
        void detailInfoList(List<PatientBean> patients);
    }
}
