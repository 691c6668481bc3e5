/*
 * Reads a prescription by id and saves one as either a new or an existing record. It reports to
 * the Itf given to setItf, and only when a request succeeds. The drugs_files type serves both the
 * GET by id and the POST that creates.
 */
package com.ht.info.manage.modle;

import android.content.Context;

import com.ht.info.manage.bean.PrescriptionBean;
import com.ht.info_core.net.RequestType;
import com.ht.info_core.net.RestClient;
import com.ht.info_core.ui.loader.LoaderStyle;
import com.ht.info_core.util.CheckUtils;
import com.ht.info_core.util.JSONUtils;

public class PrescriptionDetailImpl {
    private Context mContext;

    public void setItf(Itf itf) {
        mItf = itf;
    }

    private Itf mItf;

    public PrescriptionDetailImpl(Context context) {
        this.mContext = context;
    }

    public void prescriptionById(int id){
        RestClient.builder()
                .urlRequestTypeAndInt(RequestType.drugs_files,id)
                .loader(mContext, LoaderStyle.LineSpinFadeLoaderIndicator)
                .success((response, code, errMsg) -> {
                    if(mItf != null){
                        PrescriptionBean bean = JSONUtils.parserObject(response,"data", PrescriptionBean.class);
                        mItf.successQueryesult(bean,errMsg);
                    }
                })
                .build()
                .get();
    }

    /**
     * A null vo returns at once, with no request and no callback.
     */
    public void submit(PrescriptionBean vo){
        if(vo == null)
            return;
        // An empty id marks the record as new, which is posted to drugs_files. Any other id goes
        // to drugs_files_update.
        RequestType type = CheckUtils.isEmpty(vo.getId())?RequestType.drugs_files:RequestType.drugs_files_update;
        RestClient.builder()
                .urlRequestType(type)
                .raw(vo)
                .loader(mContext, LoaderStyle.LineSpinFadeLoaderIndicator)
                .success((response, code, errMsg) -> {
                    if(mItf != null){
                        // true means the update path was taken. vo.getId() is read again when the
                        // response arrives, so changing vo's id before then changes this flag.
                        mItf.saveDraft(!CheckUtils.isEmpty(vo.getId()));
                    }
                })
                .build()
                .post();
    }

    public interface Itf{
        void successQueryesult(PrescriptionBean bean,String msg);
        void saveDraft(boolean update);
    }
}
