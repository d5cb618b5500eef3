package cn.jiguang.ag;

import android.content.Context;

import org.json.JSONArray;

/** Stores the given reports in batches by their kind and uploads them (see {@link k#a(Context, Object)}). */
final class l implements Runnable {
    private final Object reports;
    private final Context context;

    l(Object reports, Context context) {
        this.reports = reports;
        this.context = context;
    }

    @Override
    public final void run() {
        JSONArray array = k.access$15200(reports);
        if (array != null) {
            k.access$15700(context, array, k.access$13500(array));
        }
    }
}
