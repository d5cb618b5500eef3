package cn.jpush.android.h;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.e.c;
import cn.jpush.android.f.e;
import cn.jpush.android.i.b;

import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONObject;

public final class a {

    public static void a(Context context, String id, c callback) {
        if (TextUtils.isEmpty(id)) {
            b.g(StringFog.decrypt(""), StringFog.decrypt(""));
            if (callback != null) {
                callback.a(new cn.jpush.android.e.b(e.b, "", StringFog.decrypt("")));
            }
            return;
        }
        if (id.length() != 24) {
            b.g(StringFog.decrypt(""), StringFog.decrypt("") + id + StringFog.decrypt(""));
            if (callback != null) {
                callback.a(new cn.jpush.android.e.b(e.b, "", StringFog.decrypt("")));
            }
            return;
        }

        try {
            String storedId = cn.jpush.android.prefs.b.b(context);
            if (!TextUtils.isEmpty(storedId)) {
                b.d(StringFog.decrypt(""), StringFog.decrypt("") + storedId);
                if (callback != null) {
                    callback.a(new cn.jpush.android.e.b(0, storedId, StringFog.decrypt("")));
                }
                return;
            }
            cn.jpush.android.core.PushCore.pushTag = id;
            b.b(StringFog.decrypt(""), StringFog.decrypt("") + id);

            JSONObject body = new JSONObject();
            body.put(StringFog.decrypt(""), id);
            boolean flag = cn.jpush.android.prefs.b.c(context);
            body.put(StringFog.decrypt(""), flag);
            cn.jpush.android.prefs.b.d(context);

            long requestNo = cn.jpush.android.core.PushCore.nextSequence();
            cn.jpush.android.f.b idData = new cn.jpush.android.f.b(StringFog.decrypt(""), requestNo);
            cn.jpush.android.f.a.a(idData, callback);
            cn.jpush.android.core.PushCore.send(context, StringFog.decrypt(""), requestNo, body);
        } catch (Throwable ignored) {
            ignored.printStackTrace();
        }
    }
}
