package cn.jpush.android.b;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.helper.Logger;

import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONObject;

public class d {
    
    private static final Object b_3 = new Object();

    private static d a;

    private c c;

    private d(final Context context) throws Throwable {
         b(context);
    }

    public static d a(final Context context) throws Throwable {
        if (a == null) {
            synchronized (b_3) {
                if (a == null) {
                    a = new d(context);
                }
            }
        }
        return a;
    }

    private void b(final Context context) throws Throwable {
        if (context == null) {
            Logger.dd(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }
        c = new cn.jpush.android.geofence.LocationFenceTracker(context);
    }

    public void a() {
        c.b();
    }

    public void a(final int capacity) throws Throwable {
        c.a(capacity);
    }

    public void a(final long interval) {
        c.a(interval);
    }

    public void a(b fence) {
        Logger.dd(StringFog.decrypt(""), StringFog.decrypt(""));
        c.c(fence);
    }

    public void a(String id) {
        c.a(id);
    }

    public void a(JSONObject content) {
        try {
            JSONObject object = content.getJSONObject(StringFog.decrypt(""));
            if (object != null && object.length() > 0) {
                String op = object.optString(StringFog.decrypt(""));
                String id = object.optString(StringFog.decrypt(""));
                if (TextUtils.isEmpty(op) || TextUtils.isEmpty(id)) {
                    Logger.w(StringFog.decrypt(""), StringFog.decrypt(""));
                    return;
                }
                if (op.equals(StringFog.decrypt(""))) {
                    b add = b.a(object);
                    c.c(add);
                } else if (op.equals(StringFog.decrypt(""))) {
                    c.a(id, object);
                } else if (op.equals(StringFog.decrypt(""))) {
                    c.a(id);
                } else {
                    Logger.w(StringFog.decrypt(""), (StringFog.decrypt("")) + op + (StringFog.decrypt("")));
                }
            }
        } catch (Throwable e) {
            Logger.w(StringFog.decrypt(""), (StringFog.decrypt("") + e));
        }
    }
    
    public void b() {
        c.a();
    }
}
