package cn.jiguang.alarm;

import android.content.Context;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;
import java.util.Map;

public final class RequestQueue {

    private static volatile RequestQueue a;

    private static final Object b_3 = new Object();

    /**
     * Counter handed out by {@link #b()}.
     */
    private static long e = 1;

    private Map<Long, ActionMessage> c_3;

    private cn.jiguang.ap.a d_3;

    private RequestQueue() {
        d_3 = new p(this);
        c_3 = new HashMap<>();
    }

    /**
     * Returns {@link #a} by double check locking.
     */
    public static RequestQueue getInstance() {

        if (a == null) {
            synchronized (b_3) {
                if (a == null) {
                    a = new RequestQueue();
                }
            }
        }
        return a;
    }

    private static byte[] a(Context context, ActionMessage message) {
        return cn.jiguang.packet.PacketBuilder.buildSendPacket(context, message.cmd, message.resultCode, message.timestamp, message.payload, 0L);
    }

    /**
     * Returns the next number of a consecutive sequence.
     */
    public static long b() {
        e++;
        if (e >= Integer.MAX_VALUE) {// loop
            e = 1;
        }
        return e;
    }

    /**
     * Removes the pending message with the specified tag ID if known.
     *
     * @param tagId the tag id of the message.
     */
    public final void a(long tagId) {
        ActionMessage message;
        if ((message = c_3.remove(tagId)) != null) {
            if (message.hasTimeout) {
                int what = (int) (tagId + 100000L);
                cn.jiguang.ap.b.a().b(what);
            }
            cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(message).toString());
        }
    }

    /**
     * Sends again every pending message that has a timeout and enough of it left.
     */
    public final void a(Context context) {
        if (c_3.isEmpty()) {
            cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        for (Map.Entry<Long, ActionMessage> entry : c_3.entrySet()) {
            if (entry.getValue().hasTimeout) {
                long now = System.nanoTime();
                long elapse = now - entry.getValue().expireTime;
                if (entry.getValue().timeout - elapse >= 10000) {
                    entry.getValue().flag++;
                    cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(entry.getValue()).toString());
                    Controller.getInstance().getChannelWorker().getConnection().a(a(context, entry.getValue()));
                } else {
                    cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(elapse).append(StringFog.decrypt("")).append(entry.getValue().timeout).toString());
                }
            }
        }
    }

    /**
     * Removes the pending message with the specified tag ID and
     * passes it on if it was still in the queue.
     *
     * @param context the context.
     * @param tagId   the tag ID of the pending message.
     */
    public final void a(Context context, long tagId) {
        ActionMessage message = c_3.remove(tagId);
        if (message == null) {
            cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(tagId).toString());
            return;
        }
        cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(message).toString());
        ActionDispatcher.dispatchTimeout(context, message.action, message.msgId, message.cmd);
    }

    /**
     * Enqueues the message without a timeout.
     *
     * @param context    the context.
     * @param taskId     the task id.
     * @param cmd        the cmd.
     * @param resultCode the result code.
     * @param payload    the payload.
     * @param tag        the tag.
     */
    public final void a(Context context, long taskId, int cmd, int resultCode, byte[] payload, String tag) {
        long tagId = cn.jiguang.connect.Session2.nextSequence(context);
        if (c_3.containsKey(tagId)) {
            cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        ActionMessage message = new ActionMessage(taskId, tag, cmd, resultCode, tagId, 0, payload);
        if (Controller.getInstance().isConnected()) {
            Controller.getInstance().getChannelWorker().getConnection().a(a(context, message));
        }
        c_3.put(tagId, message);
    }

    /**
     * Enqueues the message with a timeout.
     *
     * @param context    the context.
     * @param taskId     the task id.
     * @param cmd        the cmd.
     * @param resultCode the result code.
     * @param payload    the payload.
     * @param tag        the tag.
     * @param timeout    the timeout; 10000 when not positive.
     */
    public final void a(Context context, long taskId, int cmd, int resultCode, byte[] payload, String tag, long timeout) {
        long tagId;
        if (cmd == 10) {
            // We use task ID as tag ID.
            tagId = taskId;
        } else {
            tagId = cn.jiguang.connect.Session2.nextSequence(context);
            cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(tagId).toString());
            if (c_3.containsKey(tagId)) {
                cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
                return;
            }
        }
        if (timeout <= 0) {
            timeout = 10000L;
        }
        ActionMessage message = new ActionMessage(taskId, tag, cmd, resultCode, tagId, timeout, payload);
        if (Controller.getInstance().isConnected()) {
            Controller.getInstance().getChannelWorker().getConnection().a(a(context, message));
        }
        message.expireTime = System.nanoTime();
        c_3.put(tagId, message);
        // The timeout message id is the tag ID offset by 100000.
        cn.jiguang.ap.b.a().b((int) (tagId + 100000L), timeout, d_3);
    }

    /**
     * Returns the pending message with the specified tag ID if it exists.
     *
     * @param tagId the tag ID.
     * @return the pending message with the {@code tagId}.
     */
    public final ActionMessage get(long tagId) {
        return c_3.get(tagId);
    }
}
