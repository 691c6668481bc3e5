/*
 * Turns a filled RestClientBuilder into one OkHttp call. get, post and upload each pick a
 * HttpMethod. request then builds the url and body, shows the loader and enqueues the call.
 * OkHttp's callbacks read the body on OkHttp's thread and post onReply or onFailed to the main
 * looper, which stop the loader and pick the callback from the reply.
 */
package com.ht.info_core.net;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.ht.info_core.app.Insu;
import com.ht.info_core.corecloabal.CoreGloabals;
import com.ht.info_core.ui.loader.InsuLoader;
import com.ht.info_core.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * One request to the api host (Insu.getApiHost() + "/" + path) on Insu's OkHttp client. Callbacks
 * run on the main thread:
 * success gets the whole body when the reply's code is 200 (or it has none, e.g. a JSON array);
 * error gets the code and msg of any other reply (without an error callback the msg is toasted);
 * failure runs when the server could not be reached (without one a network toast is shown).
 */
public class RestClient {

    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    private final RestClientBuilder mBuilder;

    RestClient(RestClientBuilder builder) {
        mBuilder = builder;
    }

    public static RestClientBuilder builder() {
        return new RestClientBuilder();
    }

    /**
     * params go to the query string.
     */
    public void get() {
        request(HttpMethod.GET);
    }

    /**
     * The raw body as JSON, or else the params as a form.
     */
    public void post() {
        // A raw body set on the builder wins over any params, which are then not sent.
        request(mBuilder.mRaw != null ? HttpMethod.POST_RAW : HttpMethod.POST);
    }

    /**
     * The file as the multipart part "file".
     */
    public void upload() {
        request(HttpMethod.UPLOAD);
    }

    private void request(HttpMethod method) {
        String host = Insu.getApiHost();
        // Adds a "/" between host and path unless the host already ends with one, so both forms of
        // host give a single slash. HttpUrl.get throws IllegalArgumentException for a url it
        // cannot parse, before any loader is shown.
        HttpUrl.Builder url = HttpUrl.get(host.endsWith("/") ? host + mBuilder.mUrl : host + "/" + mBuilder.mUrl).newBuilder();
        Request.Builder request = new Request.Builder();
        switch (method) {
            case GET:
                // Params keep the order in which they were added, since they come from a
                // LinkedHashMap.
                for (Map.Entry<String, String> param : mBuilder.mParams.entrySet()) {
                    url.addQueryParameter(param.getKey(), param.getValue());
                }
                request.get();
                break;
            case POST:
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> param : mBuilder.mParams.entrySet()) {
                    form.add(param.getKey(), param.getValue());
                }
                request.post(form.build());
                break;
            case POST_RAW:
                request.post(RequestBody.create(JSON_TYPE, JSON.toJSONString(mBuilder.mRaw)));
                break;
            case UPLOAD:
                File file = mBuilder.mFile;
                // Needs file() to have been set. An empty MIME type from the file name falls back
                // to application/octet-stream.
                String mime = FileUtils.getMimeType(file.getName());
                request.post(new MultipartBody.Builder().setType(MultipartBody.FORM)
                        .addFormDataPart("file", file.getName(),
                                RequestBody.create(MediaType.parse(mime.isEmpty() ? "application/octet-stream" : mime), file))
                        .build());
                break;
            default:
                throw new UnsupportedOperationException(method.name());
        }
        request.url(url.build());

        // The loader appears before enqueue and is stopped in onReply or onFailed, both of which
        // run on the main thread.
        if (mBuilder.mLoaderStyle != null) {
            InsuLoader.showLoading(mBuilder.mContext, mBuilder.mLoaderStyle);
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        Insu.getOkHttpClient().newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> onFailed(e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try (ResponseBody responseBody = response.body()) {
                    // string() reads the whole body on OkHttp's thread, where blocking is allowed,
                    // and try-with-resources closes it. A reply with no body counts as an empty
                    // string.
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    // A reply that breaks off while being read is reported as a failure, not as an
                    // error.
                    handler.post(() -> onFailed(e));
                    return;
                }
                handler.post(() -> onReply(response, body));
            }
        });
    }

    private void onReply(Response response, String body) {
        stopLoading();
        int code = response.code();
        String msg = response.message();
        Object json = null;
        try {
            // A body that is not JSON leaves json null, so the HTTP code and reason phrase are
            // used; an HTML 502 page goes to error(502, reason).
            json = JSON.parse(body);
        } catch (Exception ignored) {
        }
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            // A code in the body replaces the HTTP code. HTTP 200 with {"code":401,"msg":"x"} goes
            // to error(401, "x"), while a JSON array keeps code 200 and succeeds.
            if (object.containsKey("code")) {
                code = object.getIntValue("code");
            }
            if (object.getString("msg") != null) {
                msg = object.getString("msg");
            }
        }
        // Both the HTTP status and the resulting code must be 200. Without a success callback, a
        // successful reply does nothing.
        if (response.isSuccessful() && code == 200) {
            if (mBuilder.mSuccess != null) {
                mBuilder.mSuccess.onSuccess(body, code, msg);
            }
        } else if (mBuilder.mError != null) {
            mBuilder.mError.onError(code, msg);
        } else {
            ToastUtils.showShort(msg);
        }
    }

    private void onFailed(IOException e) {
        stopLoading();
        if (mBuilder.mFailure != null) {
            mBuilder.mFailure.onFailure();
        } else {
            // A timeout gets its own message; every other IOException shows the general network
            // error.
            ToastUtils.showShort(e instanceof SocketTimeoutException ? CoreGloabals.NETWORK_OUTTIME : CoreGloabals.NETWORK_ERROR);
        }
    }

    private void stopLoading() {
        if (mBuilder.mLoaderStyle != null) {
            InsuLoader.stopLoading();
        }
    }

    public interface ISuccess {
        void onSuccess(String response, int code, String msg);
    }

    public interface IError {
        void onError(int code, String msg);
    }

    public interface IFailure {
        void onFailure();
    }
}
