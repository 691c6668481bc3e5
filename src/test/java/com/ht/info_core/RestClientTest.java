/*
 * Runs RestClient requests against a local HttpServer whose address is stored in the
 * Insu.API_HOST_PROPERTY system property, which the client uses in place of the withApiHost value.
 * The server records each request's method, URI, body and its token and version headers, and
 * answers 200 with whatever mReply holds. Each test sets mReply, sends a request and polls with
 * await until a callback has run. The cases cover success and error as chosen by the reply's code
 * field, the logout model, and a refused connection.
 */
package com.ht.info_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.TextView;

import com.ht.info.manage.activities.NotificationActivity;
import com.ht.info.manage.contract.SetupContract;
import com.ht.info.manage.modle.LoginOutModleImpl;
import com.ht.info_core.app.Insu;
import com.ht.info_core.app.SpElements;
import com.ht.info_core.corecloabal.CoreGloabals;
import com.ht.info_core.net.RequestType;
import com.ht.info_core.net.RestClient;
import com.ht.info_core.net.interceptors.HeaderInterceptor;
import com.ht.info_core.net.interceptors.LoggingInterceptor;
import com.ht.info_core.util.JSONUtils;
import com.ht.info_core.util.storage.InsuPreference;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

/**
 * RestClient against a small server on this machine, reached through the insu.api.host setting
 * instead of the configured host.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RestClientTest {

    /**
     * Started fresh in setUp on a free port and stopped in tearDown.
     */
    private HttpServer mServer;
    /**
     * Body of the next reply; it must be set before a request is sent.
     */
    private String mReply;
    /**
     * One line per request received; the lines are added on the server's thread, hence the
     * synchronized block.
     */
    private final List<String> mRequests = new ArrayList<>();
    private final List<String> mCalls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; the real one is read back from getAddress
        // below.
        mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        mServer.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (mRequests) {
                mRequests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + body
                        + " token=" + exchange.getRequestHeaders().getFirst("token")
                        + " version=" + exchange.getRequestHeaders().getFirst("version"));
            }
            byte[] reply = mReply.getBytes(StandardCharsets.UTF_8);
            // The status is always 200, so whether error is called depends only on the code inside
            // the JSON body.
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
        mServer.start();
        // The property is read for each request, as the later change after configure in the third
        // test shows, and it takes the place of the host given to withApiHost.
        System.setProperty(Insu.API_HOST_PROPERTY, "http://127.0.0.1:" + mServer.getAddress().getPort());
        Insu.init(RuntimeEnvironment.getApplication())
                .withApiHost("http://api.example:8080")
                .withInterceptor(new LoggingInterceptor())
                .withInterceptor(new HeaderInterceptor("1.3.0"))
                .configure();
    }

    @After
    public void tearDown() {
        mServer.stop(0);
        // Clearing the property keeps the local address from reaching later test classes.
        System.clearProperty(Insu.API_HOST_PROPERTY);
    }

    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        // Polls for up to five seconds: each round runs the main-looper work so callbacks posted
        // there can run, then sleeps 10 ms while the network thread goes on.
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no callback");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * utilcode's ToastUtils puts the text into a view of its own.
     */
    private static String latestToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void successGetsTheWholeBodyOfAGetWithParamsAndToken() {
        // The stored login token is sent as the request's token header.
        InsuPreference.setSpString(SpElements.LOGIN_TOKEN.name(), "t-1");
        mReply = "{\"code\":200,\"msg\":\"登录成功\",\"token\":\"t-2\"}";
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("tel", "13800138000");

        RestClient.builder()
                .urlRequestType(RequestType.LOGIN)
                .params(params)
                .success((response, code, msg) -> mCalls.add("success " + response + " " + msg))
                .error((code, msg) -> mCalls.add("error"))
                .build()
                .get();

        await(() -> !mCalls.isEmpty());
        assertEquals(List.of("success " + mReply + " 登录成功"), mCalls);
        // With GET the params go into the query string and the body stays empty, hence the two
        // spaces in the recorded line.
        assertEquals(List.of("GET /drugs/login?tel=13800138000  token=t-1 version=1.3.0"), mRequests);
    }

    @Test
    public void aReplyCodeOtherThan200GoesToError() {
        mReply = "{\"code\":500,\"msg\":\"患者不存在\"}";

        RestClient.builder()
                .urlRequestTypeAndInt(RequestType.drugs_drug, 17)
                .raw(JSONUtils.jsonString2Bean("{\"tel\":" + 13800138000L + "}", Object.class))
                .success((response, code, msg) -> mCalls.add("success"))
                .error((code, msg) -> mCalls.add("error " + code + " " + msg))
                .build()
                .post();
        await(() -> !mCalls.isEmpty());
        assertEquals(List.of("error 500 患者不存在"), mCalls);
        // Only the first request is checked here, with the header part cut off the recorded line.
        assertEquals("POST /drugs/drug/17 {\"tel\":13800138000}", mRequests.get(0).replaceAll(" token=.*", ""));

        // the logout model posts a form behind a loading dialog and shows the server's refusal
        List<Boolean> loggedOut = new ArrayList<>();
        LoginOutModleImpl modle = new LoginOutModleImpl();
        modle.setIPresenter(new LogoutPresenter(loggedOut));
        mReply = "{\"code\":401,\"msg\":\"登录已过期\"}";
        // outlogin shows the loading dialog at once and posts the form; the 401 reply then
        // dismisses it, calls the presenter's loginout and shows the server's message as a toast.
        modle.outlogin(Robolectric.buildActivity(NotificationActivity.class).setup().get());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await(() -> !loggedOut.isEmpty());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(mRequests.get(1).startsWith("POST /user/loginOut loginFlag=An"));
        assertEquals("登录已过期", latestToast());
    }

    @Test
    public void anUnreachableServerGoesToFailureOrANetworkToast() throws Exception {
        // A socket bound to a free port and closed straight away leaves a port with no listener,
        // so the connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty(Insu.API_HOST_PROPERTY, "http://127.0.0.1:" + closed.getLocalPort());
        }

        RestClient.builder()
                .urlRequestType(RequestType.drugs_del)
                .success((response, code, msg) -> mCalls.add("success"))
                .failure(() -> mCalls.add("failure"))
                .build()
                .get();
        await(() -> !mCalls.isEmpty());
        // With a failure callback set, only that callback runs.
        assertEquals(List.of("failure"), mCalls);

        // With no callbacks set at all, the client shows the NETWORK_ERROR text as a toast
        // instead.
        RestClient.builder().urlRequestType(RequestType.drugs_del).build().get();
        await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals(CoreGloabals.NETWORK_ERROR, latestToast());
    }

    /**
     * Records each loginout result so the test can wait for the logout reply; outlogin is left
     * empty.
     */
    private static class LogoutPresenter implements SetupContract.IPresenter {
        private final List<Boolean> mResults;

        LogoutPresenter(List<Boolean> results) {
            mResults = results;
        }

        @Override
        public void outlogin(android.content.Context context) {
        }

        @Override
        public void loginout(boolean isLoginOut) {
            mResults.add(isLoginOut);
        }
    }
}
