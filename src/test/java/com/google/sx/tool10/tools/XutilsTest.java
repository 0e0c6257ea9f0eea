/*
 * Tests Xutils.get against a local HttpServer that returns a fixed body. A valid settings object
 * is parsed into a kJBean and cached raw with a timestamp. A body that is not such an object is
 * cached but fails, and an unreachable server fails without caching. The address reaches the code
 * through the tool10.settings.url system property, which the @After method clears. The last test
 * shows that launching the main activity fetches and caches the settings that the Mine page's
 * privacy entry later uses.
 */
package com.google.sx.tool10.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.util.SPUtils;
import com.google.sx.tool10.R;
import com.google.sx.tool10.Screens;
import com.google.sx.tool10.model.kJBean;
import com.google.sx.tool10.uiview.MainActivity;
import com.google.sx.tool10.uiview.MineActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class XutilsTest {

    private static final String SETTINGS = "{\"app\":\"mood\",\"versionName\":\"1.2\",\"versionCode\":12,\"type\":1,"
            + "\"yh\":\"http://127.0.0.1/yh\",\"kj\":\"http://127.0.0.1/kj\"}";

    private HttpServer server;

    /** Serves the body on 127.0.0.1 and points Jk's setting at it. */
    private void serve(String body) throws Exception {
        // The cache is cleared first, so any cached result afterwards came from this server.
        cache().clear();
        // Port 0 lets the system pick a free port, which getAddress reads back for the URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/settings", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // Sends status 200 with the exact body length as the response length.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("tool10.settings.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/settings");
    }

    @After
    public void stop() {
        System.clearProperty("tool10.settings.url");
        if (server != null) server.stop(0);
    }

    /** Calls Xutils.get and waits on the main looper for its answer: the bean, or null on onFail. */
    private static Object[] fetch() throws InterruptedException {
        // A one-slot array lets the anonymous listener store its answer. The slot stays null if no
        // callback arrives within the wait.
        Object[] answer = new Object[1];
        Xutils.get(new Xutils.OkListener() {
            @Override
            public void onSuccess(kJBean result) {
                answer[0] = result;
            }

            @Override
            public void onFail() {
                answer[0] = "fail";
            }
        });
        // Polls up to 500 rounds of 10 ms, about 5 seconds. Each round idles the main looper so a
        // callback posted there runs.
        for (int i = 0; i < 500 && answer[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return answer;
    }

    private static SPUtils cache() {
        return SPUtils.getInstance(Xutils.SP);
    }

    @Test
    public void fetchesAndCachesTheSettings() throws Exception {
        serve(SETTINGS);
        kJBean bean = (kJBean) fetch()[0];
        assertEquals("mood", bean.getApp());
        assertEquals("1.2", bean.getVersionName());
        assertEquals(Integer.valueOf(12), bean.getVersionCode());
        assertEquals(Integer.valueOf(1), bean.getType());
        assertEquals("http://127.0.0.1/yh", bean.getYh());
        assertEquals("http://127.0.0.1/kj", bean.getKj());
        // The raw body is stored under result exactly as served, and a positive time is stored
        // with it.
        assertEquals(SETTINGS, cache().getString("result", null));
        assertTrue(cache().getLong("time", 0) > 0);
    }

    @Test
    public void rejectedBodyIsCachedAndFails() throws Exception {
        // A JSON array is not a settings object: it is still cached raw, but the listener gets
        // onFail.
        serve("[1,2]");
        assertEquals("fail", fetch()[0]);
        assertEquals("[1,2]", cache().getString("result", null));
    }

    @Test
    public void serverDownFails() throws Exception {
        serve(SETTINGS);
        // Stopping the server before the call makes the request fail. serve cleared the cache, so
        // nothing is cached afterwards.
        server.stop(0);
        assertEquals("fail", fetch()[0]);
        assertNull(cache().getString("result", null));
    }

    @Test
    public void launcherCachesTheSettingsForThePrivacyPage() throws Exception {
        serve(SETTINGS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // Launching the main activity starts the settings fetch, and the loop waits until the raw
        // result appears in the cache.
        for (int i = 0; i < 500 && cache().getString("result", null) == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        MineActivity mine = Robolectric.buildActivity(MineActivity.class).setup().get();
        // The privacy entry then opens the web page with the kj address taken from the cached
        // settings.
        Screens.click(mine.findViewById(R.id.tv_ys));
        Intent started = shadowOf(mine).getNextStartedActivity();
        assertEquals("http://127.0.0.1/kj", started.getStringExtra("kj"));
    }
}
