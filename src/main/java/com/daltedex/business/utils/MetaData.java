package com.daltedex.business.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.json.JSONObject;

/** The app's manifest meta-data. */
public final class MetaData {
    private MetaData() {
    }

    /** Every meta-data entry of the application, as a JSON object string ("{}" when there is none). */
    public static String getAllMetaDataString(Context context) {
        JSONObject js = new JSONObject();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                for (String key : meta.keySet()) {
                    js.put(key, String.valueOf(meta.get(key)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return js.toString();
    }
}
