package cn.jiguang.al;

import android.content.Context;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.api.ReportCallBack;

import org.json.JSONObject;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The report queue: a report ({@link n}) goes to the HTTP upload (event 61, cn.jiguang.ag.k) with its last result;
 * no other way ({@link n#h}) is made in this copy.
 */
public final class l {
    private static final l INSTANCE = new l();

    public static l a() {
        return INSTANCE;
    }

    public static n a(Context context, JSONObject payload, byte[] body, int compression, File file,
                      Set<String> ruleKeys, ReportCallBack callback) {
        n report = new n();
        report.b = payload;
        report.c = body;
        report.a = compression;
        report.d = file;
        report.e = ruleKeys;
        report.j = callback;
        report.h = new LinkedHashSet<cn.jiguang.aj.h>();
        return report;
    }

    public final void a(Context context, n report) {
        if (report == null) {
            return;
        }
        JCoreManager.onEvent(context, "", 61, "", null, report.f, report.b, report.c, report.a, report.d,
                report.e, report.j);
    }
}
