package com.hanbridge;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.core.AdEventUploader;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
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

import java.util.HashMap;

/** The ad SDK core: ad events and stats events reach the event collector (stand-in on loopback). */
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
}
