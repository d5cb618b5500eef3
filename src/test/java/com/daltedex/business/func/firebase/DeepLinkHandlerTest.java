package com.daltedex.business.func.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.daltedex.business.func.firebase.dynamiclink.DeepLinkHandler;
import com.daltedex.business.func.firebase.dynamiclink.DynamicLinkManagerImpl;
import com.daltedex.business.func.firebase.dynamiclink.LinkData;
import com.hanbridge.MainActivity;
import com.valdevan.games.android.lottery.activity.LotteryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeepLinkHandlerTest {

    /** A registered link opens its screen with the link's query as extras; any other link opens the launcher. */
    @Test
    public void linksOpenTheirScreenOrTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        DynamicLinkManagerImpl.sInstance.addLinkData(new LinkData("lottery", LotteryActivity.class));

        new DeepLinkHandler().handleDeepLink(app, Uri.parse("game://open/lottery?from=push"));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LotteryActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("push", started.getStringExtra("from"));

        new DeepLinkHandler().handleDeepLink(app, Uri.parse("game://open/unknown"));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A clicked push opens the launcher with the push's extras; the launcher (FPushUtil) opens its page.
     * The extras' names are hidden strings, blank in this copy.
     */
    @Test
    public void pushClickOpensItsPageFromTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        Intent click = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .putExtra("", "https://example.test/promo");
        Robolectric.buildActivity(MainActivity.class, click).setup().pause().stop().destroy();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.test/promo", opened.getDataString());
    }
}
