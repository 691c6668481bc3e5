/*
 * Sends the medication reminder requests (fetch one by id, create, update and delete) through
 * RestClient, and each shows a spinning loader on mContext while it runs. Results go back only
 * through the WarningItf given to setWarningItf. That field is read when the response arrives, not
 * when the call is made, so setting or clearing it in between decides whether anything is
 * reported. Only the success path is wired: no error or failure callback is attached, so a failed
 * request reports nothing.
 */
package com.ht.info.manage.modle;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.ht.info.manage.bean.RemindBean;
import com.ht.info_core.net.RequestType;
import com.ht.info_core.net.RestClient;
import com.ht.info_core.ui.loader.LoaderStyle;
import com.ht.info_core.util.JSONUtils;

public class MedicationReminderImpl {
    private Context mContext;

    public void setWarningItf(WarningItf warningItf) {
        mWarningItf = warningItf;
    }

    /**
     * May stay null. Every success callback checks it and drops the result when it is null.
     */
    private WarningItf mWarningItf;

    public MedicationReminderImpl(Context context) {
        this.mContext = context;
    }

    public void detail(Integer id){
        RestClient.builder()
                .urlRequestTypeAndInt(RequestType.drugs_drug,id)
                .loader(mContext, LoaderStyle.LineSpinFadeLoaderIndicator)
                .success((response, code, errMsg) -> {
                    if(mWarningItf != null){
                        // The reminder is read from the response's data field. When that yields
                        // null, a toast is shown and detail is not called.
                        RemindBean bean = JSONUtils.parserObject(response, "data", RemindBean.class);
                        if(bean != null){
                            mWarningItf.detail(bean);
                        }else{
                            ToastUtils.showShort("暂无信息");
                        }
                    }
                })
                .build()
                .get();
    }
    public void add(RemindBean remindBean){
        RestClient.builder()
                .urlRequestType(RequestType.drugs_drug)
                .raw(remindBean)
                .loader(mContext, LoaderStyle.LineSpinFadeLoaderIndicator)
                .success((response, code, errMsg) -> {
                    if(mWarningItf != null){
                        // Reports the constant 1, not an id taken from the response.
                        mWarningItf.addSeccess(1);
                    }
                })
                .build()
                .post();
    }
    public void update(RemindBean remindBean){
        RestClient.builder()
                .urlRequestType(RequestType.drugs_drug_update)
                .raw(remindBean)
                .loader(mContext, LoaderStyle.LineSpinFadeLoaderIndicator)
                .success((response, code, errMsg) -> {
                    if(mWarningItf != null){
                        // The id comes from the bean that was sent, not from the response.
                        mWarningItf.updateSeccess(remindBean.getId());
                    }
                })
                .build()
                .post();
    }
    public void del(int id){
        RestClient.builder()
                .urlRequestTypeAndInt(RequestType.drugs_drug_del,id)
                .loader(mContext, LoaderStyle.LineSpinFadeLoaderIndicator)
                .success((response, code, errMsg) -> {
                    if(mWarningItf != null){
                        mWarningItf.deleSeccess(id);
                    }
                })
                .build()
                .get();
    }
    public interface WarningItf{
        void addSeccess(int id);
        void updateSeccess(int id);
        void deleSeccess(int id);
        void detail(RemindBean bean);
    }
}
