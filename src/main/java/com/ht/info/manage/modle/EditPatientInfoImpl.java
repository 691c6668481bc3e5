/*
 * Sends add, update and delete requests for a patient record and reports each success to one
 * optional listener. Add and update post the bean as the raw body; delete puts the id into the
 * request path and uses a GET. Only success is handled; errors and failures get no callback here.
 */
package com.ht.info.manage.modle;

import android.content.Context;

import com.ht.info.manage.bean.PatientBean;
import com.ht.info_core.net.RequestType;
import com.ht.info_core.net.RestClient;
import com.ht.info_core.ui.loader.LoaderStyle;
import com.ht.info_core.util.JSONUtils;

public class EditPatientInfoImpl {

    private Context mContext;

    private EditPatientInfoItf mEditPatientInfoItf;

    public void setEditPatientInfoItf(EditPatientInfoItf editPatientInfoItf) {
        mEditPatientInfoItf = editPatientInfoItf;
    }

    public EditPatientInfoImpl(Context context) {
        this.mContext = context;
    }

    /**
     * 添加患者
     */
    public void addPatient(PatientBean patientBean) {
        /**
         * 设置网络请求参数
         */
        RestClient.builder()
                .urlRequestType(RequestType.drugs_patient)//设置请求路径
                .raw(patientBean)
                .loader(mContext, LoaderStyle.LineSpinFadeLoaderIndicator)// 设置 loading 样式
                .success((response, code, msg) -> {
                    if (mEditPatientInfoItf != null) {
                        // The new patient id is read from the response's "data" field; addSuccess
                        // takes an int, so a null from parsing would throw when unboxed.
                        Integer patientid = JSONUtils.parserObject(response, "data", Integer.class);
                        mEditPatientInfoItf.addSuccess(patientid);
                    }
                }).build()
                .post();

    }

    /**
     * 更新患者
     */
    public void updatePatient(PatientBean patientBean) {
        RestClient.builder()
                .urlRequestType(RequestType.drugs_patient_update)//设置请求路径
                .raw(patientBean)
                .loader(mContext, LoaderStyle.LineSpinFadeLoaderIndicator)// 设置 loading 样式
                .success((response, code, msg) -> {
                    if (mEditPatientInfoItf != null) {
                        // Nothing is read from the update response; only success is signalled.
                        mEditPatientInfoItf.updateSuccess();
                    }
                }).build()
                .post();
    }

    /**
     * 删除患者
     */
    public void delPatient(int patientId) {
        // No body is sent; the patient id travels in the URL built by urlRequestTypeAndInt.
        RestClient.builder()
                .urlRequestTypeAndInt(RequestType.drugs_patient_del, patientId)//设置请求路径
                .loader(mContext, LoaderStyle.LineSpinFadeLoaderIndicator)// 设置 loading 样式
                .success((response, code, msg) -> {
                    if (mEditPatientInfoItf != null) {
                        mEditPatientInfoItf.deleSuccess();
                    }
                }).build()
                .get();
    }

    /**
     * Callbacks fire only from the success handlers above, each guarded by a null check on the
     * listener.
     */
    public interface EditPatientInfoItf {

        /**
         * 添加患者成功，返回添加的id
         */
        void addSuccess(int patientId);

        /**
         * 更新成功
         */
        void updateSuccess();

        /**
         * 删除成功回调
         */
        void deleSuccess();
    }
}
