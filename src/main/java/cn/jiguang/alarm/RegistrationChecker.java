package cn.jiguang.alarm;

import android.content.Context;

import com.valdevan.games.free.merge.building.android.StringFog;

import cn.jiguang.logging.Logger2;
import cn.jiguang.option.Option;
import cn.jiguang.option.SpHelper;
import cn.jiguang.util.NetUtils2;

public final class RegistrationChecker {
    public static boolean checkRegistrationChanged(Context context) {
        String savedKey = SpHelper.getValue(context, Option.defaultEmptyGroup());
        String liveKey = cn.jiguang.ae.a.a(context);

        Logger2.debug(
                StringFog.decrypt(""),
                StringFog.decrypt("") + liveKey + StringFog.decrypt("") + savedKey
        );

        boolean changed = false;

        if (!NetUtils2.isValid(savedKey)
                && !StringFog.decrypt("").equals(savedKey)
                && savedKey.equalsIgnoreCase(liveKey)) {
            // no change
        } else {
            changed = true;

            SpHelper.save(context, new Option[]{
                    ((Option) Option.defaultEmptyGroup()).setValue(liveKey)
            });

            Logger2.debugExternal(
                    StringFog.decrypt(""),
                    StringFog.decrypt("")
            );

            cn.jiguang.ah.b.a(context);
        }

        return changed;
    }
}
