package com.hanbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import com.valvatec.game.antiaddiction.AntiAddictionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AntiAddictionTest {

    /** App sets the SDK up; play time counts only while playing, and the first trial start is kept. */
    @Test
    public void playTimeCountsWhilePlaying() {
        assertTrue(AntiAddictionSDK.isInitialized());
        // the SDK stores real timestamps and asks the framework (Robolectric's clock) if they are today
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        assertEquals(0, AntiAddictionSDK.getAge());

        AntiAddictionSDK.start(AntiAddictionSDK.PLAY_MODE_TRIAL);
        long firstTrial = AntiAddictionSDK.getTrialTime();
        assertTrue(AntiAddictionSDK.isPlaying() && firstTrial > 0);
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        long played = AntiAddictionSDK.getPlayDurationOfDay();
        assertTrue("played " + played, played >= TimeUnit.MINUTES.toMillis(1));

        AntiAddictionSDK.stop();
        AntiAddictionSDK.start(AntiAddictionSDK.PLAY_MODE_TRIAL);
        AntiAddictionSDK.stop();
        assertFalse(AntiAddictionSDK.isPlaying());
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        assertEquals(played, AntiAddictionSDK.getPlayDurationOfDay());
        assertEquals(firstTrial, AntiAddictionSDK.getTrialTime());
        assertEquals(AntiAddictionSDK.PLAY_MODE_TRIAL, AntiAddictionSDK.getPlayMode());
    }
}
