package cn.jiguang.al;

import android.content.Context;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;
import java.util.Map;

public final class o {

    private static volatile o a;

    private static final Object b_3 = new Object();

    /**
     * Counter handed out by {@link #b()}.
     */
    private static long e = 1;

    private Map<Long, d> c_3;

    private cn.jiguang.ap.a d_3;

    private o() {
        d_3 = new p(this);
        c_3 = new HashMap<>();
    }

    /**
     * Returns {@link #a} by double check locking.
     */
    public static o a() {

        if (a == null) {
            synchronized (b_3) {
                if (a == null) {
                    a = new o();
                }
            }
        }
        return a;
    }

    private static byte[] a(Context context, d message) {
        return cn.jiguang.an.b.a(context, message.d, message.e, message.f, message.g, 0L);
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
        d message;
        if ((message = c_3.remove(tagId)) != null) {
            if (message.j) {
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
        for (Map.Entry<Long, d> entry : c_3.entrySet()) {
            if (entry.getValue().j) {
                long now = System.nanoTime();
                long elapse = now - entry.getValue().h;
                if (entry.getValue().i - elapse >= 10000) {
                    entry.getValue().a++;
                    cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(entry.getValue()).toString());
                    i.a().c().c().a(a(context, entry.getValue()));
                } else {
                    cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(elapse).append(StringFog.decrypt("")).append(entry.getValue().i).toString());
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
        d message = c_3.remove(tagId);
        if (message == null) {
            cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(tagId).toString());
            return;
        }
        cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(message).toString());
        b.a().a(context, message.c, message.b, message.d);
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
        long tagId = cn.jiguang.aj.c.b(context);
        if (c_3.containsKey(tagId)) {
            cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        d message = new d(taskId, tag, cmd, resultCode, tagId, 0, payload);
        if (i.a().d()) {
            i.a().c().c().a(a(context, message));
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
            tagId = cn.jiguang.aj.c.b(context);
            cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(tagId).toString());
            if (c_3.containsKey(tagId)) {
                cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
                return;
            }
        }
        if (timeout <= 0) {
            timeout = 10000L;
        }
        d message = new d(taskId, tag, cmd, resultCode, tagId, timeout, payload);
        if (i.a().d()) {
            i.a().c().c().a(a(context, message));
        }
        message.h = System.nanoTime();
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
    public final d b(long tagId) {
        return c_3.get(tagId);
    }
}
