package cn.jiguang.ag;

import android.content.Context;

import cn.jiguang.logging.Logger2;
import cn.jiguang.util.FileUtils;
import cn.jiguang.util.JsonHelper;

import org.json.JSONObject;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * The report store: batches wait in files under the app's files dir until an upload takes them ({@link k}); a
 * file that is being uploaded is held ({@link #a(File)} lets it go again), the others are sent again by
 * {@link #b(Context)}. Uploads stop for an app key that the server refused (401).
 */
public final class d {
    static final String ROOT = "push_reports";
    private static final Set<String> held = new HashSet<String>();
    private static volatile String refusedAppKey;

    static File root(Context context) {
        return new File(context.getFilesDir(), ROOT);
    }

    /** Saves a batch under {@code relativePath}; held when it is uploaded at once. */
    public static File a(Context context, String relativePath, JSONObject batch, boolean uploading) {
        File dir = new File(root(context), relativePath);
        File file = new File(dir, System.currentTimeMillis() + "_" + System.nanoTime());
        FileUtils.writeString(file, batch.toString());
        if (uploading) {
            synchronized (held) {
                held.add(file.getAbsolutePath());
            }
        }
        return file;
    }

    /** The upload of {@code file} ended: it may be sent again if it is still there. */
    public static void a(File file) {
        if (file != null) {
            synchronized (held) {
                held.remove(file.getAbsolutePath());
            }
        }
    }

    /** The server refused this app key: no more uploads with it. */
    public static void a(Context context, String appKey) {
        Logger2.warn("ReportStore", "app key refused: " + appKey);
        refusedAppKey = appKey;
    }

    /** Sends the stored reports now. */
    public static void a(Context context) {
        b(context);
    }

    /** Sends every stored batch that no upload holds. */
    public static void b(final Context context) {
        if (context == null) {
            return;
        }
        String appKey = cn.jiguang.ae.a.a(context);
        if (appKey != null && appKey.equals(refusedAppKey)) {
            return;
        }
        cn.jiguang.as.ExecutorHelper.execute("ReportStore", new Runnable() {
            @Override
            public void run() {
                JSONObject baseInfo = k.a(context);
                if (baseInfo == null) {
                    return;
                }
                for (File file : files(root(context), new java.util.ArrayList<File>())) {
                    synchronized (held) {
                        if (!held.add(file.getAbsolutePath())) {
                            continue;
                        }
                    }
                    JSONObject batch = c.a(file);
                    if (batch == null) {
                        FileUtils.deleteFile(file);
                        a(file);
                        continue;
                    }
                    JsonHelper.merge(batch, baseInfo);
                    k.a(context, k.a(batch), batch, file, null);
                }
            }
        });
    }

    private static java.util.List<File> files(File dir, java.util.List<File> out) {
        File[] list = dir.listFiles();
        if (list != null) {
            for (File file : list) {
                if (file.isDirectory()) {
                    files(file, out);
                } else {
                    out.add(file);
                }
            }
        }
        return out;
    }
}
