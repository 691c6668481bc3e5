/*
 * An OkHttp interceptor that writes two InsuLogger lines per call, one before the rest of the
 * chain runs and one after.
 */
package com.ht.info_core.net.interceptors;

import com.ht.info_core.util.log.InsuLogger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request with its status, time and (the start of) its reply.
 */
public class LoggingInterceptor implements Interceptor {

    private static final String TAG = "InsuHttp";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        InsuLogger.i(TAG, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // The time covers the later interceptors and the network: 250,000,000 ns is 250 ms.
        long ms = (System.nanoTime() - start) / 1000000;
        // peekBody copies at most 4096 bytes without consuming the body, so RestClient can still
        // read all of it.
        InsuLogger.i(TAG, "<-- " + response.code() + " " + request.url() + " (" + ms + "ms) "
                + response.peekBody(4096).string());
        return response;
    }
}
