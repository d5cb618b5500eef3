package com.bytedance.sdk.openadsdk.h.b;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.SparseArray;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class c {

    private static volatile c b;

    private final SparseArray<Map<String, a>> a;
    private final d c_3;
    private final Executor d;
    private volatile SQLiteStatement e;

    public static c a(Context context) {
        if (null == b) {
            synchronized (c.class) {
                if (null == b) {
                    b = new c(context);
                }
            }
        }
        return b;
    }

    private c(Context context) {
        // 创建内存缓存
        a = new SparseArray<>(2);
        c_3 = new d(context.getApplicationContext());
        d = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>());
        a.put(0, new ConcurrentHashMap<String, a>());
        a.put(1, new ConcurrentHashMap<String, a>());
    }

    public a a(String key, int type) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        Map<String, a> map = a.get(type);
        a result = (null == map) ? null : map.get(key);
        if (null != result) {
            return result;
        } else {
            // 查询数据
            try {
                Cursor cursor = c_3.getReadableDatabase().query(StringFog.decrypt(""), null,
                        StringFog.decrypt(""),
                        new String[]{key, String.valueOf(type)}, null, null, null,
                        StringFog.decrypt(""));
                if (null != cursor) {
                    if (cursor.getCount() > 0) {
                        if (cursor.moveToNext()) {
                            String k = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                            String p = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                            int ts = cursor.getInt(cursor.getColumnIndex(StringFog.decrypt("")));
                            String extra = cursor.getString(cursor.getColumnIndex(StringFog.decrypt("")));
                            result = new a(k, p, ts, type, extra);
                        }
                    }
                    cursor.close();
                }
                if (null != result && null != map) {
                    map.put(key, result);
                }
            } catch (Throwable th) {
                // ignore
                return null;
            }
            return result;
        }
    }

    public void a(final a record) {
        if (null == record) {
            return;
        }
        // 写入当前项
        Map<String, a> map = a.get(record.d);
        if (null != map) {
            map.put(record.a, record);
        }
        d.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (null == e) {
                        e = c_3.getWritableDatabase().compileStatement(StringFog.decrypt(""));
                    } else {
                        e.clearBindings();
                    }
                    e.bindString(1, record.a);
                    e.bindString(2, record.b);
                    e.bindLong(3, record.c);
                    e.bindLong(4, record.d);
                    e.bindString(5, record.e);
                    e.executeInsert();
                } catch (Throwable t) {
                    // 忽略
                }
            }
        });
    }

    public void a(Collection<String> keys, int type) {
        if (null == keys || keys.isEmpty()) {
            return;
        }
        String[] args = new String[keys.size() + 1];
        int i = -1;
        Map<String, a> map = a.get(type);
        for (String key : keys) {
            if (null != map) {
                map.remove(key);
            }
            args[++i] = key;
        }
        args[++i] = String.valueOf(type);
        try {
            c_3.getWritableDatabase().delete(StringFog.decrypt(""), StringFog.decrypt("") +
                    b(args.length) + StringFog.decrypt("") + StringFog.decrypt("") + StringFog.decrypt(""), args);
        } catch (Throwable t) {
            // ignore
        }
    }

    private String b(int size) {
        if (size <= 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder(size << 1);
        builder.append(StringFog.decrypt(""));
        for (int i = 1; i < size; ++i) {
            builder.append(StringFog.decrypt(""));
        }
        return builder.toString();
    }

    public void a(final int type) {
        Map<String, a> map = a.get(type);
        if (null != map) {
            map.clear();
        }
        d.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    c_3.getWritableDatabase().delete(StringFog.decrypt(""),
                            StringFog.decrypt(""),
                            new String[] { String.valueOf(type) });
                } catch (Throwable th) {
                    // ignore
                }
            }
        });
    }

}
