package com.hanbridge;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.daltedex.lamech.push.core.PresentationService;

import org.robolectric.Robolectric;

/**
 * The app as the tests start it (robolectric.properties): under Robolectric a bound service gets no binder
 * unless one is registered, so this hands the push presentation service's binder to its connection, as the
 * system does, before App's start binds it, and takes that service's start off the queue of started services.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        shadowOf(this).setComponentNameAndServiceForBindService(new ComponentName(this, PresentationService.class),
                Robolectric.setupService(PresentationService.class).onBind(null));
        super.onCreate();
        // the system takes the start of the presentation service that it already runs
        Intent started;
        while ((started = shadowOf(this).peekNextStartedService()) != null
                && PresentationService.class.getName().equals(started.getComponent().getClassName())) {
            shadowOf(this).getNextStartedService();
        }
    }
}
