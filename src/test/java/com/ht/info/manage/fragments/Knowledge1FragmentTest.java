package com.ht.info.manage.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ht.info.manage.R;
import com.ht.info.manage.bean.Knowleage1Bean;
import com.ht.stub.ApiServer;
import com.ht.info_core.activities.ProxyActivity;
import com.ht.info_core.app.Insu;
import com.ht.info_core.fragments.InsuFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The patient's 健康常识 tab: the articles of the stub server, newest first, each row opening its
 * detail screen with the row's article.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Knowledge1FragmentTest {

    public static class KnowledgeScreen extends ProxyActivity {
        @Override
        public InsuFragment setRootFragment() {
            return new Knowledge1Fragment();
        }
    }

    private ApiServer mServer;

    @Before
    public void setUp() throws Exception {
        mServer = ApiServer.start(0);
        System.setProperty(Insu.API_HOST_PROPERTY, "http://127.0.0.1:" + mServer.getPort() + "/");
        Insu.init(RuntimeEnvironment.getApplication()).configure();
    }

    @After
    public void tearDown() {
        System.clearProperty(Insu.API_HOST_PROPERTY);
        mServer.stop();
    }

    private static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_title) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    @Test
    public void articlesAreListedNewestFirstAndOpenTheTappedOne() throws Exception {
        KnowledgeScreen screen = Robolectric.buildActivity(KnowledgeScreen.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rc_order);
        long end = System.currentTimeMillis() + 5000;
        while (rows(list).size() < 3 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        List<View> rows = rows(list);
        assertEquals(3, rows.size());
        assertEquals("糖尿病患者的运动建议", ((TextView) rows.get(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("高血压患者的日常饮食", ((TextView) rows.get(2).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("少盐少油，多吃蔬菜水果。", ((TextView) rows.get(2).findViewById(R.id.tv_content)).getText().toString());

        rows.get(1).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        Knowleage1Bean article = (Knowleage1Bean) next.getSerializableExtra("data-jump");
        assertEquals("如何按时服药", article.getName());
        assertEquals(Integer.valueOf(2), article.getId());
    }
}
