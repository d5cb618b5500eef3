package com.hanbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.core.AdEventUploader;
import com.bytedance.sdk.openadsdk.core.d.r;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.offline.OfflineResourceCache;
import com.bytedance.sdk.openadsdk.stats.EventReporter;
import com.bytedance.sdk.openadsdk.stats.event.BaseEvent;
import com.ss.stub.AppLogCollector;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The ad SDK core: ad events and stats events reach the event collector (stand-in on loopback); a playable ad's
 * resource package is downloaded and unpacked into the offline cache.
 */
@RunWith(RobolectricTestRunner.class)
public class AdCoreTest {
    private AppLogCollector collector;

    @Before
    public void setUp() throws Exception {
        collector = new AppLogCollector(0);
        System.setProperty(AdEventUploader.SERVER_URL_PROPERTY, collector.host() + "/api/ad/union/sdk/stats/");
        TTAdSdk.init(RuntimeEnvironment.getApplication(), new TTAdConfig.Builder().appId("5001").build());
    }

    @After
    public void tearDown() {
        System.clearProperty(AdEventUploader.SERVER_URL_PROPERTY);
        collector.stop();
    }

    /** Waits for one upload and checks that it holds one event (the keys are hidden strings, blank here). */
    private void awaitOneEventUploaded() throws Exception {
        for (int i = 0; i < 500 && collector.received.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(1, collector.received.size());
        JSONObject batch = new JSONObject(new String(collector.received.get(0).body, "UTF-8"));
        assertEquals(batch.toString(), 1, batch.getJSONArray(batch.keys().next()).length());
    }

    @Test
    public void adShowEventIsUploaded() throws Exception {
        AdInfo ad = new AdInfo();
        ad.h("7301");
        com.bytedance.sdk.openadsdk.c.d.a(RuntimeEnvironment.getApplication(), ad, "rewarded_video", new HashMap<>());
        awaitOneEventUploaded();
    }

    @Test
    public void statsEventIsUploadedInABatch() throws Exception {
        EventReporter.getInstance().reportEvent(BaseEvent.create().setEventName("sdk_start").setCount(3));
        awaitOneEventUploaded();
    }

    @Test
    public void playableResourcePackageIsDownloadedAndUnpacked() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("page7301/index.html"));
            out.write("<html>playable</html>".getBytes(StandardCharsets.UTF_8));
        }
        byte[] body = zip.toByteArray();
        HttpServer origin = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        origin.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        origin.start();
        try {
            AdInfo ad = new AdInfo();
            ad.h("7301");
            ad.i("{}");
            r policy = new r();
            policy.b("http://127.0.0.1:" + origin.getAddress().getPort() + "/playable.zip");
            ad.a(policy);
            Boolean[] result = new Boolean[1];
            OfflineResourceCache.getInstance().download(ad, ok -> result[0] = ok);
            for (int i = 0; i < 500 && (result[0] == null || collector.received.size() < 2); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals(Boolean.TRUE, result[0]);
            Context context = RuntimeEnvironment.getApplication();
            File page = new File(context.getExternalCacheDir(), "page7301/index.html");
            File internal = new File(context.getCacheDir(), "page7301/index.html");
            assertTrue(page.isFile() || internal.isFile());
            // the start and success reports went out as ad events
            assertEquals(2, collector.received.size());
        } finally {
            origin.stop(0);
        }
    }
}
