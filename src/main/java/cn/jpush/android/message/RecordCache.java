package cn.jpush.android.message;

import android.content.Context;

import cn.jpush.android.helper.Logger;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;

public class RecordCache {

    private static final String TAG = StringFog.decrypt("");
    private static final int MAX_CACHED_RECORD_COUNT = 200;

    public static Queue<PushRecord> cache;

    public static synchronized void deleteFile(Context context, String file) {
        if (context == null) {
            Logger.w(TAG, StringFog.decrypt(""));
            return;
        }

        File dir = context.getFilesDir();
        if (dir == null) {
            Logger.w(TAG, StringFog.decrypt(""));
            return;
        }
        File cache = new File(dir, file);
        if (cache.exists()) {
            cache.delete();
        }
    }

    public static synchronized void saveList(Context context, String file, ArrayList<PushRecord> records) {
        Logger.v(TAG, StringFog.decrypt(""));
        if (context == null) {
            Logger.w(TAG, StringFog.decrypt(""));
            return;
        }
        if (records == null) {
            Logger.w(TAG, StringFog.decrypt(""));
            return;
        }

        try {
            File dir = context.getFilesDir();
            File cache = new File(dir, file);
            JSONArray array = new JSONArray();
            for (int i = 0; i < records.size(); i++) {
                array.put(records.get(i).toJson());
            }
            cn.jpush.android.t.c.a(cache.getAbsolutePath(), array.toString());
        } catch (Throwable e) {
            Logger.ww(TAG, StringFog.decrypt("") + e.getMessage());
        }
    }

    public static boolean addRecord(Context context, PushRecord record) {

        if (cache == null) {
            cache = new ConcurrentLinkedQueue<PushRecord>();
            try {
                ArrayList<PushRecord> records = loadList(context, StringFog.decrypt(""));

                if (records != null && !records.isEmpty()) {
                    for (PushRecord rd : records) {
                        cache.offer(rd);
                    }
                }
            } catch (Exception e) {
                Logger.ww(TAG, StringFog.decrypt("") + e.getMessage());
            }
        }

        if (context == null) {
            Logger.ww(TAG, StringFog.decrypt(""));
            return false;
        }
        if (record == null) {
            Logger.ww(TAG, StringFog.decrypt(""));
        }

        if (cache.contains(record)) {
            Logger.e(TAG, StringFog.decrypt("") + record);
            return true;
        } else {
            if (cache.size() >= MAX_CACHED_RECORD_COUNT) {
                cache.poll();
            }
            cache.offer(record);
        }

        try {
            ArrayList<PushRecord> records = loadList(context, StringFog.decrypt(""));
            if (records == null) {
                records = new ArrayList<PushRecord>();
            }

            if (records.size() >= 50) {
                records.remove(0);
            }
            records.add(record);

            saveList(context, StringFog.decrypt(""), records);
        } catch (Exception e) {
            Logger.ww(TAG, StringFog.decrypt("") + e.getMessage());
        }
        return false;
    }

    public static synchronized ArrayList<PushRecord> loadList(Context context, String file) {
        if (context == null) {
            Logger.w(TAG, StringFog.decrypt(""));
            return null;
        }

        ArrayList<PushRecord> records = new ArrayList<PushRecord>();

        FileInputStream fis = null;

        try {
            File dir = context.getFilesDir();
            File cache = new File(dir, file);
            if (cache.exists()) {
                fis = new FileInputStream(cache);
                byte[] data = cn.jpush.android.t.f.b(fis);
                JSONArray array = new JSONArray(new String(data));
                for (int j = 0; j < array.length(); j++) {
                    records.add(PushRecord.fromJson(array.getJSONObject(j)));
                }
            }

        } catch (Throwable e) {
            Logger.w(TAG, StringFog.decrypt("") + e.getMessage());
            deleteFile(context, file);
        } finally {
            cn.jpush.android.t.f.a((Closeable) fis);
        }

        return records;
    }

}
