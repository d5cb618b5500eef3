package cn.jiguang.ap;

import android.os.HandlerThread;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * 捕获Looper运行中抛出的异常并记录日志。
 */
final class c extends HandlerThread {
    final b a;

    c(b scheduler, String name) {
        super(name);
        this.a = scheduler;
    }

    @Override
    public final void run() {
        try {
            super.run();
        } catch (RuntimeException e) {
            cn.jiguang.logging.Logger2.error(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(e).append(StringFog.decrypt("")).append(Thread.currentThread().getName()).append(StringFog.decrypt("")).append(Thread.currentThread().getId()).toString());
        }
    }
}
