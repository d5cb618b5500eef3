package com.eldedor.android.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.eldedor.android.mediation.api.IPopupMaterial;
import com.eldedor.android.mediation.api.LoadMaterialCallBack;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.IPlatform;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.PopupMaterialImpl;
import com.eldedor.android.mediation.sdk.MediationManager;
import com.eldedor.android.mediation.sdk.policy.EventTable;
import com.eldedor.android.mediation.sdk.policy.PolicyConfig;

import com.eldedor.android.mediation.http.HttpCmd;
import com.eldedor.android.mediation.sdk.commonres.CommonResLoader;
import com.eldedor.android.mediation.sdk.commonres.FunctionConfigParser;
import com.bytedance.stubs.AdServerStub;
import com.eldedor.android.mediation.api.IEmbeddedMaterial;
import com.eldedor.android.mediation.api.ISplashListener;
import com.eldedor.android.mediation.impl.tt.TTPlatform;
import com.eldedor.stubs.ConfigServerStub;
import com.qq.e.comm.managers.GDTADManager;

import android.app.Activity;
import android.widget.FrameLayout;


import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MediationTest {
    static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    /** A network whose every request fills at once with popup ads. */
    static final IMaterialLoaderType FAKE = new IMaterialLoaderType() {
        public String getName() { return "fake_popup"; }
        public boolean supportMultiFloor() { return false; }
        public IPlatform getPlatform() {
            return new IPlatform() {
                public String getName() { return "fake"; }
                public String getVersion() { return "1.0"; }
            };
        }
    };

    static class FakePopup extends PopupMaterialImpl {
        public boolean showAsPopup() { onSSPShown(); return true; }
        public int getMaterialType() { return 1; }
    }

    static ConfigServerStub server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new ConfigServerStub();
        System.setProperty(HttpCmd.HOST_PROPERTY, server.host());
    }

    @AfterClass
    public static void stopServer() {
        System.clearProperty(HttpCmd.HOST_PROPERTY);
        server.close();
    }

    static void start() {
        MediationManager.DataCollect collect = new MediationManager.DataCollect() {
            public void recordData(String event, Map<String, Object> params) { events.add(event); }
            public void recordInternalData(String event, Map<String, Object> params) { events.add(event); }
        };
        MediationManager.init(RuntimeEnvironment.getApplication(), collect, false);
        // App's start (the business base) may have set the layer up already, with Carrack's collector
        MediationManager.sDataCollect = collect;
        MediationManager.getInstance().registerPlatform("fake");
        MediationManager.getInstance().registerLoaderType("fake_popup", (spaceId, placement, size) -> new LoadImpl(spaceId, placement, FAKE) {
            public void requestMediation(Context context, int count) {
                for (int i = 0; i < count; i++) onLoadSucceed(new FakePopup());
            }
            public int getSSPId() { return 1; }
        });
        MediationManager.sSettings.setMediationConfig("{\"version\":7,\"spaces\":[{\"id\":501,\"loaders\":[{\"type\":\"fake_popup\",\"placement\":\"p1\"}]},"
                + "{\"id\":502,\"loaders\":[{\"type\":\"fake_popup\",\"placement\":\"p2\"}]}]}");
        MediationManager.sPolicyControl.replacePolicies(Collections.emptyList());
    }

    static boolean await(boolean[] flag) throws InterruptedException {
        for (int i = 0; i < 200 && !flag[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return flag[0];
    }

    @Test
    public void popupSourceLoadsFetchesAndCountsTheImpression() throws Exception {
        start();
        MediationManager manager = MediationManager.getInstance();
        manager.createPopupSource(501);
        final boolean[] done = {false, false};
        manager.requestMaterial(501, new LoadMaterialCallBack() {
            public void onFinished() { done[0] = true; }
            public void onFailed() { done[0] = true; done[1] = true; }
        }, null);
        assertTrue(await(done));
        assertFalse(done[1]);
        assertTrue(manager.hasCache(501));

        IPopupMaterial popup = manager.fetchPopupMaterial(501);
        assertNotNull(popup);
        assertTrue(popup.showAsPopup());
        long day = TimeUnit.DAYS.toMillis(1);
        assertEquals(1, MediationManager.sPolicyControl.countKeyedInWindow(EventTable.Impression, 501, "fake_popup", "p1", day));

        // a policy that allows one impression a day now keeps the source from showing
        PolicyConfig cap = new PolicyConfig("cap", 1, 0, 0, 0L, 0, Collections.emptyList(), Collections.emptyList(), Collections.emptyList());
        MediationManager.sPolicyControl.replacePolicies(Collections.singletonList(cap));
        assertFalse(MediationManager.sPolicyControl.canShow("fake", 501, "fake_popup", "p1", new HashMap<>(), false));
        assertNull(manager.fetchPopupMaterial(501));
        assertTrue(events.contains("ssp"));
    }

    @Test
    public void unknownSourceFailsAtOnceWithNoTuError() {
        start();
        final boolean[] failed = {false};
        MediationManager.getInstance().requestMaterial(999, new LoadMaterialCallBack() {
            public void onFinished() { }
            public void onFailed() { failed[0] = true; }
        }, null);
        assertTrue(failed[0]);
        assertFalse(MediationManager.getInstance().allowInventory(999));
    }

    @Test
    public void functionConfigIsFetchedKeptAndItsServerErrorsRecorded() {
        start();
        server.put("/function/config", "{\"rules\":[]}");
        FunctionConfigParser ok = MediationManager.sFunctionConfigUpdater.loadConfig(701);
        assertEquals(0, ok.getConfigErrorCode());
        assertEquals("{\"rules\":[]}", MediationManager.sSettings.getFunctionConfig(701));
        assertTrue(server.requests().get(server.requests().size() - 1).startsWith("/function/config?"));

        server.fail("/function/config", 503);
        FunctionConfigParser failed = MediationManager.sFunctionConfigUpdater.loadConfig(702);
        assertEquals(503, failed.getConfigErrorCode());
        assertEquals(503, MediationManager.sSettings.getFunctionConfigErrorCode(702));
        assertEquals(1, MediationManager.sSettings.getFunctionConfigRequestTimes(702));
    }

    @Test
    public void commonResConfigIsKeptOrMarkedUnreachable() {
        start();
        CommonResLoader loader = new CommonResLoader(MediationManager.sSettings);
        server.put("/commonres/config", "{}");
        loader.fetchConfig();
        assertEquals("{}", MediationManager.sSettings.getCommonResConfig());
        server.fail("/commonres/config", 500);
        assertEquals(-2, loader.fetchConfig().getState());
    }

    @Test
    public void ttFeedSourceLoadsFromTheAdServerThroughTheMediationConfig() throws Exception {
        start();
        try (AdServerStub ads = new AdServerStub()) {
            System.setProperty(com.bytedance.sdk.openadsdk.core.AdLoader.SERVER_URL_PROPERTY, ads.url());
            server.put("/mediation/config", "{\"version\":3,\"networks\":{\"tt\":{\"app_id\":\"5001\"}},"
                    + "\"spaces\":[{\"id\":601,\"loaders\":[{\"type\":\"tt_feed\",\"placement\":\"901\"}]}]}");
            MediationManager manager = MediationManager.getInstance();
            manager.createEmbeddedSource(601, 1);
            manager.fetchMediationConfig();
            final boolean[] done = {false, false};
            for (int i = 0; i < 200 && !manager.allowInventory(601); i++) Thread.sleep(20);
            manager.requestMaterial(601, new LoadMaterialCallBack() {
                public void onFinished() { done[0] = true; }
                public void onFailed() { done[0] = true; done[1] = true; }
            }, null);
            assertTrue(await(done));
            assertFalse(done[1]);
            List<IEmbeddedMaterial> feed = manager.fetchEmbeddedMaterial(601);
            assertEquals(1, feed.size());
            assertEquals("Ad 0 for 901", feed.get(0).getTitle());
        } finally {
            System.clearProperty(com.bytedance.sdk.openadsdk.core.AdLoader.SERVER_URL_PROPERTY);
        }
    }

    @Test
    public void ttSplashIsLoadedAndAddedToTheHostContainer() throws Exception {
        start();
        try (AdServerStub ads = new AdServerStub()) {
            System.setProperty(com.bytedance.sdk.openadsdk.core.AdLoader.SERVER_URL_PROPERTY, ads.url());
            TTPlatform.start(RuntimeEnvironment.getApplication(), new org.json.JSONObject("{\"app_id\":\"5001\"}"));
            MediationManager.sSettings.setMediationConfig("{\"spaces\":[{\"id\":603,\"loaders\":[{\"type\":\"tt_splash\",\"placement\":\"903\"}]}]}");
            MediationManager manager = MediationManager.getInstance();
            manager.createSplashSource(603);
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            FrameLayout container = new FrameLayout(activity);
            final boolean[] presented = {false};
            manager.requestAndShowSplashMaterial(603, activity, container, new ISplashListener() {
                public void onPresent() { presented[0] = true; }
                public void onClick() { }
                public void onSkipOrFinish() { }
                public void onError() { }
            });
            assertTrue(await(presented));
            assertEquals(1, container.getChildCount());
        } finally {
            System.clearProperty(com.bytedance.sdk.openadsdk.core.AdLoader.SERVER_URL_PROPERTY);
        }
    }

    @Test
    public void tcSourcesStartTheGdtCommAndLoadFromTheAdServerOrFailWithNoFill() throws Exception {
        start();
        server.put("/mediation/config", "{\"version\":4,\"networks\":{\"tc\":{\"app_id\":\"7001\"}},"
                + "\"spaces\":[{\"id\":604,\"loaders\":[{\"type\":\"tc_unified\",\"placement\":\"904\"}]},"
                + "{\"id\":605,\"loaders\":[{\"type\":\"tc_express_strip\",\"placement\":\"905\"}]}]}");
        MediationManager manager = MediationManager.getInstance();
        manager.createEmbeddedSource(604, 1);
        manager.createStripSource(605);
        manager.fetchMediationConfig();
        for (int i = 0; i < 200 && !manager.allowInventory(605); i++) Thread.sleep(20);
        assertEquals("7001", GDTADManager.getInstance().getAppStatus().getAPPID());
        final boolean[] done = {false, false};
        manager.requestMaterial(604, new LoadMaterialCallBack() {
            public void onFinished() { done[0] = true; }
            public void onFailed() { done[0] = true; done[1] = true; }
        }, null);
        assertTrue(await(done));
        assertTrue(done[1]);
        assertFalse(manager.hasCache(604));
        assertEquals(1, MediationManager.sPolicyControl.countKeyedInWindow(EventTable.NoFill, 604, "tc_unified", "904", TimeUnit.DAYS.toMillis(1)));

        // with the ad server set, the native and the strip source each load the ad it sends for their position id
        try (AdServerStub ads = new AdServerStub()) {
            System.setProperty(com.bytedance.sdk.openadsdk.core.AdLoader.SERVER_URL_PROPERTY, ads.url());
            final boolean[] unified = {false, false}, strip = {false, false};
            manager.requestMaterial(604, new LoadMaterialCallBack() {
                public void onFinished() { unified[0] = true; }
                public void onFailed() { unified[0] = true; unified[1] = true; }
            }, null);
            manager.requestMaterial(605, new LoadMaterialCallBack() {
                public void onFinished() { strip[0] = true; }
                public void onFailed() { strip[0] = true; strip[1] = true; }
            }, null);
            assertTrue(await(unified) && await(strip));
            assertFalse(unified[1] || strip[1]);
            List<IEmbeddedMaterial> feed = manager.fetchEmbeddedMaterial(604);
            assertEquals(1, feed.size());
            assertEquals("Ad 0 for 904", feed.get(0).getTitle());
            FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
            assertTrue(manager.fetchStripMaterial(605).addStrip(container));
            assertEquals(1, container.getChildCount());
            assertEquals("7001", ads.requests().get(0).getString("appId"));
        } finally {
            System.clearProperty(com.bytedance.sdk.openadsdk.core.AdLoader.SERVER_URL_PROPERTY);
        }
    }
}
