/*
 * Fetches one patient by id with a GET through RestClient, showing a loader on mContext. The
 * resulting PatientBean goes to the ReleaseItf given to setReleaseItf.
 */
package com.ht.info.manage.modle;

import android.content.Context;

import com.ht.info.manage.bean.PatientBean;
import com.ht.info_core.net.RequestType;
import com.ht.info_core.net.RestClient;
import com.ht.info_core.ui.loader.LoaderStyle;
import com.ht.info_core.util.JSONUtils;

public class PatientDetailImpl {
    private Context mContext;

    public void setReleaseItf(ReleaseItf releaseItf) {
        mReleaseItf = releaseItf;
    }

    private ReleaseItf mReleaseItf;

    public PatientDetailImpl(Context context) {
        this.mContext = context;
    }

    public void patientDetail(int id){
        RestClient.builder()
                .urlRequestTypeAndInt(RequestType.drugs_patient,id)
                .loader(mContext, LoaderStyle.LineSpinFadeLoaderIndicator)
                .success((response, code, errMsg) -> {
                    if(mReleaseItf != null){
                        // Read from the response's data field and forwarded without a null check.
                        // If no listener is set when the response arrives, the response is not
                        // parsed at all.
                        PatientBean bean = JSONUtils.parserObject(response, "data", PatientBean.class);
                        mReleaseItf.detailInfo(bean);
                    }
                })
                .build()
                .get();
    }

    public interface ReleaseItf{
        void detailInfo(PatientBean bean);
    }
}
