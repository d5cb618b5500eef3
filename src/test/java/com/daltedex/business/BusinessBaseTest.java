package com.daltedex.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.daltedex.business.func.apptracer.AppTracerImpl;
import com.daltedex.business.func.dmp.DmpData;
import com.daltedex.business.func.noah.eden.Activator;
import com.daltedex.business.func.noah.usage.UsageDataCollector;
import com.daltedex.business.func.noah.usage.UsageManager;
import com.daltedex.business.utils.DavinciHelper;
import com.daltedex.stub.BusinessServer;
import com.daltedex.tark.windmill.LuckyWindmill;
import com.hanbridge.MainActivity;
import com.umeng.analytics.MobclickAgent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/** The business base as App starts it: activation against the stand-in server, usage, tracing, DMP. */
@RunWith(RobolectricTestRunner.class)
public class BusinessBaseTest {
    private static BusinessServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new BusinessServer(0);
        System.setProperty(DavinciHelper.SERVER_PROPERTY, server.url());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(DavinciHelper.SERVER_PROPERTY);
        server.stop();
    }

    private static boolean awaitInit() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AtomicBoolean ok = new AtomicBoolean();
        bbase.Ext.initBBaseWidgets(new bbase.OnBBaseInitOKCallBack() {
            @Override
            public void initSuccess() {
                ok.set(true);
                done.countDown();
            }

            @Override
            public void initFail() {
                done.countDown();
            }
        });
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return ok.get();
    }

    /** Waits for the start's activation; activates again if an earlier start in this JVM had no server. */
    private static boolean activate() throws InterruptedException {
        if (awaitInit()) {
            return true;
        }
        bbase.Ext.setCurBBaseInitStatus(bbase.BBaseInitStatus.NONE);
        Activator.getInstance(RuntimeEnvironment.getApplication()).setActivating(false);
        return awaitInit();
    }

    @Test
    public void activationGetsTheServersTokenAndUsageIsSentWithIt() throws Exception {
        assertTrue(activate());
        assertEquals(bbase.BBaseInitStatus.COMPLETE, bbase.initStatus());
        assertEquals(server.token, bbase.getToken());

        bbase.usage().record("bbase_test_event", "on");
        bbase.usage().send();
        BusinessServer.Received upload = null;
        for (int i = 0; i < 100 && upload == null; i++) {
            for (BusinessServer.Received r : server.received) {
                if (r.path.equals("/usage") && r.body.contains("bbase_test_event")) {
                    upload = r;
                }
            }
            Thread.sleep(50);
        }
        assertNotNull(upload);
        assertEquals("Bearer " + bbase.getToken(), upload.authorization);
    }

    @Test
    public void tracerRecordsTheAppOpenAndASession() {
        List<String> ids = new CopyOnWriteArrayList<>();
        UsageManager.BBaseUsageRecordListener listener = (type, id, map) -> ids.add(id);
        bbase.usage().addUsageRecordListener(listener);
        // the tracer is a process-wide singleton: tie it to this test's Application
        AppTracerImpl tracer = (AppTracerImpl) bbase.tracer();
        tracer.unregister(RuntimeEnvironment.getApplication());
        try {
            tracer.register(RuntimeEnvironment.getApplication());
        } catch (ClassCastException hiddenKeys) {
            // reading back the last session fails on the blank (hidden) preference keys; see BBaseCore.init
        }
        Robolectric.buildActivity(MainActivity.class).setup().pause().stop();
        ShadowLooper.idleMainLooper();
        bbase.usage().removeUsageRecordListener(listener);
        assertFalse(bbase.tracer().getAppSessionId().isEmpty());
        assertFalse(ids.isEmpty());
    }

    /** The start sets Umeng going from the account's Umeng section; with Umeng records on, usage goes there too. */
    @Test
    public void usageRecordsReachUmeng() {
        UsageDataCollector.setUmengRecordEnable(true);
        try {
            bbase.usage().record("bbase_umeng_event", "on");
        } finally {
            UsageDataCollector.setUmengRecordEnable(false);
        }
        assertTrue(MobclickAgent.EVENTS.stream().anyMatch(
                e -> "bbase_umeng_event".equals(e.get("event_id")) && "on".equals(e.get("label"))));
    }

    @Test
    public void dmpKeepsTheGender() {
        bbase.dmp().recordGender(DmpData.Gender.FEMALE);
        assertEquals(DmpData.Gender.FEMALE, bbase.dmp().getGender());
        bbase.dmp().recordGender(null);
        assertEquals(DmpData.Gender.UNKNOWN, bbase.dmp().getGender());
    }

    @Test
    public void luckyWindmillSpinsAndAsksToTryAgainWhenNoAdComes() throws Exception {
        List<String> told = new CopyOnWriteArrayList<>();
        bbase.luckWind().showLuckWind(new LuckyWindmill.Listener() {
            public void onShow() { told.add("show"); }
            public void onAdsShow() { told.add("ads"); }
            public void onAdsClick() { told.add("click"); }
            public void onAdsClose() { told.add("close"); }
            public void onTryAgain() { told.add("again"); }
            public void onExit() { told.add("exit"); }
        }, false, 0);
        for (int i = 0; i < 100 && told.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(java.util.Collections.singletonList("again"), told);
    }
}
