package com.eldedor.android.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.eldedor.android.mediation.api.LoadMaterialCallBack;
import com.eldedor.android.mediation.http.HttpCmd;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.sdk.MediationManager;
import com.eldedor.android.mediation.sdk.policy.EventTable;
import com.eldedor.stubs.ConfigServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

/**
 * The resume material of the account config (1004) is shown when the app comes back from the background.
 * Its own sandbox (instrumentedPackages), so that the App started here is the one the mediation layer follows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.eldedor.android.mediation.wrapper")
public class ResumePopupTest {

    @Test
    public void resumeMaterialShowsWhenTheAppComesBack() throws Exception {
        MediationManager manager = MediationManager.getInstance();
        manager.registerPlatform("fake");
        manager.registerLoaderType("fake_popup", (spaceId, placement, size) -> new LoadImpl(spaceId, placement, MediationTest.FAKE) {
            public void requestMediation(Context context, int count) {
                for (int i = 0; i < count; i++) onLoadSucceed(new MediationTest.FakePopup());
            }
            public int getSSPId() { return 1; }
        });
        MediationManager.sPolicyControl.replacePolicies(Collections.emptyList());
        try (ConfigServerStub server = new ConfigServerStub()) {
            System.setProperty(HttpCmd.HOST_PROPERTY, server.host());
            server.put("/mediation/config", "{\"spaces\":[{\"id\":1004,\"loaders\":[{\"type\":\"fake_popup\",\"placement\":\"r1\"}]}]}");
            manager.fetchMediationConfig();
            for (int i = 0; i < 200 && !manager.allowInventory(1004); i++) Thread.sleep(20);
        } finally {
            System.clearProperty(HttpCmd.HOST_PROPERTY);
        }
        final boolean[] done = {false};
        manager.requestMaterial(1004, new LoadMaterialCallBack() {
            public void onFinished() { done[0] = true; }
            public void onFailed() { done[0] = true; }
        }, null);
        assertTrue(MediationTest.await(done));

        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        long day = TimeUnit.DAYS.toMillis(1);
        screen.pause().stop();
        assertEquals(0, MediationManager.sPolicyControl.countKeyedInWindow(EventTable.Impression, 1004, "fake_popup", "r1", day));
        screen.restart();
        assertEquals(1, MediationManager.sPolicyControl.countKeyedInWindow(EventTable.Impression, 1004, "fake_popup", "r1", day));
    }
}
