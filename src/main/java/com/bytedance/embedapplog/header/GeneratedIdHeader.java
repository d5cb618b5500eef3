package com.bytedance.embedapplog.header;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.bytedance.embedapplog.util.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.json.JSONException;
import org.json.JSONObject;

class GeneratedIdHeader extends HeaderCollector {
    private final Context context;

    GeneratedIdHeader(Context context) {
        super(false, false);
        this.context = context;
    }

    @Override
    protected boolean fill(JSONObject jo) throws JSONException {
        String udid;
        try {
            udid = Settings.Secure.getString(this.context.getContentResolver(), StringFog.decrypt(""));
        } catch (Exception e) {
            Logger2.error("", e);
            udid = null;
        }

        if (!HeaderUtils.isValidUdid(udid) || StringFog.decrypt("").equals(udid)) {
            SharedPreferences prefs = this.context.getSharedPreferences(StringFog.decrypt(""), 0);
            udid = prefs.getString(StringFog.decrypt(""), null);
            if (!HeaderUtils.isValidUdid(udid)) {
                // random hex value, left-padded with 'F' to at least 13 characters
                SecureRandom sr = new SecureRandom();
                String t = (new BigInteger(64, sr)).toString(16);
                if (t.charAt(0) == '-') {
                    t = t.substring(1);
                }

                int n = 13 - t.length();
                if (n > 0) {
                    StringBuilder sb = new StringBuilder();

                    while(n > 0) {
                        sb.append('F');
                        --n;
                    }

                    sb.append(t);
                    t = sb.toString();
                }

                udid = deriveId(StringFog.decrypt(""), t);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString(StringFog.decrypt(""), udid);
                editor.apply();
            }
        }

        jo.put(StringFog.decrypt(""), udid);
        return true;
    }

    /** The generated id under its prefix. */
    private static String deriveId(String prefix, String id) {
        return prefix + id;
    }
}
