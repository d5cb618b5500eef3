package com.bytedance.sdk.openadsdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.core.AdLoader;
import com.bytedance.sdk.openadsdk.core.d.k;
import com.bytedance.stubs.AdServerStub;
import com.hanbridge.MainActivity;
import com.valdevan.games.free.merge.building.android.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TTVideoScreensTest {
    private AdServerStub server;

    @Before
    public void setUp() throws Exception {
        server = new AdServerStub();
        System.setProperty(AdLoader.SERVER_URL_PROPERTY, server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty(AdLoader.SERVER_URL_PROPERTY);
        server.close();
    }

    /** Loads a rewarded ad from the ad server stand-in and shows it from a host screen; returns the reward screen. */
    public static TTRewardVideoActivity showRewardedAd(List<String> events) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TTAdSdk.init(app, new TTAdConfig.Builder().appId("5001").appName("test").build());
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(app);
        List<TTRewardVideoAd> loaded = new ArrayList<>();
        adNative.loadRewardVideoAd(new AdSlot.Builder().setCodeId("904").build(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                throw new AssertionError(code + " " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                loaded.add(ad);
            }

            @Override
            public void onRewardVideoCached() {
            }
        });
        for (int i = 0; i < 500 && loaded.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        TTRewardVideoAd ad = loaded.get(0);
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            public void onAdShow() { events.add("show"); }
            public void onAdVideoBarClick() { events.add("click"); }
            public void onAdClose() { events.add("close"); }
            public void onVideoComplete() { events.add("complete"); }
            public void onVideoError() { events.add("error"); }
            public void onRewardVerify(boolean verify, int amount, String name) { events.add("reward"); }
            public void onSkippedVideo() { events.add("skip"); }
        });
        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        ad.showRewardVideoAd(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(TTRewardVideoActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(TTRewardVideoActivity.class, started).setup().visible().get();
    }

    @Test
    public void rewardedAdOpensItsScreenWhichTellsTheListener() throws Exception {
        List<String> events = new ArrayList<>();
        TTRewardVideoActivity screen = showRewardedAd(events);
        assertEquals("[show]", events.toString());

        screen.f(10000);
        screen.findViewById(R.id.ad_sdk_close).performClick();
        assertEquals("[show, reward, close]", events.toString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void dislikePanelListsTheAdsFilterWords() throws Exception {
        TTRewardVideoActivity screen = showRewardedAd(new ArrayList<>());
        screen.adModel.a(new com.bytedance.sdk.openadsdk.FilterWord("1", "Not interested"));
        screen.showDislikeDialog();
        assertEquals(View.VISIBLE, screen.dislikeDialog.getVisibility());
        ViewGroup words = (ViewGroup) screen.dislikeDialog.getChildAt(0);
        assertEquals("Not interested", ((TextView) words.getChildAt(0)).getText().toString());

        words.getChildAt(0).performClick();
        assertEquals(View.GONE, screen.dislikeDialog.getVisibility());
        assertTrue(screen.dislikeOptionChosen.get());
        assertEquals(View.VISIBLE, screen.dislikeToast.getVisibility());
    }

    @Test
    public void clickOnAnAdViewOpensTheTarget() {
        Application app = RuntimeEnvironment.getApplication();
        k ad = new k();
        ad.d("http://127.0.0.1/target");
        View view = new View(app);
        new com.bytedance.sdk.openadsdk.core.a.e(app, ad, "", 7).onClick(view);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1/target", opened.getDataString());
    }

    @Test
    public void drawAdClickStartsTheAppDownload() {
        Application app = RuntimeEnvironment.getApplication();
        com.bytedance.sdk.openadsdk.core.model.AdInfo ad = new com.bytedance.sdk.openadsdk.core.model.AdInfo();
        ad.k(com.bytedance.sdk.openadsdk.TTAdConstant.INTERACTION_TYPE_DOWNLOAD);
        com.bytedance.sdk.openadsdk.core.click.DrawClickHandler handler =
                new com.bytedance.sdk.openadsdk.core.click.DrawClickHandler(app, ad, "draw_ad", 9);
        handler.setDownloadHandler(com.bytedance.sdk.openadsdk.downloadnew.a_2.a(app, "http://127.0.0.1/app.apk", ad, "draw_ad"));
        handler.onClick(new View(app));
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals("http://127.0.0.1/app.apk", download.getDataString());
    }
}
