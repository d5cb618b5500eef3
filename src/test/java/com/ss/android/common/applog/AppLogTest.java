package com.ss.android.common.applog;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ss.stub.AppLogCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AppLogTest {

    /** App's start runs TeaAgent.init (the business base's app-log bridge, from the account's app-log section). */
    @Test
    public void theStartsTeaAgentInitFetchesTheSettingsAndKeepsUncaughtCrashesForTheSender() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(AppLog.isEncryptEnabled());
        AppLogCollector collector = new AppLogCollector(0);
        System.setProperty("ss.applog.host", collector.host());
        try {
            // the app log starts once a process (at the first start): ask again for the settings its start fetched
            boolean fetched = false;
            for (int i = 0; i < 100 && !fetched; i++) {
                AppLogSettings.inst(app).requestRemote();
                for (AppLogCollector.Received r : collector.received) {
                    fetched |= r.method.equals("GET") && r.path.equals("/applog/config");
                }
                Thread.sleep(100);
            }
            assertTrue(fetched);
        } finally {
            System.clearProperty("ss.applog.host");
            collector.stop();
        }

        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashUncaughtHandler);
        Thread.UncaughtExceptionHandler previous = EventSender.previousHandler;
        EventSender.previousHandler = null;
        try {
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        } finally {
            EventSender.previousHandler = previous;
        }
        File[] crashes = EventSender.appContext.getFilesDir().listFiles(EventSender.jsonFileFilter);
        assertNotNull(crashes);
        assertTrue(crashes.length > 0 && crashes[0].length() > 0);
    }
}
