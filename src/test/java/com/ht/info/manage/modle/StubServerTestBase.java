/*
 * Gives every model test a fresh stub server and an Activity to use as Context, plus helpers that
 * wait for callbacks on the main looper. startServer and stopServer bracket each test: the server
 * binds a free port and the app's host property points at it, and afterwards both are undone. The
 * HTTP helpers talk to the server directly, bypassing the app, to set up or read data, and logIn
 * uses them to store a session the way the app does. await and settle drive the main looper, where
 * replies are posted; without them no listener would ever run.
 */
package com.ht.info.manage.modle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ht.info.manage.bean.User;
import com.ht.info.manage.util.LoginStateUtil;
import com.ht.info_core.app.Insu;
import com.ht.info_core.app.SpElements;
import com.ht.info_core.util.JSONUtils;
import com.ht.info_core.util.storage.InsuPreference;
import com.ht.stub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/**
 * The app's model classes against the stand-in backend (com.ht.stub.ApiServer, freshly seeded for
 * each test), reached through the insu.api.host setting. Replies come on OkHttp's thread and are
 * handed to the main looper.
 */
public abstract class StubServerTestBase {

    /**
     * Replaced in every startServer, so no server state carries from one test to the next.
     */
    protected ApiServer mServer;
    protected Activity mActivity;

    @Before
    public void startServer() throws IOException {
        // Port 0 lets the system pick a free port, which getPort then reports.
        mServer = ApiServer.start(0);
        // Set before the Activity is built, so every request a model class makes reaches this
        // server.
        System.setProperty(Insu.API_HOST_PROPERTY, "http://127.0.0.1:" + mServer.getPort());
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        mServer.stop();
        // Cleared so the property does not outlive the server it pointed at.
        System.clearProperty(Insu.API_HOST_PROPERTY);
    }

    /**
     * What the server holds: a request straight to it, a JSON body when json is not null.
     */
    protected String http(String method, String path, String json) throws IOException {
        // The path is appended after a slash, so callers pass it without a leading one.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + mServer.getPort() + "/" + path).openConnection();
        c.setRequestMethod(method);
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        // HttpURLConnection throws IOException here on an error status, so a failed request fails
        // the test instead of returning an error body.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * A small picture uploaded as the app uploads a photo; the URL the server shows it at.
     */
    protected String uploadPicture() throws IOException {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 8 RGB image, encoded as PNG in memory.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", png);
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + mServer.getPort() + "/drugs/patient/upload").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The boundary "part" must match the delimiters written into the body below.
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=part");
        try (OutputStream out = c.getOutputStream()) {
            // The part headers are written as ISO-8859-1, one byte per character, around the raw
            // image bytes.
            out.write("--part\r\nContent-Disposition: form-data; name=\"file\"; filename=\"head.png\"\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            out.write(png.toByteArray());
            out.write("\r\n--part--\r\n".getBytes(StandardCharsets.ISO_8859_1));
        }
        try (InputStream in = c.getInputStream()) {
            // The reply's imgUrl is a path, so the server's own address is put in front of it.
            return "http://127.0.0.1:" + mServer.getPort()
                    + JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("imgUrl");
        }
    }

    /**
     * A real login with the code the server sent, stored as LoginActivity.loginSuccess stores it.
     */
    protected void logIn(String tel) throws IOException {
        // The code has to be requested first so that lastCode has one for this phone.
        http("GET", "drugs/getCode?tel=" + tel, null);
        String reply = http("GET", "drugs/login?tel=" + tel + "&code=" + mServer.lastCode(tel), null);
        // The user name is stored next to the session, as the app does at login.
        InsuPreference.setSpString(SpElements.LOGIN_USERNAME.name(), tel);
        LoginStateUtil.stateLogin(JSONUtils.jsonString2Bean(reply, User.class));
    }

    /**
     * Idles the main looper until the condition holds.
     */
    protected static void await(BooleanSupplier done) {
        // Five-second limit, after which a missing callback fails the test with "no callback".
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no callback");
            }
            // Runs the tasks posted to the main looper, then the short sleep gives the network
            // thread time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Lets the replies still on their way land: a screen that asks twice as it opens would
     * otherwise answer a later request with its first list.
     */
    protected static void settle() {
        // A fixed 300 ms of idling with no condition, for replies that no test waits on.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Inside a minute that no seeded dose is due at, and not in its last seconds: the doses a test
     * adds now and the app's run then share an HH:mm slot of their own.
     */
    protected static void withinOneMinute() throws IOException, InterruptedException {
        String seed;
        // The seed is read as plain text only to look for the current "HH:mm" in quotes.
        try (InputStream in = StubServerTestBase.class.getResourceAsStream("/com/ht/stub/seed.json")) {
            seed = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Keeps waiting while the clock is past second 40 or the current minute appears in the
        // seed.
        while (LocalTime.now().getSecond() > 40
                || seed.contains("\"" + LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")) + "\"")) {
            // Sleeps to about one second into the next minute: at second 45 it sleeps 16 s, and
            // the loop then checks the new minute again.
            Thread.sleep((61 - LocalTime.now().getSecond()) * 1000L);
        }
    }

    /**
     * utilcode's ToastUtils puts the text into a view of its own.
     */
    protected static String latestToast() {
        // The text is taken from the standard message view inside the toast's own view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}
