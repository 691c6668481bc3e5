/*
 * Uploads a file and deletes an uploaded photo through RestClient, each with a loader on mContext.
 * The two operations report to separate listeners, UploadModleItf and DeleModelItf, each set by
 * its own setter. A caller that only deletes need not set the upload listener. Both report only on
 * success.
 */
package com.ht.info.manage.modle;

import android.content.Context;

import com.ht.info.manage.bean.UploadRsp;
import com.ht.info_core.net.RequestType;
import com.ht.info_core.net.RestClient;
import com.ht.info_core.ui.loader.LoaderStyle;
import com.ht.info_core.util.JSONUtils;

import java.io.File;

public class UploadModleImpl {
    private Context mContext;

    public void setDeleModelItf(DeleModelItf deleModelItf) {
        mDeleModelItf = deleModelItf;
    }

    private DeleModelItf mDeleModelItf;

    public void setUploadModleItf(UploadModleItf uploadModleItf) {
        mUploadModleItf = uploadModleItf;
    }

    private UploadModleItf mUploadModleItf;

    public UploadModleImpl(Context context) {
        this.mContext = context;
    }

    /**
     * requestCode is not sent. The callback captures it and passes it back, so a caller with
     * several uploads in flight can tell which one finished.
     */
    public void upload(File file,int requestCode){
        RestClient.builder().urlRequestType(RequestType.file_upload)
                .file(file)
                .loader(mContext, LoaderStyle.LineSpinFadeLoaderIndicator)
                .success((response, code, errMsg) -> {
                    if(mUploadModleItf != null){
                        // The whole response body is parsed into UploadRsp, not its data field.
                        UploadRsp uploadRsp = JSONUtils.jsonString2Bean(response,UploadRsp.class);
                        mUploadModleItf.uploadSuccess(uploadRsp,errMsg,requestCode);
                    }
                })
                .build()
                .upload();
    }

    /**
     * photo is wrapped in an UploadRsp and posted as the raw body. file_delete reports success
     * without any data.
     */
    public void file_delete(String photo){
        RestClient.builder().urlRequestType(RequestType.file_delete)
                .loader(mContext, LoaderStyle.LineSpinFadeLoaderIndicator)
                .raw(new UploadRsp(photo))
                .success((response, code, errMsg) -> {
                    if(mDeleModelItf != null){
                        mDeleModelItf.file_delete();
                    }
                })
                .build()
                .post();
    }

    public interface UploadModleItf{
        void uploadSuccess(UploadRsp rsp,String msg,int requestCode);
    }

    public interface DeleModelItf{
        void file_delete();
    }

}
