package cn.jiguang.al;

import android.content.Context;
import android.os.Message;

import cn.jiguang.api.JCoreManager;

import com.valdevan.games.free.merge.building.android.StringFog;

final class m extends cn.jiguang.ap.a implements Runnable {

    private final Object e;

    private int d_3;

    private Context a;

    int f;

    m(Context context, int what, Object message) {
        this.a = context;
        this.d_3 = what;
        this.e = message;
    }

    m(Context context, Object message) {
        this.a = context;
        this.e = message;
    }

    @Override
    public final void a(Message msg) {
        if (msg.what >= 60000) {
            if (e instanceof cn.jiguang.aj.h) {
                cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(e).toString());
                l.access$15700(l.a(), a, (cn.jiguang.aj.h) e, 0);
            }
        } else if (msg.what >= 50000) {
            if (e instanceof n) {
                n level = (n) e;
                cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(level).toString());
                l.access$13500(l.a(), level.g, level.f);
                l.a().a(a, level);
            }
        }
    }

    @Override
    public final void run() {
        try {
            switch (d_3) {
                case 1:
                    if (e instanceof cn.jiguang.aj.h) {
                        l.access$15200(l.a(), a, (cn.jiguang.aj.h) e);
                    }
                    return;
                case 2:
                    if (e instanceof cn.jiguang.aj.h) {
                        l.access$16600(l.a(), a, (cn.jiguang.aj.h) e);
                    }
                    return;
                case 3:
                    if (e instanceof n) {
                        n level = (n) e;
                        cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(level).append(StringFog.decrypt("")).append(f).toString());
                        JCoreManager.onEvent(a, StringFog.decrypt(""), 61, "", null, f, level.b, level.c, level.a, level.d, level.e, level.j);
                    }
                    return;
            }
        } catch (Throwable e) {
        }
    }
}
