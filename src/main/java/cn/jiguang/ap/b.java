package cn.jiguang.ap;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 基于HandlerThread的任务调度，任务按消息what登记。
 */
public final class b {

    private static volatile b a;
    private static final Object b = new Object();
    private boolean c = false;
    ConcurrentHashMap<Integer, a> d_3 = new ConcurrentHashMap<>();
    private HandlerThread f;
    private Handler e;

    private b() {
    }

    public static b a() {
        if (a == null) {
            synchronized (b) {
                if (a == null) {
                    a = new b();
                }
            }
        }
        return a;
    }

    // 周期任务固定使用消息8000
    public final void a(int task, long delayMillis, a mTask) {
        if (e == null) {
            return;
        }
        mTask.b = delayMillis;
        mTask.c = 1;
        d_3.put(8000, mTask);
        if (e.hasMessages(8000)) {
            cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
            e.removeMessages(8000);
        }
        e.sendEmptyMessageDelayed(8000, delayMillis);
    }

    public final synchronized void a(Context context) {
        if (c) {
            return;
        }
        if (context == null) {
            cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
        try {
            if (f == null || !f.isAlive()) {
                f = new c(this, StringFog.decrypt(""));
                f.start();
            }
            this.e = new d(this, f.getLooper() == null ? Looper.getMainLooper() : f.getLooper());
        } catch (Exception e) {
            this.e = new d(this, Looper.getMainLooper());
        }
        c = true;
    }

    public final boolean a(int task) {
        if (e == null) {
            return false;
        }
        return e.hasMessages(1011);
    }

    public final void b(int task) {
        if (e == null) {
            return;
        }
        d_3.remove(task);
        e.removeMessages(task);
    }

    public final void b(int task, long delayMillis, a mTask) {
        if (e == null) {
            return;
        }
        mTask.c = 2;
        d_3.put(task, mTask);
        if (e.hasMessages(task)) {
            cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(task).toString());
            e.removeMessages(task);
        } else {
            cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(task).toString());
        }
        e.sendEmptyMessageDelayed(task, delayMillis);
    }
}
