package cn.jiguang.a;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jiguang.logging.Logger2;
import cn.jiguang.internal.JConstants;

import com.valdevan.games.free.merge.building.android.StringFog;

final class c implements Runnable {
    boolean b_3;
    Context a_4;
    String c_3;
    Bundle d_3;

    c(Context context, boolean isInit, String action, Bundle bundle) {
        this.a_4 = context;
        this.b_3 = isInit;
        this.c_3 = action;
        this.d_3 = bundle;
    }

    @Override
    public final void run() {
        try {
            if (b_3) {
                if (c_3.equals(StringFog.decrypt(""))) {
                    cn.jiguang.alarm.ActionDispatcher.getInstance().dispatchEvent(a_4, 2001, 1, "");

                    cn.jiguang.option.SpHelper.save(a_4, cn.jiguang.option.Option.defaultFalseOption().setValue(Boolean.valueOf(true)));
                    String appKey = d_3.getString(StringFog.decrypt(""));
                    if (TextUtils.isEmpty(appKey)) {
                        cn.jiguang.alarm.ActionDispatcher.getInstance().dispatchEvent(a_4, 0, 10003, StringFog.decrypt(""));
                        return;
                    }
                    String usedAppKey = cn.jiguang.ae.a.b(a_4);
                    if (!TextUtils.isEmpty(usedAppKey) && !usedAppKey.equals(appKey)) {
                        cn.jiguang.alarm.ActionDispatcher.getInstance().dispatchEvent(a_4, 0, 10002, StringFog.decrypt(""));
                        return;
                    }
                    cn.jiguang.f.a.g(a_4);

                    JConstants.APP_KEY = appKey;

                    if (cn.jiguang.common.JsonUtils.getOptionC(a_4) <= 0) {
                        c_3 = StringFog.decrypt("");
                    } else {
                        String extValue = cn.jiguang.common.JsonUtils.getOptionE(a_4);
                        if (!TextUtils.isEmpty(extValue)) {
                            cn.jiguang.alarm.ActionDispatcher.getInstance().dispatchEvent(a_4, 2001, 0, extValue);
                        }
                        c_3 = StringFog.decrypt("");
                    }
                } else if (c_3.equals(StringFog.decrypt(""))) {
                    cn.jiguang.alarm.ActionDispatcher.getInstance().dispatchEvent(a_4, 2000, 0, StringFog.decrypt(""));
                }
                if (a.b(a_4)) {
                    cn.jiguang.dispatch.ServiceRouter.getInstance().dispatchAsync(a_4, c_3, d_3);
                }
            } else {
                if (a.a(a_4)) {
                    cn.jiguang.dispatch.ServiceRouter.getInstance();
                    cn.jiguang.dispatch.ServiceRouter.dispatchAction(a_4, c_3, d_3);
                }
            }
        } catch (Throwable th) {
            Logger2.error(StringFog.decrypt(""), StringFog.decrypt("") + th.getMessage());
        }
    }
}
