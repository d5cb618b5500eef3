package com.ss.android.common.applog;

import static org.junit.Assert.assertTrue;

import com.ss.stub.AppLogCollector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppLogTest {

    @Test
    public void teaAgentInitFetchesTheAppLogSettingsFromTheCollector() throws Exception {
        AppLogCollector collector = new AppLogCollector(0);
        System.setProperty("ss.applog.host", collector.host());
        try {
            TeaAgent.init(TeaConfigBuilder.create(RuntimeEnvironment.getApplication())
                    .setAppName("game").setAid(7).setChannel("test").createTeaConfig());
            boolean fetched = false;
            for (int i = 0; i < 100 && !fetched; i++) {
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
    }
}
