package com.hanbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.jiguang.alarm.ActionDispatcher;
import cn.jiguang.internal.ActionManager;
import cn.jiguang.packet.PacketBuilder;
import cn.jiguang.packet.PacketDecoder;
import cn.jiguang.packet.PacketHeader;
import cn.jiguang.packet.ServerPush;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.data.JPushLocalNotification;
import cn.jpush.android.local.JPushAction;
import cn.jpush.android.message.MessageDispatcher;
import cn.jpush.android.message.PushMessage;
import cn.jpush.android.notification.NotificationHelper;
import cn.jpush.android.message.RecordCache;
import cn.jpush.android.schedule.CacheDatabase;
import cn.jpush.android.schedule.NotificationScheduler;
import cn.jpush.android.service.JNotifyActivity;
import cn.jpush.android.thirdpush.ThirdPushDispatcher;
import cn.jpush.android.ui.PushActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/** Push core and features: packet layout, server replies, tag and alias rules. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /** An inbound 20-byte header: total length, cmd, ver, algorithm, serial, uid. */
    private static byte[] inbound(int cmd, int ver, int serial, long uid, byte[] body) {
        ByteBuffer b = ByteBuffer.allocate(20 + body.length);
        b.putShort((short) (20 + body.length)).put((byte) cmd).put((byte) ver).put((byte) 1).put((byte) 0).putInt(0);
        b.putShort((short) serial).putLong(uid).put(body);
        return b.array();
    }

    /** The heartbeat carries its own length, cmd 4 ver 2, rid, session id and uid; a reply header parses back. */
    @Test
    public void packetCodec() {
        ByteBuffer hb = ByteBuffer.wrap(PacketBuilder.buildHeartbeatPacket(7L, 99, 123456789L, (short) 1));
        assertEquals(hb.capacity(), hb.getShort());
        assertEquals(4, hb.get());
        assertEquals(2, hb.get());
        assertEquals(7L, hb.getLong());
        assertEquals(99, hb.getInt());
        assertEquals(123456789L, hb.getLong());

        byte[] packet = inbound(24, 0, 5, 42L, ByteBuffer.allocate(14).putShort((short) 0).putLong(1700L).putShort((short) 0).putShort((short) 0).array());
        PacketHeader header = new PacketHeader(false, packet);
        assertEquals(packet.length, header.version);
        assertEquals(24, header.type);
        assertEquals(5, header.serial);
        assertEquals(42L, header.uid);
        ServerPush reply = new ServerPush(header, ByteBuffer.wrap(packet, 20, 14).slice());
        assertEquals(0, reply.code);
        assertEquals(1700L, reply.timestamp);
    }

    /** Short or truncated packets and empty replies are refused. */
    @Test
    public void packetErrors() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(PacketDecoder.decode(context, new byte[12], ""));
        byte[] truncated = inbound(3, 0, 1, 1L, new byte[4]);
        truncated[1] = (byte) 60;
        assertNull(PacketDecoder.decode(context, truncated, ""));
        assertEquals(10000, new ServerPush(new PacketHeader(false, inbound(24, 0, 1, 1L, new byte[0])),
                ByteBuffer.allocate(0)).code);
    }

    /** Tags and aliases: count and byte-length limits (the allowed-characters patterns are hidden strings). */
    @Test
    public void tagAliasValidation() {
        assertEquals(0, cn.jpush.android.t.d.a(Collections.<String>emptySet()));
        Set<String> many = new HashSet<String>();
        for (int i = 0; i <= 1000; i++) {
            many.add("t" + i);
        }
        assertEquals(JPushInterface.ErrorCode.TOO_MANY_TAGS, cn.jpush.android.t.d.a(many));
        assertEquals(JPushInterface.ErrorCode.TOO_LONG_TAGS,
                cn.jpush.android.t.d.a(Collections.singleton("12345678901234567890123456789012345678901")));
        assertEquals(0, cn.jpush.android.t.d.b(""));
        assertEquals(JPushInterface.ErrorCode.TOO_LONG_ALIAS,
                cn.jpush.android.t.d.b("12345678901234567890123456789012345678901"));
    }

    /**
     * Stored local notifications: a due one is taken out of the pending ones at once, one due within 5 minutes
     * when its time comes; removing works once. (Adding one goes through cache.a, whose woven static set-up
     * fails on blank hidden strings.)
     */
    @Test
    public void localNotificationSchedule() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        long now = System.currentTimeMillis();
        JPushLocalNotification n = new JPushLocalNotification();
        n.setNotificationId(78);
        n.setTitle("t");
        CacheDatabase db = CacheDatabase.getInstance(context);
        db.insert(77, 1, 0, 0, n.toJSON(), now - 1000L, now);
        db.insert(78, 1, 0, 0, n.toJSON(), now + 1500L, now);

        NotificationScheduler scheduler = NotificationScheduler.getInstance(context);
        scheduler.refreshNotifications(context);
        for (int i = 0; i < 100 && db.find(77, 0).getCount() != 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(0, db.find(77, 0).getCount());
        assertEquals(1, db.find(78, 0).getCount());
        // the check is posted with a delay on the main looper and compares with the wall clock
        Thread.sleep(Math.max(0, now + 1600L - System.currentTimeMillis()));
        for (int i = 0; i < 100 && db.find(78, 0).getCount() != 0; i++) {
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            Thread.sleep(20);
        }
        assertEquals(0, db.find(78, 0).getCount());

        assertTrue(scheduler.removeNotification(context, 78));
        assertNull(db.find(78, 0));
        assertFalse(scheduler.removeNotification(context, 78));
    }

    /** A pushed message is parsed with its ids and taken once: the same message again is a duplicate. */
    @Test
    public void messageIntakeDedupe() {
        Context context = RuntimeEnvironment.getApplication();
        PushMessage first = PushMessage.parseWithIds("{}", context.getPackageName(), "key", 9001L);
        assertEquals("9001", first.msgId);
        assertFalse(RecordCache.addRecord(context, first.toRecord()));
        PushMessage again = PushMessage.parseWithIds("{}", context.getPackageName(), "key", 9001L);
        assertTrue(RecordCache.addRecord(context, again.toRecord()));
        assertFalse(RecordCache.addRecord(context, PushMessage.parseWithIds("{}", "other.app", "key", 9001L).toRecord()));
    }

    /**
     * A pushed custom message (no notification flag) is taken in once and broadcast to the app. The message's
     * keys are hidden strings (blank), so its body is read under the blank key.
     */
    @Test
    public void customMessageBroadcast() throws Throwable {
        Application app = RuntimeEnvironment.getApplication();
        MessageDispatcher.handleMessage(app, 0, "{\"\":\"hello\"}", app.getPackageName(), "key", 9101L, (byte) 0);
        MessageDispatcher.handleMessage(app, 0, "{\"\":\"hello\"}", app.getPackageName(), "key", 9101L, (byte) 0);
        int sent = 0;
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            if (intent.hasCategory(app.getPackageName())) {
                assertEquals("hello", intent.getStringExtra(""));
                sent++;
            }
        }
        assertEquals(1, sent);
    }

    /**
     * A tapped notification whose message names a target opens it; one without a target opens nothing. The tap
     * reaches the push action's handler through JNotifyActivity (the message under the extra NotificationHelper
     * puts it, blank here), which reports the message as opened (1000) to the core's service.
     */
    @Test
    public void notificationOpensTarget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PushMessage message = new PushMessage();
        message.msgId = "9102";
        assertEquals(0, NotificationHelper.openTarget(app, message));
        message.popupTitle = "intent:#Intent;action=android.intent.action.VIEW;S.k=v;end";
        assertEquals(1, NotificationHelper.openTarget(app, message));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("v", started.getStringExtra("k"));

        Intent tap = new Intent("").setClass(app, JNotifyActivity.class).putExtra("", "{\"\":\"9104\"}");
        Robolectric.buildActivity(JNotifyActivity.class, tap).setup();
        String report = null;
        for (int i = 0; i < 100 && report == null; i++) {
            Thread.sleep(50);
            for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
                String extra = service.getStringExtra("");
                report = extra != null && extra.contains("\"result\":1000") ? extra : report;
            }
        }
        assertTrue(report != null && report.contains("\"msg_id\":\"9104\""));
    }

    /** The core registers the push action handler (ActionManager's JPUSH entry); its push screen shows a message's page. */
    @Test
    public void pushActionAndScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ActionDispatcher.getInstance();
        assertTrue(ActionDispatcher.actions.get(ActionManager.JPUSH) instanceof JPushAction);
        Intent intent = new Intent(app, PushActivity.class).putExtra("", "{\"\":\"file:///android_asset/page.html\"}");
        PushActivity screen = Robolectric.buildActivity(PushActivity.class, intent).setup().get();
        WebView page = (WebView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/page.html", shadowOf(page).getLastLoadedUrl());
    }

    /**
     * A rich message that came through a vendor push channel opens the push screen at once (its keys are hidden
     * strings: the body and its rich part stand under the blank key).
     */
    @Test
    public void vendorRichMessageOpensScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ThirdPushDispatcher.pushMessage(app, "9103", "{\"\":{\"\":{}}}", 0, (byte) 2, true);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PushActivity.class.getName(), started.getComponent().getClassName());
    }

    /** The push bridge binds only a 24-character id: another is refused through the caller's callback. */
    @Test
    public void bridgeRefusesBadId() {
        final List<cn.jpush.android.e.b> results = new ArrayList<cn.jpush.android.e.b>();
        cn.jpush.android.e.c callback = new cn.jpush.android.e.c() {
            @Override
            public void a(cn.jpush.android.e.b result) {
                results.add(result);
            }
        };
        cn.jpush.android.c.b.a(RuntimeEnvironment.getApplication(), "12345", callback);
        cn.jpush.android.c.b.a(RuntimeEnvironment.getApplication(), "", callback);
        assertEquals(2, results.size());
        assertTrue(results.get(0).code != 0 && results.get(1).code != 0);
    }
}
