package com.bytedance.sdk.openadsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.sdk.adnet.AdNetManager;
import com.bytedance.sdk.adnet.config.ConfigFetcher;
import com.bytedance.sdk.openadsdk.core.AdEventUploader;
import com.bytedance.sdk.openadsdk.core.AdLoader;
import com.bytedance.sdk.openadsdk.multipro.prefs.ProcessSettingsClient;
import com.bytedance.sdk.openadsdk.net.NetworkConfig;
import com.bytedance.stubs.AdServerStub;
import com.ss.android.download.api.model.DownloadEventModel;
import com.ss.android.downloadlib.action.AdDownloadConfig;
import com.ss.stub.AppLogCollector;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class TTAdSdkTest {
    private AdServerStub server;
    private TTAdNative adNative;

    @Before
    public void setUp() throws Exception {
        server = new AdServerStub();
        System.setProperty(AdLoader.SERVER_URL_PROPERTY, server.url());
        Application app = RuntimeEnvironment.getApplication();
        TTAdSdk.init(app, new TTAdConfig.Builder().appId("5001").appName("test").build());
        adNative = TTAdSdk.getAdManager().createAdNative(app);
    }

    @After
    public void tearDown() {
        System.clearProperty(AdLoader.SERVER_URL_PROPERTY);
        server.close();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void sdkStartHandsTheNetworkLayerItsStackAndRoutesRequestsThroughTheConfigFetcher() {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("", 0).edit().clear().commit(); // the blank-named store other parts share
        TTAdSdk.init(app, new TTAdConfig.Builder().appId("5001").build());
        assertTrue(AdNetManager.getStackProvider() instanceof NetworkConfig);
        assertTrue(AdNetManager.getConfigFetcher() instanceof ConfigFetcher);
        assertTrue(ProcessSettingsClient.hasContext()); // the settings client reaches the shared provider
    }

    @Test
    public void feedAdsLoadFromTheAdServer() throws Exception {
        List<TTFeedAd> loaded = new ArrayList<>();
        adNative.loadFeedAd(new AdSlot.Builder().setCodeId("901").setAdCount(2).setImageAcceptedSize(640, 320)
                .build(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                throw new AssertionError(code + " " + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                loaded.addAll(ads);
            }
        });
        await(() -> !loaded.isEmpty());
        assertEquals(2, loaded.size());
        assertEquals("5001", server.requests().get(0).getString("appId"));
        TTFeedAd ad = loaded.get(1);
        assertEquals("Ad 1 for 901", ad.getTitle());
        assertEquals(640, ad.getImageList().get(0).getWidth());
        assertEquals(200, ad.getMediaExtraInfo().get("price"));
        assertEquals(TTAdConstant.INTERACTION_TYPE_LANDING_PAGE, ad.getInteractionType());
    }

    @Test
    public void feedAdClickGoesThroughTheSdksClickHandler() throws Exception {
        AppLogCollector collector = new AppLogCollector(0);
        System.setProperty(AdEventUploader.SERVER_URL_PROPERTY, collector.host() + "/stats");
        try {
            List<TTFeedAd> loaded = new ArrayList<>();
            adNative.loadFeedAd(new AdSlot.Builder().setCodeId("905").build(), new TTAdNative.FeedAdListener() {
                @Override
                public void onError(int code, String message) {
                    throw new AssertionError(code + " " + message);
                }

                @Override
                public void onFeedAdLoad(List<TTFeedAd> ads) {
                    loaded.addAll(ads);
                }
            });
            await(() -> !loaded.isEmpty());
            Application app = RuntimeEnvironment.getApplication();
            FrameLayout container = new FrameLayout(app);
            View title = new View(app);
            View button = new View(app);
            List<String> clicks = new ArrayList<>();
            loaded.get(0).registerViewForInteraction(container, Collections.singletonList(title),
                    Collections.singletonList(button), new TTNativeAd.AdInteractionListener() {
                        public void onAdClicked(View view, TTNativeAd ad) { clicks.add("click"); }
                        public void onAdCreativeClick(View view, TTNativeAd ad) { clicks.add("creative"); }
                        public void onAdShow(TTNativeAd ad) { }
                    });
            title.performClick();
            button.performClick();
            // the handler tells the listener, opens the ad's target and sends each click event to the event server
            assertEquals("[click, creative]", clicks.toString());
            assertEquals("http://127.0.0.1/905", shadowOf(app).getNextStartedActivity().getDataString());
            await(() -> collector.received.size() == 2);
        } finally {
            System.clearProperty(AdEventUploader.SERVER_URL_PROPERTY);
            collector.stop();
        }
    }

    @Test
    public void expressAdRendersAtTheSlotSize() throws Exception {
        List<float[]> rendered = new ArrayList<>();
        adNative.loadBannerExpressAd(new AdSlot.Builder().setCodeId("902").setExpressViewAcceptedSize(320, 50)
                .build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                throw new AssertionError(code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                ads.get(0).setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        assertNotNull(view);
                        rendered.add(new float[]{width, height});
                    }
                });
                ads.get(0).render();
            }
        });
        await(() -> !rendered.isEmpty());
        assertEquals(320f, rendered.get(0)[0], 0f);
    }

    @Test
    public void loadFailsWithoutAServerSetting() {
        System.clearProperty(AdLoader.SERVER_URL_PROPERTY);
        int[] error = {0};
        adNative.loadRewardVideoAd(new AdSlot.Builder().setCodeId("903").build(),
                new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        error[0] = code;
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    }

                    @Override
                    public void onRewardVideoCached() {
                    }
                });
        assertEquals(AdLoader.ERROR_NO_SERVER, error[0]);
    }

    @Test
    public void theSdkStartHandsTheDownloadLibrarysEventsToTheHostsLogger() {
        final List<DownloadEventModel> heard = new ArrayList<>();
        TTAdSdk.init(RuntimeEnvironment.getApplication(), new TTAdConfig.Builder().appId("5001").appName("test")
                .downloadEventLogger(new TTDownloadEventLogger() {
                    @Override
                    public void onV3Event(DownloadEventModel eventModel) {
                        heard.add(eventModel);
                    }

                    @Override
                    public void onEvent(DownloadEventModel eventModel) {
                        heard.add(eventModel);
                    }

                    @Override
                    public boolean shouldFilterOpenSdkLog() {
                        return false;
                    }
                }).build());
        DownloadEventModel event = new DownloadEventModel.Builder().setTag("ad").setLabel("click").build();
        AdDownloadConfig.getDownloadListener().onEvent(event);
        assertEquals(1, heard.size());
        assertEquals(event, heard.get(0));
    }

    @Test
    public void anAdImageIsFetchedOnceThenShownFromTheCache() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        AtomicInteger fetched = new AtomicInteger();
        HttpServer images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        images.createContext("/icon.png", exchange -> {
            fetched.incrementAndGet();
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        images.start();
        try {
            String url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
                    + images.getAddress().getPort() + "/icon.png";
            for (int i = 0; i < 2; i++) {
                ImageView view = new ImageView(RuntimeEnvironment.getApplication());
                com.bytedance.sdk.openadsdk.g.e.a(view.getContext()).a(url, view);
                await(() -> view.getDrawable() != null);
            }
            assertEquals(1, fetched.get());
        } finally {
            images.stop(0);
        }
    }
}
