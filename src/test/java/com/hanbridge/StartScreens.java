package com.hanbridge;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.daltedex.ads.naga.core.view.reward.RewardActivity;
import com.daltedex.ads.naga.ui.AdData;
import com.daltedex.ads.naga.ui.AdDetails;
import com.daltedex.ads.naga.ui.AdEventTracker;
import com.daltedex.ads.naga.ui.AdImage;
import com.daltedex.ads.naga.ui.AdLayoutConfig;
import com.daltedex.ads.naga.ui.AdSession;
import com.daltedex.ads.naga.ui.RewardedVideoAdImpl;
import com.daltedex.ads.naga.ui.ViewBounds;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (mvn test -Dtest=StartScreens): App from the manifest, then the launcher and the
 * screens through their real entry points, each saved to target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreens {

    @Test
    public void launcher() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        assertTrue(Screens.shoot(activity, "launcher").length() > 1000);
    }

    /** The lottery's prize form, as the lottery page opens it (the page itself stops on a hidden colour). */
    @Test
    public void rewardRedeem() throws Exception {
        android.content.Intent intent = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.valdevan.games.android.lottery.activity.RewardRedeemActivity.class).putExtra("", "");
        android.app.Activity activity = Robolectric.buildActivity(
                com.valdevan.games.android.lottery.activity.RewardRedeemActivity.class, intent).setup().visible().get();
        assertTrue(Screens.shoot(activity, "reward_redeem").length() > 1000);
    }

    /** The naga rewarded video screen, opened by RewardedVideoAd.show for a loaded ad. */
    @Test
    public void nagaRewardedVideo() throws Exception {
        AdSession session = AdSession.createSession();
        AdData ad = new AdData();
        ad.priority = 16;
        ad.timestamp = SystemClock.elapsedRealtime() + 60_000;
        ad.appInfo = new AdEventTracker(new JSONObject(), null);
        ad.videoInfo = new ViewBounds();
        AdDetails details = new AdDetails();
        details.type = 4;
        details.title = "Merge Town";
        details.description = "Build your town";
        details.category = "Install";
        details.deepLinkInfo = new AdLayoutConfig();
        details.deepLinkInfo.videoUrl = "http://127.0.0.1:9/ad.mp4";
        details.trackingEvents = new AdImage();
        details.trackingEvents.source = details.deepLinkInfo.videoUrl;
        ad.endCardInfo = details;
        session.request = ad;
        session.adSpec = ad.appInfo;
        RewardedVideoAdImpl rewarded = new RewardedVideoAdImpl(session);
        session.endCardView = rewarded.adListenerHolder;

        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        rewarded.show(host);
        RewardActivity activity = Robolectric.buildActivity(RewardActivity.class).setup().visible().get();
        assertTrue(Screens.shoot(activity, "naga_rewarded_video").length() > 1000);
    }

    /** The fragment-task page as the game opens it (server: the loopback game-server stand-in). */
    @Test
    public void fragTask() throws Exception {
        com.hanbridge.stub.GameServerStub server = new com.hanbridge.stub.GameServerStub();
        System.setProperty(com.valdevan.games.android.lottery.manager.LotteryManager.SERVER_PROPERTY, server.url());
        try {
            MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
            game.findViewById(com.valdevan.games.free.merge.building.android.R.id.main_open_frag_task).performClick();
            android.content.Intent intent = org.robolectric.Shadows.shadowOf(game).getNextStartedActivity();
            android.app.Activity page = Robolectric.buildActivity(
                    com.valdevan.games.android.fragtask.ui.FragTaskActivity.class, intent).setup().visible().get();
            android.view.ViewGroup prizes = page.findViewById(com.valdevan.games.android.lottery.R.id.frag_task_prizes);
            for (int i = 0; i < 300 && (prizes.getChildCount() == 0 || server.requests.size() < 3); i++) {
                org.robolectric.shadows.ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.MILLISECONDS);
                Thread.sleep(10);
            }
            org.robolectric.shadows.ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            assertTrue(Screens.shoot(page, "frag_task").length() > 1000);
        } finally {
            System.clearProperty(com.valdevan.games.android.lottery.manager.LotteryManager.SERVER_PROPERTY);
            server.stop();
        }
    }

    /** The naga interstitial screen, opened by InterstitialAd.show for a loaded ad. */
    @Test
    public void nagaInterstitial() throws Exception {
        AdSession session = AdSession.createSession();
        AdData ad = new AdData();
        ad.priority = 2;
        ad.timestamp = SystemClock.elapsedRealtime() + 60_000;
        ad.appInfo = new AdEventTracker(new JSONObject(), null);
        ad.videoInfo = new ViewBounds();
        AdDetails details = new AdDetails();
        details.type = 1;
        details.title = "Merge Town";
        details.description = "Build your town";
        details.ctaText = "Play";
        details.imageUrl = "http://127.0.0.1:9/cover.png";
        ad.endCardInfo = details;
        session.request = ad;
        session.adSpec = ad.appInfo;
        com.daltedex.ads.naga.ui.InterstitialAdImpl interstitial = new com.daltedex.ads.naga.ui.InterstitialAdImpl(session);

        MainActivity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        interstitial.show(host);
        android.app.Activity activity = Robolectric.buildActivity(
                com.daltedex.ads.naga.core.view.interstitial.InterstitialActivity.class).setup().visible().get();
        assertTrue(Screens.shoot(activity, "naga_interstitial").length() > 1000);
    }

    /** The ad SDK's rewarded video screen, opened by TTRewardVideoAd.showRewardVideoAd (ad server: its loopback stand-in). */
    @Test
    public void ttRewardedVideo() throws Exception {
        try (com.bytedance.stubs.AdServerStub server = new com.bytedance.stubs.AdServerStub()) {
            System.setProperty(com.bytedance.sdk.openadsdk.core.AdLoader.SERVER_URL_PROPERTY, server.url());
            android.app.Activity activity = com.bytedance.sdk.openadsdk.activity.TTVideoScreensTest.showRewardedAd(
                    new java.util.ArrayList<>());
            assertTrue(Screens.shoot(activity, "tt_rewarded_video").length() > 1000);
        } finally {
            System.clearProperty(com.bytedance.sdk.openadsdk.core.AdLoader.SERVER_URL_PROPERTY);
        }
    }
}
