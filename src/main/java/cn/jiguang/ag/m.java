package cn.jiguang.ag;

import android.content.Context;

import org.json.JSONObject;

import java.io.File;
import java.util.Set;

/** Uploads one stored batch; the file goes once it is taken. */
final class m implements Runnable {
    private final Context context;
    private final Set<String> ruleKeys;
    private final JSONObject batch;
    private final File file;

    m(Context context, Set<String> ruleKeys, JSONObject batch, File file) {
        this.context = context;
        this.ruleKeys = ruleKeys;
        this.batch = batch;
        this.file = file;
    }

    @Override
    public final void run() {
        k.a(context, ruleKeys, batch, file, null);
    }
}
