package com.daltedex.ads.naga;

import org.json.JSONException;
import org.json.JSONObject;

/** Colours of an express ad template (ARGB ints). */
public class ExpressColorConfig {
    public int ctaStart;
    public int ctaEnd;
    public int ctaText;
    public int title;
    public int desc;
    public int close;
    public int templateBackground;

    /** The colours as JSON, handed to the template page through its JS bridge. */
    public String toJsonString() {
        JSONObject json = new JSONObject();
        try {
            json.put("ctaStart", ctaStart);
            json.put("ctaEnd", ctaEnd);
            json.put("ctaText", ctaText);
            json.put("title", title);
            json.put("desc", desc);
            json.put("close", close);
            json.put("templateBackground", templateBackground);
        } catch (JSONException ignored) {
        }
        return json.toString();
    }
}
