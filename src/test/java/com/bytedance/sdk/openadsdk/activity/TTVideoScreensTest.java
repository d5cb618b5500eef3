package com.bytedance.sdk.openadsdk.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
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
import com.bytedance.sdk.openadsdk.downloadnew.a.DownloadBootstrap;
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
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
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
        return showRewardedAd(events, ad -> { });
    }

    /** As above; before the ad is shown, {@code before} may change it. */
    static TTRewardVideoActivity showRewardedAd(List<String> events, java.util.function.Consumer<TTRewardVideoAd> before)
            throws Exception {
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
        before.accept(ad);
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
    public void downloadAdOnTheRewardedScreenBindsItsDownloadAndTellsTheHostsListener() throws Exception {
        List<String> states = new ArrayList<>();
        TTRewardVideoActivity screen = showRewardedAd(new ArrayList<>(), ad -> {
            k info = ((com.bytedance.sdk.openadsdk.core.TTRewardVideoAdImpl) ad).getAdInfo();
            info.h("32");
            info.i("{}");
            info.k(com.bytedance.sdk.openadsdk.TTAdConstant.INTERACTION_TYPE_DOWNLOAD);
            com.bytedance.sdk.openadsdk.core.d.b appInfo = new com.bytedance.sdk.openadsdk.core.d.b();
            appInfo.b("http://127.0.0.1:9/ad32.apk");
            appInfo.d("com.example.other");
            info.a(appInfo);
            ad.setDownloadListener(new com.bytedance.sdk.openadsdk.TTAppDownloadListener() {
                public void onIdle() { states.add("idle"); }
                public void onDownloadActive(long total, long current, String file, String app) { states.add("active"); }
                public void onDownloadPaused(long total, long current, String file, String app) { states.add("paused"); }
                public void onDownloadFailed(long total, long current, String file, String app) { states.add("failed"); }
                public void onDownloadFinished(long total, String file, String app) { states.add("finished"); }
                public void onInstalled(String file, String app) { states.add("installed"); }
            });
        });
        // the screen's download controller binds the ad to the download library, whose state reaches the host
        for (int i = 0; i < 200 && states.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.appDownloadController instanceof com.bytedance.sdk.openadsdk.downloadnew.a.b_2);
        assertEquals("idle", states.get(0));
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

    @Test
    public void downloadAdClickStartsItsDownloadThroughTheDownloadLibrary() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // on wifi the download starts without asking; saved in the app's private data, it needs no storage permission
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // a feed ad loaded as the app does, made a download ad before its views are registered
        TTAdSdk.init(app, new TTAdConfig.Builder().appId("5001").appName("test").build());
        List<com.bytedance.sdk.openadsdk.TTFeedAd> loaded = new ArrayList<>();
        TTAdSdk.getAdManager().createAdNative(app).loadFeedAd(new AdSlot.Builder().setCodeId("906").build(),
                new TTAdNative.FeedAdListener() {
                    public void onError(int code, String message) { throw new AssertionError(message); }
                    public void onFeedAdLoad(List<com.bytedance.sdk.openadsdk.TTFeedAd> ads) { loaded.addAll(ads); }
                });
        for (int i = 0; i < 500 && loaded.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        String downloadPath = DownloadBootstrap.downloadPath;
        DownloadBootstrap.downloadPath = new File(Environment.getDataDirectory(), "ad").getPath();
        k ad = ((com.bytedance.sdk.openadsdk.core.TTFeedAdImpl) loaded.get(0)).getAdInfo();
        ad.h("31");
        ad.i("{}");
        ad.k(com.bytedance.sdk.openadsdk.TTAdConstant.INTERACTION_TYPE_DOWNLOAD);
        com.bytedance.sdk.openadsdk.core.d.b appInfo = new com.bytedance.sdk.openadsdk.core.d.b();
        appInfo.b("http://127.0.0.1:9/ad31.apk");
        appInfo.d("com.example.other");
        appInfo.c("Game");
        ad.a(appInfo);
        View button = new View(app);
        loaded.get(0).registerViewForInteraction(new android.widget.FrameLayout(app),
                java.util.Collections.singletonList(button), null, null);
        // the SDK's settings fold into the downloader's one blank (hidden) key, which the download's open-config
        // check then reads as on and fails on (README): taken off for the click
        Object blankKey = com.ss.android.socialbase.downloader.setting.ConfigManager.getGlobalJson().remove("");
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.ss.android.socialbase.downloader.setting.ConfigManager.getGlobalJson().putOpt("", blankKey);

        assertNull(shadowOf(app).getNextStartedActivity());
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(com.ss.android.socialbase.downloader.downloader.DownloadService.class.getName(),
                download.getComponent().getClassName());
        // the service runs the task to its end (nothing listens on the port): leave no task behind (ids are all alike)
        org.robolectric.android.controller.ServiceController<?> service = Robolectric.buildService(
                com.ss.android.socialbase.downloader.downloader.DownloadService.class, download).create().startCommand(0, 1);
        int id = com.ss.android.socialbase.downloader.downloader.DownloadEnvironment.getDownloadId(
                "http://127.0.0.1:9/ad31.apk", DownloadBootstrap.downloadPath);
        com.ss.android.socialbase.downloader.downloader.DownloadManager2 downloads =
                com.ss.android.socialbase.downloader.downloader.DownloadManager2.getInstance(app);
        for (int i = 0; i < 100 && downloads.getStatus(id) != -1; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        service.destroy();
        downloads.removeDownload(id);
        DownloadBootstrap.downloadPath = downloadPath;
    }
}
