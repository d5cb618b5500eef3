package com.daltedex.ads.naga.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConvertUtils {

    static {
        System.getProperty(StringFog.decrypt(""));
    }

    public static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key);
            sb.append(StringFog.decrypt(""));
            sb.append(bundle.get(key));
            sb.append(StringFog.decrypt(""));
        }

        return sb.toString();
    }

    public static JSONObject mapToJson(Map<String, String> map) {
        JSONObject result = new JSONObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                continue;
            }

            try {
                result.put(key, value);
            } catch (JSONException ignore) {
            }
        }

        return result;
    }

    public static String join(List<String> values, String separator) {
        if (values == null || values.size() <= 0) {
            return "";
        }

        StringBuilder sb = new StringBuilder();
        for (String s : values) {
            if (s != null && s.length() > 0) {
                sb.append(s);
                sb.append(separator);
            }
        }

        if (sb.length() > separator.length()) {
            sb.delete(sb.length() - separator.length(), sb.length());
        }

        return sb.toString();
    }


    public static List<String> split(String s, String separator) {
        if (s == null || s.length() <= 0) {
            return null;
        }

        return Arrays.asList(s.split(separator));
    }


}
