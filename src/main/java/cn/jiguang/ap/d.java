package cn.jiguang.ap;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * 按消息what取出登记的任务并执行。
 */
final class d extends Handler {
    final b a;

    public d(b scheduler, Looper looper) {
        super(looper);
        this.a = scheduler;
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            a task = this.a.d_3.get(msg.what);
            if (task == null) {
                cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(msg.what).toString());
                return;
            }
            // 周期任务重新投递，一次性任务执行后移除
            if (task.c == 1) {
                sendEmptyMessageDelayed(msg.what, task.b);
            } else {
                this.a.d_3.remove(msg.what);
            }
            task.a(msg);
        } catch (Throwable e) {
            cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(e).toString());
        }
    }
}
