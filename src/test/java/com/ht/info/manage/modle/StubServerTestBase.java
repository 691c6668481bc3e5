package com.ht.info.manage.modle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.ht.info_core.app.Insu;
import com.ht.stub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/**
 * The app's model classes against the stand-in backend (com.ht.stub.ApiServer, freshly seeded for
 * each test), reached through the insu.api.host setting. Replies come on OkHttp's thread and are
 * handed to the main looper.
 */
public abstract class StubServerTestBase {

    protected ApiServer mServer;
    protected Activity mActivity;

    @Before
    public void startServer() throws IOException {
        mServer = ApiServer.start(0);
        System.setProperty(Insu.API_HOST_PROPERTY, "http://127.0.0.1:" + mServer.getPort());
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        mServer.stop();
        System.clearProperty(Insu.API_HOST_PROPERTY);
    }

    /**
     * Idles the main looper until the condition holds.
     */
    protected static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 5000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no callback");
            }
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
     * utilcode's ToastUtils puts the text into a view of its own.
     */
    protected static String latestToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }
}
