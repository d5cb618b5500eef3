package com.hanbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.daltedex.ads.naga.NagaAdLoader;
import com.daltedex.ads.naga.NagaAdSlot;
import com.daltedex.ads.naga.NagaAds;
import com.daltedex.ads.naga.NativeExpressAd;
import com.daltedex.ads.naga.RewardedVideoAd;
import com.daltedex.ads.naga.SplashAd;
import com.daltedex.ads.naga.R;
import com.daltedex.ads.naga.ui.AdClickHandler;
import com.daltedex.ads.naga.ui.AdData;
import com.daltedex.ads.naga.ui.AdDetails;
import com.daltedex.ads.naga.ui.AdError2;
import com.daltedex.ads.naga.ui.AdPayload;
import com.daltedex.ads.naga.ui.AdReport;
import com.daltedex.ads.naga.ui.AdSession;
import com.daltedex.ads.naga.ui.ImageAdView;
import com.daltedex.ads.naga.ui.ImageLoader;
import com.daltedex.ads.naga.ui.PluginManager;
import com.daltedex.ads.naga.ui.PluginResult;
import com.daltedex.ads.naga.ui.PluginResultHandler;
import com.daltedex.ads.naga.ui.ResponseParser;
import com.daltedex.ads.naga.ui.VideoAdView3;
import com.daltedex.ads.naga.ui.VideoPlayerCallback;
import com.daltedex.ads.naga.ui.VideoStateListener2;
import com.daltedex.ads.stub.NagaAdServerStub;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The naga ad SDK as App starts it, loading from the loopback stand-in ad server. */
@RunWith(RobolectricTestRunner.class)
public class NagaAdsTest {

    /** Records the first answer of a load. */
    static class Answer implements NagaAdLoader.RewardedVideoAdListener, NagaAdLoader.NativeExpressAdListener,
            NagaAdLoader.SplashAdListener, NativeExpressAd.ExpressAdInteractionListener {
        Integer errorCode;
        List<NativeExpressAd> expressAds;
        Integer renderFail;

        @Override public void onError(int code, String message) { errorCode = code; }
        @Override public void onRewardedVideoAdLoaded(RewardedVideoAd ad) { }
        @Override public void onRewardedVideoAdCached() { }
        @Override public void onNativeExpressAdLoad(List<NativeExpressAd> ads) { expressAds = ads; }
        @Override public void onSplashAdLoaded(SplashAd ad) { }
        @Override public void onAdClicked(View view) { }
        @Override public void onAdShow(View view) { }
        @Override public void onRenderFail(View view, String message, int code) { renderFail = code; }
        @Override public void onRenderSuccess(View view, float width, float height) { }
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static NagaAdSlot slot() {
        return new NagaAdSlot.Builder().placementId("p1").placementItemIds("i1").mediaExtra("{\"s\":1}")
                .rewardAmount(5).rewardName("coin").build();
    }

    @After
    public void clearServer() {
        System.clearProperty(AdReport.SERVER_PROPERTY);
    }

    @Test
    public void rewardedVideoRequestReachesTheServerAndItsAdIsParsed() throws Exception {
        try (NagaAdServerStub server = new NagaAdServerStub()) {
            System.setProperty(AdReport.SERVER_PROPERTY, server.url());
            Answer answer = new Answer();
            NagaAds.createAdLoader(RuntimeEnvironment.getApplication()).loadRewardedVideoAd(slot(), answer);
            await(() -> answer.errorCode != null);

            Map<String, String> request = server.requests().get(0);
            assertEquals("16", request.get("adType"));
            assertEquals("p1", request.get("placementId"));
            assertEquals("i1", request.get("placementItemIds"));
            assertEquals("5", request.get("rewardAmount"));
            assertEquals("coin", request.get("rewardName"));
            // the ad is parsed, but its media fields are hidden names in this copy: no media to cache
            assertEquals(Integer.valueOf(AdError2.MEDIA_LOAD_FAILED.code), answer.errorCode);
        }
    }

    @Test
    public void withoutAServerTheLoadFails() throws Exception {
        Answer answer = new Answer();
        NagaAds.createAdLoader(RuntimeEnvironment.getApplication()).loadRewardedVideoAd(slot(), answer);
        await(() -> answer.errorCode != null);
        assertEquals(Integer.valueOf(AdError2.INVALID_AD.code), answer.errorCode);
    }

    @Test
    public void nativeExpressAdLoadsAndItsRenderReportsTheMissingView() throws Exception {
        try (NagaAdServerStub server = new NagaAdServerStub()) {
            System.setProperty(AdReport.SERVER_PROPERTY, server.url());
            Answer answer = new Answer();
            NagaAds.createAdLoader(RuntimeEnvironment.getApplication()).loadNativeExpressAd(slot(), answer);
            await(() -> answer.expressAds != null || answer.errorCode != null);
            assertEquals("4", server.requests().get(0).get("adType"));
            assertEquals(1, answer.expressAds.size());

            NativeExpressAd ad = answer.expressAds.get(0);
            ad.setExpressInteractionListener(answer);
            ad.render();
            // no view is made for an ad whose (hidden) creative type is blank
            assertEquals(Integer.valueOf(AdError2.AD_VIEW_CREATE_FAILED.code), answer.renderFail);
        }
    }

    @Test
    public void splashWithoutACachedAdFailsAndRefreshesTheCache() throws Exception {
        try (NagaAdServerStub server = new NagaAdServerStub()) {
            System.setProperty(AdReport.SERVER_PROPERTY, server.url());
            Answer answer = new Answer();
            NagaAds.createAdLoader(RuntimeEnvironment.getApplication()).loadSplashAd(slot(), answer);
            await(() -> answer.errorCode != null && !server.requests().isEmpty());
            assertEquals(Integer.valueOf(AdError2.NO_CACHE.code), answer.errorCode);
            assertEquals("32", server.requests().get(0).get("adType"));
        }
    }

    @Test
    public void aBrokenAdEntryIsSkippedAndTheOthersKeepTheirPosition() {
        AdPayload payload = new ResponseParser(AdSession.createSession())
                .parse("{\"XBlM\":{\"XQ9M\":[\"x\"]},\"WAVL\":[\"not json\",\"{\\\"\\\":{}}\"]}");
        assertEquals(1, payload.ads.size());
        assertEquals(2, payload.ads.get(0).status);
        assertNotNull(payload.listHolder);
        assertEquals("x", payload.listHolder.items.get(0));
    }

    /** An express ad's template T0 shows its download state on the CTA the first commit wrote for it. */
    @Test
    public void expressTemplateCtaShowsThePausedDownload() {
        ImageAdView view = new ImageAdView(RuntimeEnvironment.getApplication());
        view.adData = new AdData();
        view.adData.endCardInfo = new AdDetails();
        view.inflateLayout(0);
        view.ctaButton.onDownloadPaused(50, 100);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.__naga__creative_continue_download),
                view.ctaButton.getText().toString());
    }

    /** A native ad's cached video is put in the media view with the holder's play-state listener. */
    @Test
    public void nativeVideoGetsItsPlayStateListener() {
        AdClickHandler holder = new AdClickHandler();
        AdSession session = AdSession.createSession();
        session.request = new AdData();
        session.request.endCardInfo = new AdDetails();
        new VideoPlayerCallback(holder, new VideoAdView3(RuntimeEnvironment.getApplication()), session).onReady();
        assertEquals(holder, ((VideoStateListener2) holder.videoView.listeners.get(0)).viewHolder);
    }

    /** App's start sets the plugin manager going: a loaded plugin gets its message at the next load's check. */
    @Test
    public void aLoadedPluginIsToldAtTheNextLoad() {
        List<String> messages = new ArrayList<>();
        new PluginResultHandler(PluginManager.Holder.INSTANCE).onPluginResult(new PluginResult("p", messages::add));
        NagaAds.createAdLoader(RuntimeEnvironment.getApplication()).loadBannerAd(slot(), null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, messages.size());
    }

    /** An image ad's picture (ImageAdView2: a persistent image) is fetched once into the SDK's disk cache. */
    @Test
    public void aPersistentAdImageIsFetchedOnceIntoTheDiskCache() throws Exception {
        List<String> fetched = new ArrayList<>();
        HttpServer media = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        media.createContext("/", exchange -> {
            fetched.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, 4);
            exchange.getResponseBody().write(new byte[]{1, 2, 3, 4});
            exchange.close();
        });
        media.start();
        try {
            for (int i = 0; i < 2; i++) {
                ImageLoader loader = new ImageLoader(RuntimeEnvironment.getApplication());
                loader.persistent = true;
                loader.url = "http://127.0.0.1:" + media.getAddress().getPort() + "/ad.png";
                // the view gets the error picture when the load ends: these bytes are no picture to show
                loader.errorDrawable = new ColorDrawable();
                ImageView view = new ImageView(RuntimeEnvironment.getApplication());
                loader.load(view);
                await(() -> view.getDrawable() != null);
            }
            assertEquals(java.util.Collections.singletonList("/ad.png"), fetched);
        } finally {
            media.stop(0);
        }
    }
}
