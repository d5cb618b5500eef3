package com.umeng.commonsdk.proguard;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

/** The device's hardware details that the envelope header carries beside the basic ones. */
public class DeviceInfoProvider {
    public static JSONObject getInfo(Context context) throws JSONException {
        return new JSONObject().put("hardware", Build.HARDWARE).put("product", Build.PRODUCT)
                .put("fingerprint", Build.FINGERPRINT).put("sdk_int", Build.VERSION.SDK_INT);
    }
}
