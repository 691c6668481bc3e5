/*
 * Loads a DocterBean by id and posts an edited one back, both through RestClient with a loader on
 * mContext. Outcomes reach the MineItf given to setMineItf only on success, and only if it is set
 * when the response arrives.
 */
package com.ht.info.manage.modle;

import android.content.Context;

import com.ht.info.manage.bean.DocterBean;
import com.ht.info_core.net.RequestType;
import com.ht.info_core.net.RestClient;
import com.ht.info_core.ui.loader.LoaderStyle;
import com.ht.info_core.util.JSONUtils;

public class MineImpl {
    private Context mContext;

    public void setMineItf(MineItf mineItf) {
        mMineItf = mineItf;
    }

    private MineItf mMineItf;

    public MineImpl(Context context) {
        this.mContext = context;
    }

    public void patientDetail(int id){
        RestClient.builder()
                .urlRequestTypeAndInt(RequestType.drugs_doctor,id)
                .loader(mContext, LoaderStyle.LineSpinFadeLoaderIndicator)
                .success((response, code, errMsg) -> {
                    if(mMineItf != null){
                        // Taken from the response's data field and passed to detailInfo without a
                        // null check.
                        DocterBean bean = JSONUtils.parserObject(response, "data", DocterBean.class);
                        mMineItf.detailInfo(bean);
                    }
                })
                .build()
                .get();
    }
    /**
     * The whole bean is sent as the raw request body. updateSuccess carries no data from the
     * response.
     */
    public void updatePatient(DocterBean bean){
        RestClient.builder()
                .urlRequestType(RequestType.drugs_doctor_update)
                .raw(bean)
                .loader(mContext, LoaderStyle.LineSpinFadeLoaderIndicator)
                .success((response, code, errMsg) -> {
                    if(mMineItf != null){
                        mMineItf.updateSuccess();
                    }
                })
                .build()
                .post();
    }
    public interface MineItf{
        void detailInfo(DocterBean bean);
        void updateSuccess();
    }
}
