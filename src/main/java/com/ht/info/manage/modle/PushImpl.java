/*
 * Registers a push identifier for the signed-in user. It sends the stored login username as tel,
 * together with the identifier, as GET parameters.
 */
package com.ht.info.manage.modle;

import android.content.Context;

import com.ht.info_core.app.SpElements;
import com.ht.info_core.net.RequestType;
import com.ht.info_core.net.RestClient;
import com.ht.info_core.util.CheckUtils;
import com.ht.info_core.util.storage.InsuPreference;

public class PushImpl {
    private Context mContext;

    public void setPushItf(PushItf pushItf) {
        mPushItf = pushItf;
    }

    private PushItf mPushItf;

    public PushImpl(Context context) {
        this.mContext = context;
    }

    public void putIdentifier(String identifier){
        if(CheckUtils.isEmpty(identifier))
            return;
        // With no stored username there is no user to attach the identifier to, so nothing is
        // sent. An empty identifier returns the same way.
        if(CheckUtils.isEmpty(InsuPreference.getSpString(SpElements.LOGIN_USERNAME.name())))
            return;
        // No loader is attached, so this call shows no spinner.
        RestClient.builder()
                .urlRequestType(RequestType.drugs_setIdentifier)
                .params("tel",InsuPreference.getSpString(SpElements.LOGIN_USERNAME.name()))
                .params("identifier",identifier)
                .success((response, code, errMsg) -> {

                })
                .error((statusCode, msg) ->{

                })
                .failure(() -> {

                })
                .build()
                .get();
    }


    public interface PushItf{
    }

}
