package cn.jiguang.common;

import android.content.Context;

import cn.jiguang.ag.k;
import cn.jiguang.api.ReportCallBack;

import org.json.JSONObject;

/** Hands the data reports to the report upload (cn.jiguang.ag.k). */
public final class ReportUtils {

    public static void report(Context context, Object report) {
        k.a(context, report);
    }

    public static void reportWithCallback(Context context, JSONObject report, ReportCallBack callback) {
        k.a(context, report, callback);
    }

    /** Reports can be sent: the device is registered (the upload needs its id). */
    public static boolean canReport(Context context) {
        return JsonUtils.getOptionC(context) > 0;
    }
}
