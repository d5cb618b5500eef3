package com.bytedance.tea.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.bytedance.tea.crash.header.provider.HeaderManager;
import com.ss.stub.AppLogCollector;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashManagerTest {
    private AppLogCollector collector;
    private Thread.UncaughtExceptionHandler saved;

    @Before
    public void setUp() throws Exception {
        collector = new AppLogCollector(0);
        saved = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(saved);
        collector.stop();
    }

    @Test
    public void uncaughtJavaCrashIsReportedToTheCollector() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CrashManager.init(app, new CrashConfig("1234", collector.host() + "/monitor/collect/c/crash"));
        HeaderManager.init(app);
        List<CrashInfo> told = new ArrayList<>();
        CrashInitializer.addCallback((type, summary, thread) -> told.add(type));

        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("boom");
        }, "worker");
        crashing.setUncaughtExceptionHandler(null);
        crashing.start();
        crashing.join();

        for (int i = 0; i < 300 && collector.received.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(1, collector.received.size());
        JSONObject report = new JSONObject(new String(collector.received.get(0).body, "UTF-8"));
        assertTrue(report.getString("stack").contains("boom"));
        assertEquals("worker", report.getString("thread"));
        assertEquals("/monitor/collect/c/crash", collector.received.get(0).path);
        assertEquals(CrashInfo.JAVA, told.get(0));
    }
}
