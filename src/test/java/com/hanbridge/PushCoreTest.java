package com.hanbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import cn.jiguang.alarm.ActionDispatcher;
import cn.jiguang.api.JCoreManager;
import cn.jiguang.api.JDispatchAction;
import cn.jiguang.api.ReportCallBack;
import cn.jiguang.option.Option;
import cn.jiguang.option.SpHelper;
import cn.jpush.android.service.PushReceiver;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Push core: the event bus behind JCoreManager. */
@RunWith(RobolectricTestRunner.class)
public class PushCoreTest {

    /**
     * Events posted through JCoreManager reach the core's event bus: the server time it is told is used for the
     * core's clock, stop and resume of push are kept, and a report without a registration is refused.
     */
    @Test
    public void eventBus() {
        Context context = RuntimeEnvironment.getApplication();
        long serverMs = System.currentTimeMillis() + 3600000L;
        cn.jiguang.ah.b.a(context, serverMs);
        long seconds = (Long) JCoreManager.onEvent(context, null, 21, null, null);
        assertTrue(Math.abs(seconds - serverMs / 1000L) <= 2);

        JCoreManager.onEvent(context, "", 70, null, null);
        assertTrue(cn.jiguang.b.a.a().a_4);
        assertTrue(SpHelper.getValue(context, Option.defaultFalseFlag()));
        JCoreManager.onEvent(context, "", 71, null, null);
        assertFalse(cn.jiguang.b.a.a().a_4);
        assertFalse(SpHelper.getValue(context, Option.defaultFalseFlag()));

        final int[] result = {1};
        JCoreManager.onEvent(context, "", 15, null, null, new JSONObject(Collections.singletonMap("k", "v")),
                new ReportCallBack() {
                    @Override
                    public void onFinish(int code) {
                        result[0] = code;
                    }
                });
        assertEquals(-1, result[0]);
    }

    /** A system broadcast the push receiver gets is run by the core (ActionTask) and handed to each registered action. */
    @Test
    public void broadcastReachesActions() throws Exception {
        final Context context = RuntimeEnvironment.getApplication();
        final CountDownLatch ran = new CountDownLatch(1);
        final String[] seen = new String[1];
        ActionDispatcher.getInstance();
        ActionDispatcher.actions.put("TEST", new JDispatchAction() {
            @Override
            public String getSdkVersion(String key) {
                return "1";
            }

            @Override
            public void onActionRun(Context c, String key, String action, Bundle bundle) {
                seen[0] = action;
                ran.countDown();
            }
        });
        try {
            new PushReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            assertTrue(ran.await(5, TimeUnit.SECONDS));
            assertEquals(ConnectivityManager.CONNECTIVITY_ACTION, seen[0]);
        } finally {
            ActionDispatcher.actions.remove("TEST");
        }
    }
}
