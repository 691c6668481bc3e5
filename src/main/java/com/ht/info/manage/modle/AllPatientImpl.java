/*
 * Fetches every patient tied to the logged-in user's phone number, caches the list in preferences
 * and hands it to a registered callback. The listener must be set before the response arrives;
 * with none set, the response is neither parsed nor cached.
 */
package com.ht.info.manage.modle;

import android.app.Activity;
import android.content.Context;

import com.ht.info.manage.bean.PatientBean;
import com.ht.info.manage.util.LoginStateUtil;
import com.ht.info_core.net.RequestType;
import com.ht.info_core.net.RestClient;
import com.ht.info_core.ui.loader.LoaderStyle;
import com.ht.info_core.util.JSONUtils;
import com.ht.info_core.util.storage.InsuPreference;

import java.util.List;

public class AllPatientImpl {

    private Context mContext;

    private AllPatientItf mAllPatientItf;

    public void setAllPatientItf(AllPatientItf allPatientItf) {
        mAllPatientItf = allPatientItf;
    }

    public AllPatientImpl(Context context) {
        this.mContext = context;
    }

    public void patientList() {
        // A loading indicator style is chosen only when the context is an Activity; otherwise null
        // is passed to the loader.
        LoaderStyle loaderStyle = null;
        if (mContext instanceof Activity) {
            loaderStyle = LoaderStyle.LineSpinFadeLoaderIndicator;
        }

        /**
         * 设置网络请求参数
         */
        String param = "{\"tel\":" + LoginStateUtil.loginUser().getPatient().get(0).getTel() + "}";

        // The raw body is parsed from a JSON string built from the tel of the logged-in user's
        // first patient, so that list must not be empty or get(0) throws.
        RestClient.builder()
                .urlRequestType(RequestType.drugs_patient_getPatientInfos)//设置请求路径
                .raw(JSONUtils.jsonString2Bean(param, Object.class))
                .loader(mContext, loaderStyle)// 设置 loading 样式
                .success((response, code, msg) -> {

                    if (mAllPatientItf != null) {

                        List<PatientBean> rsp = JSONUtils.jsonString2Beans(response, PatientBean.class);

                        // Saved under the "all-patient-model" key before the callback runs.
                        InsuPreference.setModle("all-patient-model", rsp);

                        mAllPatientItf.successAllPatient(rsp);
                    }

                }).build()
                .post();
    }

    public interface AllPatientItf {
        /**
         * 查询成功回调
         */
        void successAllPatient(List<PatientBean> data);

    }
}
