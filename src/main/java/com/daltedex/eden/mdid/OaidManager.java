package com.daltedex.eden.mdid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.valdevan.games.free.merge.building.android.StringFog;

public class OaidManager {
    private static final String SHARED_KEY = StringFog.decrypt("");

    private static final String OAID_KEY = StringFog.decrypt("");
    static SharedPreferences sSp;

    static String sLastOAID = "";
    static String sLastFailReason = "";

    private static Boolean sHasMdidDependency = null;

    private static boolean canWork() {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) return false;
        if (sHasMdidDependency != null) return sHasMdidDependency;
        try {
            sHasMdidDependency = !MiitHelper.getInstance().toString().isEmpty();
        } catch (Exception e) {
            return false;
        } catch (Error e) {
            sHasMdidDependency = false;
            return false;
        }
        return true;
    }

    public static void init(Context applicationContext) {
        sSp = applicationContext.getSharedPreferences(SHARED_KEY, 0);
        if (canWork()) {
            MiitInit.initOnApplication(applicationContext);
        }
    }

    public static void requestOaid(Context context, final boolean isDebug) {
        if (!TextUtils.isEmpty(getLastOAID())) {
            if (isDebug) Log.w(StringFog.decrypt(""), StringFog.decrypt("") + sLastOAID + StringFog.decrypt(""));
            return;
        }

        if (canWork()) {
            MiitHelper.getInstance().getDeviceIds(context, isDebug, new MiitCallback() {
                @Override
                public void onSuccess(String oaid) {
                    if (isDebug)
                        Log.w(StringFog.decrypt(""), StringFog.decrypt("") + oaid);
                    sLastOAID = oaid;
                    if (sSp != null) {
                        sSp.edit().putString(OAID_KEY, oaid).apply();
                    }
                    sLastFailReason = "";
                }

                @Override
                public void onFail(String reason) {
                    if (isDebug)
                        Log.w(StringFog.decrypt(""), StringFog.decrypt("") + reason);
                    sLastFailReason = reason;
                }
            });
        } else {
            if (isDebug)
                Log.w(StringFog.decrypt(""), StringFog.decrypt(""));
            sLastFailReason = StringFog.decrypt("");
        }
    }

    public static String getLastOAID() {
        if (sSp != null && TextUtils.isEmpty(sLastOAID) && TextUtils.isEmpty(sLastFailReason)) {
            sLastOAID = sSp.getString(OAID_KEY, "");
        }
        return sLastOAID;
    }

    public static String getLastFailReason() {
        return sLastFailReason;
    }
}
