package com.taobao.accs;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.taobao.accs.a.ServiceStarter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ACCS as a host would call it (it has no caller in the app itself). */
@RunWith(RobolectricTestRunner.class)
public class AccsTest {

    @Test
    public void accsBindsToItsServiceOnNewAndroid() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setComponent(new ComponentName(app, "com.taobao.accs.ChannelService"));
        ServiceStarter.bindOrStart(app, intent, true);
        assertTrue(shadowOf(app).getBoundServiceConnections().size() > 0);
    }
}
