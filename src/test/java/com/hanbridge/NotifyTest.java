package com.hanbridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.valdevan.games.android.gameplugin.notify.CoinNotifyType;
import com.valdevan.games.free.merge.building.android.notification.NotifyData;
import com.valdevan.games.free.merge.building.android.notification.NotifyHelper;
import com.valdevan.games.free.merge.building.android.notification.NotifyReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NotifyTest {

    /** A tap on the reminder reaches the manifest's receiver, which opens the launcher with the reminder. */
    @Test
    public void reminderTapOpensTheLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        NotifyData data = new NotifyData(CoinNotifyType.MOBILE, "title", "content");
        Intent tap = new Intent(NotifyHelper.ACTION_ENTER_MAIN_PAGE).setClassName(app, NotifyReceiver.class.getName());
        tap.putExtra("extra_data", data);
        app.sendBroadcast(tap);
        ShadowLooper.idleMainLooper();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(data, started.getSerializableExtra("extra_data"));
    }
}
