package com.hanbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cloud.autotrack.tracer.Tracer;
import com.cloud.autotrack.tracer.utils.DataSender;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AutoTrackTest {

    /** App starts the tracker; a screen shown then left yields the session start and page records. */
    @Test
    public void screenVisitIsSentWhenTheAppGoesToTheBackground() {
        assertTrue(Tracer.isInitialized());
        List<String> types = new ArrayList<>();
        List<Map<String, String>> records = new ArrayList<>();
        DataSender.setReceiver((type, data, extra) -> {
            types.add(type);
            records.add(data);
        });

        ActivityController<MainActivity> launcher = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        // the page name comes from a split on a hidden (blank) pattern, so only its presence is checked
        String page = Tracer.getInstance().getStartPageName();
        assertTrue(page != null && !page.isEmpty());
        assertTrue(records.isEmpty());

        launcher.pause().stop();
        // the session start and the page show leave the chain, then the pause event itself
        assertEquals(List.of("", "", "fDd9KGA="), types);
        Map<String, String> pause = records.get(2);
        assertEquals("session_pause", pause.get("sub_type"));
        assertEquals(Tracer.getTraceConfig().getSessionID(), pause.get("session"));
    }
}
