package com.eldedor.android.mediation.sdk.switches;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Splits the "extra" array of a function config into switches (objects with a "name") and extra switches
 * (everything else), keeping only the names that start with the given prefix when one is given.
 */
public final class SwitchParser {
    private SwitchParser() {
    }

    @SuppressWarnings("unchecked")
    public static void parseConfig(JSONArray array, String prefix, List switches, List extraSwitches) {
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            if (item instanceof JSONObject && ((JSONObject) item).has("name")) {
                String name = ((JSONObject) item).optString("name");
                if (prefix == null || name.startsWith(prefix)) switches.add(item);
            } else if (item != null) {
                extraSwitches.add(item);
            }
        }
    }
}
