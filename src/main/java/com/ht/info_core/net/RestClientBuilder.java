/*
 * Holds one request's settings in package-private fields that RestClient reads directly, and every
 * setter returns this for chaining. build() hands over the builder itself, not a copy, so later
 * changes to it still reach the RestClient until its request is built.
 */
package com.ht.info_core.net;

import android.content.Context;

import com.ht.info_core.ui.loader.LoaderStyle;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Collects one request: RestClient.builder().urlRequestType(..).params(..).success(..).build().get().
 */
public class RestClientBuilder {

    String mUrl;
    final LinkedHashMap<String, String> mParams = new LinkedHashMap<>();
    Object mRaw;
    File mFile;
    Context mContext;
    LoaderStyle mLoaderStyle;
    RestClient.ISuccess mSuccess;
    RestClient.IError mError;
    RestClient.IFailure mFailure;

    RestClientBuilder() {
    }

    public RestClientBuilder urlRequestType(InsuRequestType type) {
        // The path comes from UrlUtil by type, and RestClient appends it to the api host. Calling
        // either url method again replaces it.
        mUrl = UrlUtil.getInstance().getUrl(type);
        return this;
    }

    /**
     * The path of the type followed by "/" and the id, e.g. drugs/drug/17.
     */
    public RestClientBuilder urlRequestTypeAndInt(InsuRequestType type, int id) {
        mUrl = UrlUtil.getInstance().getUrl(type) + "/" + id;
        return this;
    }

    public RestClientBuilder params(String key, String value) {
        // A repeated key replaces the earlier value but keeps its first position in the order.
        mParams.put(key, value);
        return this;
    }

    public RestClientBuilder params(Map<String, String> params) {
        mParams.putAll(params);
        return this;
    }

    /**
     * A bean or JSON object sent as the JSON body of post().
     */
    public RestClientBuilder raw(Object body) {
        // Any non-null value makes post() send JSON.toJSONString(body) instead of the form params.
        mRaw = body;
        return this;
    }

    public RestClientBuilder file(File file) {
        mFile = file;
        return this;
    }

    /**
     * Shows InsuLoader while the request runs; a null style shows nothing.
     */
    public RestClientBuilder loader(Context context, LoaderStyle style) {
        // The context is only passed on to InsuLoader.showLoading.
        mContext = context;
        mLoaderStyle = style;
        return this;
    }

    public RestClientBuilder success(RestClient.ISuccess success) {
        mSuccess = success;
        return this;
    }

    public RestClientBuilder error(RestClient.IError error) {
        mError = error;
        return this;
    }

    public RestClientBuilder failure(RestClient.IFailure failure) {
        mFailure = failure;
        return this;
    }

    public RestClient build() {
        return new RestClient(this);
    }
}
