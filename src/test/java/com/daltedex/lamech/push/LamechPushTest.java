package com.daltedex.lamech.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.daltedex.lamech.common.Lamech;
import com.daltedex.lamech.common.platform.impl.DummyPlatform;
import com.daltedex.lamech.push.client.LamechClientHelper;
import com.daltedex.lamech.push.core.PresentationManager;
import com.daltedex.lamech.push.model.LamechEvent;
import com.hanbridge.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class LamechPushTest {

    /** App start sets up Lamech and binds the presentation service, which takes vendor pushes, offers those the app can open, records a show. */
    @Test
    public void pushesArePresentedThroughTheBoundService() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Lamech.isInitialized());
        assertFalse(Lamech.getPlatform() instanceof DummyPlatform);

        // the start bound the presentation service (its binder is handed in by TestApp, as the system does)
        shadowOf(Looper.getMainLooper()).idle();

        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("game://open/lottery")).setPackage(app.getPackageName());
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = app.getPackageName();
        info.activityInfo.name = MainActivity.class.getName();
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(open, info);

        LamechPush.processThirdPartyClickData("{\"id\":\"p1\",\"group\":\"g\",\"title\":\"Win\",\"schema\":\"game://open/lottery\"}");
        LamechPush.processThirdPartyClickData("{\"id\":\"p2\",\"group\":\"g\",\"title\":\"No link\"}");
        LamechPush.processThirdPartyClickData("not a push");

        List<LamechEvent> events = PresentationManager.getInstance().getPushEvent();
        assertEquals(1, events.size());
        assertEquals("Win", events.get(0).title);

        CountDownLatch shown = new CountDownLatch(2);
        PresentationManager.getInstance().shown("g", "p1", new LamechClientHelper.Callback() {
            @Override
            public void onSuccess() {
                shown.countDown();
            }

            @Override
            public void onFinished() {
                shown.countDown();
            }
        });
        assertTrue(shown.await(5, TimeUnit.SECONDS));

        PresentationManager.getInstance().cleaned("p1");
        assertTrue(PresentationManager.getInstance().getPushEvent().isEmpty());
    }
}
