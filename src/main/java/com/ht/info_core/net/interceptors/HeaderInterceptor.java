/*
 * An OkHttp interceptor that adds headers before passing the request on; it leaves the reply
 * unchanged.
 */
package com.ht.info_core.net.interceptors;

import com.ht.info_core.app.SpElements;
import com.ht.info_core.util.CheckUtils;
import com.ht.info_core.util.storage.InsuPreference;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the app version with every request, and the login token while logged in.
 */
public class HeaderInterceptor implements Interceptor {

    private final String mAppVersion;

    public HeaderInterceptor(String appVersion) {
        mAppVersion = appVersion;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder().header("version", mAppVersion);
        // The token is read from preferences on every request, so logging in or out applies to the
        // next call without rebuilding the client. header() replaces any header of that name
        // already set.
        String token = InsuPreference.getSpString(SpElements.LOGIN_TOKEN.name());
        if (!CheckUtils.isEmpty(token)) {
            builder.header("token", token);
        }
        return chain.proceed(builder.build());
    }
}
