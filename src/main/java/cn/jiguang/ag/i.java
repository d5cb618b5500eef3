package cn.jiguang.ag;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.logging.Logger2;

import org.json.JSONObject;

/** Fetches the report rules (which kinds go to which URLs, and for how long) and keeps them ({@link a}). */
final class i {
    private static volatile boolean running;

    static void a(final Context context, final boolean urgent) {
        final String url = cn.jiguang.l.g.d;
        if (TextUtils.isEmpty(url) || running) {
            return;
        }
        running = true;
        cn.jiguang.as.ExecutorHelper.execute("ReportRules", new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject request = k.a(context);
                    if (request == null) {
                        return;
                    }
                    n result = b.a(url, request.toString(), context, urgent, 3, 1);
                    Logger2.debug("ReportRules", "rules: " + result.a());
                    if (result.a() == 0 && !TextUtils.isEmpty(result.b())) {
                        a.a().a(context, new JSONObject(result.b()));
                    }
                } catch (Throwable th) {
                    Logger2.warn("ReportRules", "rules failed: " + th);
                } finally {
                    running = false;
                }
            }
        });
    }
}
