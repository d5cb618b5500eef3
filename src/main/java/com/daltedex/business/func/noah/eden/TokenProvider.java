package com.daltedex.business.func.noah.eden;

import android.content.Context;
import android.text.TextUtils;

import com.daltedex.business.bbase;
import com.daltedex.business.config.SettingId;
import com.daltedex.business.utils.SharePreUtils;
import com.daltedex.business.utils.Utils;

/** The activation token that Activator stores, and whether this start follows an app upgrade. */
public final class TokenProvider {

    private TokenProvider() {
    }

    public static String getToken(Context context) {
        if (context == null) {
            return null;
        }
        return SharePreUtils.getInstance(context).getStringValue(SettingId.ACTIVATE_TOKEN);
    }

    public static boolean checkToken(Context context) {
        return !TextUtils.isEmpty(getToken(context));
    }

    /** Runs the action now if there is a token, and again each time a new token comes. */
    public static void tokenVaildAction(Runnable action) {
        if (checkToken(bbase.app())) {
            action.run();
        }
        Activator.getInstance(bbase.app()).registerActivateListener(token -> action.run());
    }

    /** True when the token was got by an older version of the app than this one. */
    public static boolean isUpgrade(Context context) {
        int lastVersion = SharePreUtils.getInstance(context).getIntValue(SettingId.LAST_ACTIVATE_VERSION);
        return lastVersion > 0 && lastVersion < Utils.getVersionCode(context);
    }
}
