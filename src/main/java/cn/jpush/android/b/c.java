package cn.jpush.android.b;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.api.ReportCallBack;
import cn.jpush.android.cache.Key;
import cn.jpush.android.cache.Sp;
import cn.jpush.android.helper.Logger;
import cn.jpush.android.t.f;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public abstract class c {

    protected Context a_4; // application context
    protected int c_3 = 100; // maximum number of cached fences
    protected LinkedHashMap<String, b> b_3; // cached fences by key, oldest first

    public c(Context appContext) throws Throwable {
        a_4 = appContext.getApplicationContext();
        c_3 = cn.jpush.android.cache.a.e(appContext, 10);
        a(appContext);
        b(c_3);
    }

    /**
     * Stores a new maximum size and trims the cache to it.
     */
    public void a(int initialCapacity) throws Throwable {
        cn.jpush.android.cache.a.d(a_4, initialCapacity);
        this.c_3 = initialCapacity;
        b(this.c_3);
    }

    public void a(long now) {
    }

    /**
     * Called when the cache has become empty.
     */
    protected void a() {
    }

    /**
     * Called after a fence was added.
     */
    protected abstract void a(b record);

    /**
     * Called after a fence was replaced or updated.
     */
    protected abstract void a(b oldRecord, b newRecord);

    /**
     * Called after a fence was removed.
     */
    protected abstract void b(b record);

    /**
     * Called when the cache still holds fences after a change.
     */
    public void b() {
    }

    /**
     * Merges an update into the cached fence with the given key.
     */
    public void a(String key, JSONObject json) {
        if (TextUtils.isEmpty(key) || null == json || json.length() == 0) {
            return;
        }
        Logger.dd(StringFog.decrypt(""),
                StringFog.decrypt("") + b_3.size());
        b oldManual = b_3.get(key);
        if (oldManual == null) {
            Logger.ww(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return;
        }
        if (json.has(StringFog.decrypt(""))) {
            int type = json.optInt(StringFog.decrypt(""), 1);
            if (oldManual.i != type) {
                Logger.ww(StringFog.decrypt(""),
                        StringFog.decrypt(""));
                return;
            }
        }
        oldManual.b(json);
        long expire = oldManual.e * 1000L;
        if (expire <= System.currentTimeMillis()) {
            b_3.remove(key);
            b(oldManual);
        } else {
            a(oldManual, oldManual);
        }
        e();
    }

    public void a(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        b record = b_3.remove(key);
        if (record != null) {
            b(record);
            e();
        } else {
            Logger.d(StringFog.decrypt(""),
                    StringFog.decrypt("") + key + StringFog.decrypt(""));
        }
    }

    /**
     * Reports a type 2 fence as an event, otherwise dispatches its message.
     */
    protected void d(b record) {
        try {
            if (null == record) {
                return;
            }
            if (record.i == 2) {
                a(a_4, record);
            } else if (null != record.t) {
                cn.jpush.android.message.MessageDispatcher.processNotification(a_4, record.t);
            } else {
                Logger.w(StringFog.decrypt(""),
                        StringFog.decrypt(""));
            }
        } catch (Throwable ignored) {
            Logger.ww(StringFog.decrypt(""),
                    StringFog.decrypt("") + ignored);
        }
    }

    private void a(Context context, b geoFence) {
        try {
            Logger.d(StringFog.decrypt(""),
                    StringFog.decrypt("") + geoFence.a);
            JSONObject obj = new JSONObject();
            obj.put(StringFog.decrypt(""), geoFence.a);
            Object data = JCoreManager.onEvent(null, null, 26, null, null, obj, StringFog.decrypt(""));
            if (data instanceof JSONObject) {
                JCoreManager.onEvent(context, StringFog.decrypt(""), 15, null, null, obj,
                        new ReportCallBack() {
                    @Override
                    public void onFinish(int realTime) {
                        Logger.d(StringFog.decrypt(""),
                                StringFog.decrypt("") + realTime);
                    }
                });
            }
        } catch (Throwable th) {
            Logger.w(StringFog.decrypt(""),
                    StringFog.decrypt("") + th);
        }
    }

    private void e() {
        c();
        if (b_3.size() == 0) {
            a();
        } else {
            b();
        }
    }

    /**
     * Adds or replaces a fence; expired fences are dropped instead.
     */
    public void c(b record) {
        Logger.dd(StringFog.decrypt(""),
                StringFog.decrypt("") + b_3.size());
        if (!e(record)) {
            return;
        }

        b oldRecord = b_3.get(record.a);
        long expire = record.e * 1000L;
        if (oldRecord != null) {
            if (expire <= System.currentTimeMillis()) {
                b_3.remove(record.a);
                b(oldRecord);
            } else {
                record.a(oldRecord);
                b_3.put(record.a, record);
                a(oldRecord, record);
            }
        } else {
            if (expire <= System.currentTimeMillis()) {
                Logger.dd(StringFog.decrypt(""),
                        StringFog.decrypt("") + record.a
                        + StringFog.decrypt(""));
                return;
            }

            b(c_3 - 1);
            b_3.put(record.a, record);
            a(record);
        }
        e();
    }

    /**
     * Writes the cached fences to the cache file as JSON.
     */
    protected void c() {
        Logger.dd(StringFog.decrypt(""), StringFog.decrypt(""));
        if (b_3 != null && !b_3.isEmpty()) {
            try {
                File file = cn.jpush.android.t.c.a(a_4, StringFog.decrypt(""));
                JSONObject json = new JSONObject();
                for (Map.Entry<String, b> entry : b_3.entrySet()) {
                    json.put(entry.getKey(), entry.getValue().a());
                }

                cn.jpush.android.t.c.a(file.getAbsolutePath(), json.toString());
            } catch (Throwable ignored) {
                Logger.ww(StringFog.decrypt(""),
                        StringFog.decrypt("") + ignored.getMessage());
            }
        }
    }

    private LinkedHashMap<String, b> b(Context context) {
        if (context == null) {
            Logger.w(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return null;
        }
        FileInputStream inputStream = null;
        LinkedHashMap<String, b> records = new LinkedHashMap<>();
        try {
            File file = cn.jpush.android.t.c.a(context, StringFog.decrypt(""));
            if (file.exists()) {
                inputStream = new FileInputStream(file);
                byte[] buffers = f.a(inputStream);
                JSONObject jsonObject = new JSONObject(new String(buffers));
                Iterator<String> iterator = jsonObject.keys();

                while (iterator.hasNext()) {
                    String key = iterator.next();
                    JSONObject object = jsonObject.getJSONObject(key);
                    b record = b.a(context, object);
                    if (record != null) {
                        records.put(record.a, record);
                    }
                }
            }
        } catch (Throwable e) {
            Logger.w(StringFog.decrypt(""),
                    StringFog.decrypt("") + e.getMessage());
        } finally {
            f.a((Closeable) inputStream);
        }
        return records;
    }

    private static b a(cn.jpush.android.message.PushMessage message) {
        b record = new b();
        record.a = message.soundName;
        record.b = message.timeStamp;
        record.c = message.summary;
        record.d_3 = message.needAck;
        record.e = message.deliverTime;
        record.f = message.geofenceRadius;
        record.g = message.geofenceRange;
        record.h = message.sdkExtra;
        return record;
    }

    /**
     * Loads the cached fences, migrating the storage of older SDK versions.
     */
    private void a(Context context) {
        LinkedHashMap<String, b> records = null;
        try {
            File file = cn.jpush.android.t.c.a(context, StringFog.decrypt(""));
            if (file != null && file.exists()) {
                records = b(context);
                b_3 = records;
            } else {
                int preVersionCode = Sp.get(context, Key.PushVerCode()).intValue();

                if (preVersionCode >= 318 && preVersionCode <= 330) {
                    LinkedHashMap<String, cn.jpush.android.message.PushMessage> messages =
                            (LinkedHashMap<String, cn.jpush.android.message.PushMessage>) cn.jpush.android.t.c.a(
                                    cn.jpush.android.t.c.a(context, StringFog.decrypt("")));

                    if (messages != null && !messages.isEmpty()) {
                        Logger.d(StringFog.decrypt(""),
                                StringFog.decrypt("") + messages);

                        records = new LinkedHashMap<>();
                        Set<Map.Entry<String, cn.jpush.android.message.PushMessage>> entrySet = messages.entrySet();
                        for (Map.Entry<String, cn.jpush.android.message.PushMessage> entry : entrySet) {
                            records.put(entry.getKey(), a(entry.getValue()));
                        }

                        if (!records.isEmpty()) {
                            this.b_3 = records;
                            c();
                        }
                    }
                } else if (preVersionCode > 330 && preVersionCode < 350) {
                    records = (LinkedHashMap<String, b>) cn.jpush.android.t.c.a(
                        cn.jpush.android.t.c.a(context, StringFog.decrypt("")));
                    b_3 = records;
                }
            }
            Sp.set(context, Key.PushVerCode().set(cn.jpush.android.l.a.a));
        } catch (Throwable e) {
            Logger.dd(StringFog.decrypt(""),
                    StringFog.decrypt("") + e);
        }
        if (this.b_3 == null) {
            this.b_3 = new LinkedHashMap<>();
        }
        d();
        Logger.dd(StringFog.decrypt(""),
                StringFog.decrypt("") + this.b_3.size());
    }

    private void d() {
        boolean changed = false;
        Iterator<Map.Entry<String, b>> iterator = this.b_3.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, b> entry = iterator.next();

            b record = entry.getValue();
            if (record != null && record.e * 1000L <= System.currentTimeMillis()) {
                changed = true;
                Logger.dd(StringFog.decrypt(""),
                        StringFog.decrypt("") + record.a + StringFog.decrypt(""));
                iterator.remove();
                b(record);
            }
        }

        if (changed) {
            c();
        }
    }

    /**
     * Drops the oldest fences until at most collectionSize remain.
     */
    private void b(int collectionSize) {
        int size = b_3.size();
        if (size > collectionSize) {
            Logger.dd(StringFog.decrypt(""),
                    StringFog.decrypt("") + size + StringFog.decrypt("")
                    + collectionSize + StringFog.decrypt(""));
            Iterator<b> i = b_3.values().iterator();
            while (i.hasNext() && size > collectionSize) {
                b record = i.next();
                if (record != null) {
                    b(record);
                }
                i.remove();
                --size;
            }
        }
    }

    /**
     * A fence needs a key, a sequence other than -1 and coordinates in range.
     */
    private boolean e(b record) {
        if (record == null
            || TextUtils.isEmpty(record.a)
            || record.b == -1
            || record.g < -90.0
            || record.g > 90.0
            || record.f < -180.0
            || record.f > 180.0) {
            Logger.ww(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return false;
        } else {
            return true;
        }
    }
}
