package com.hanbridge;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsFromManifestAndTracksTheForeground() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // App's start took push past its app-key check (manifest meta-data PUSH_APPKEY, cn.jiguang.a.a.b)
        assertTrue(cn.jiguang.internal.JConstants.isCallInit.get());
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertTrue(launch != null && launch.getComponent().getClassName().equals(MainActivity.class.getName()));

        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class, launch).setup();
        assertTrue(App.IS_APP_IN_FOREGROUND);
        launcher.pause().stop();
        assertFalse(App.IS_APP_IN_FOREGROUND);
    }
}
