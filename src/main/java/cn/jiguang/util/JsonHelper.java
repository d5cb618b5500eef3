package cn.jiguang.util;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {
    public static String toPrettyString(JSONObject json) {

        if (null == json) {
            return StringFog.decrypt("");
        }

        String ret;
        try {
            ret = json.toString(2);
        } catch (JSONException e) {
            ret = json.toString();
        }

        return ret;
    }

    /**
     * Collects map from source json object with specified keys.
     *
     * @param source   the source json object
     * @param selected the set of selected keys
     * @return the map that json object contains selected keys
     */
    public static JSONObject pick(JSONObject source, Set<String> selected) {
        final JSONObject map = new JSONObject();
        if (null != selected && !selected.isEmpty()) {
            for (String key : selected) {
                try {
                    map.put(key, source.opt(key));
                } catch (JSONException ignored) {
                    // should not happen
                }
            }
        }
        return map;
    }

    /**
     * Merge from json.
     */
    public static void merge(JSONObject target, JSONObject from) {
        if (null == from || from.length() == 0 || null == target) {
            return;
        }
        final Iterator<String> it = from.keys();
        while (it.hasNext()) {
            String key = it.next();
            try {
                target.put(key, from.get(key));
            } catch (JSONException e) {
            }
        }

    }

    /**
     * Calculate json byte length.
     */
    public static int byteLength(JSONObject json) {
        if (null == json || json.length() == 0) {
            return 0;
        }

        try {
            return NetUtils2.getBytes(json.toString()).length;
        } catch (Throwable th) {
            return 0;
        }
    }

}
