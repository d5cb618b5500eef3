package com.bytedance.sdk.openadsdk.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.core.AdEventUploader;
import com.bytedance.sdk.openadsdk.event.cache.CachedEventLogger;
import com.ss.stub.AppLogCollector;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CachedEventLoggerTest {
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

    @Test
    public void loggedEventIsUploadedInABatch() throws Exception {
        CachedEventLogger.getInstance().log(() -> {
            try {
                return new JSONObject().put("event", "show").put("ad_id", "901-0");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        for (int i = 0; i < 500 && collector.received.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(1, collector.received.size());
        String body = new String(collector.received.get(0).body, "UTF-8");
        assertTrue(body, body.contains("\"ad_id\":\"901-0\""));
    }
}
