package com.hanbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;

import cn.jiguang.alarm.ActionDispatcher;
import cn.jiguang.alarm.RequestQueue;
import cn.jiguang.api.JCoreManager;
import cn.jiguang.api.JDispatchAction;
import cn.jiguang.api.ReportCallBack;
import cn.jiguang.common.PrefsUtils;
import cn.jiguang.n.DeviceInfo;
import cn.jiguang.option.Option;
import cn.jiguang.option.SpHelper;
import cn.jiguang.packet.PacketHeader;
import cn.jiguang.report.DeviceInfoReporter;
import cn.jpush.android.service.PushReceiver;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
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

    /**
     * A server reply names the serial of the request it answers: the request queue hands it to the action that sent
     * the request, with the request's task id; a request whose time is up tells its action (task id and cmd) and
     * leaves the queue, so a late reply finds no request.
     */
    @Test
    public void requestQueue() {
        Context context = RuntimeEnvironment.getApplication();
        final List<String> seen = new ArrayList<String>();
        ActionDispatcher.getInstance();
        ActionDispatcher.actions.put("TEST", new JDispatchAction() {
            @Override
            public String getSdkVersion(String key) {
                return "1";
            }

            @Override
            public void dispatchMessage(Context c, String key, int cmd, int ver, long serial, long msgId, ByteBuffer body) {
                seen.add("reply " + serial + " " + msgId);
            }

            @Override
            public void dispatchTimeOutMessage(Context c, String key, long serial, int code) {
                seen.add("timeout " + serial + " " + code);
            }
        });
        try {
            // cmd 10: the task id is the request's serial
            RequestQueue.getInstance().a(context, 77L, 10, 1, new byte[0], "TEST", 60000L);
            RequestQueue.getInstance().a(context, 78L, 10, 1, new byte[0], "TEST", 60000L);
            ActionDispatcher.dispatchMessage(context, reply(77), ByteBuffer.allocate(0));
            RequestQueue.getInstance().a(context, 78L);
            ActionDispatcher.dispatchMessage(context, reply(78), ByteBuffer.allocate(0));
            assertEquals(Arrays.asList("reply 77 77", "timeout 78 10"), seen);
        } finally {
            ActionDispatcher.actions.remove("TEST");
            RequestQueue.getInstance().a(77L);
        }
    }

    private static PacketHeader reply(int serial) {
        return new PacketHeader(false, ByteBuffer.allocate(20).putShort((short) 20).put((byte) 10).put((byte) 1)
                .put((byte) 0).put((byte) 0).putInt(0).putShort((short) serial).putLong(0L).array());
    }

    /**
     * Device info report: the reporter collects the device's values and hands them to the report upload, which
     * refuses them while the device is unregistered, so no digest is kept; the device report is built for type 53
     * only.
     */
    @Test
    public void deviceInfoReport() {
        Context context = RuntimeEnvironment.getApplication();
        DeviceInfoReporter reporter = DeviceInfoReporter.getInstance();
        assertNotNull(reporter.getData(context));
        reporter.run(context, null);
        assertEquals("", PrefsUtils.getDeviceDigest(context));
        assertNotNull(DeviceInfo.buildReport(context, 53));
        assertNull(DeviceInfo.buildReport(context, 52));
    }
}
