package com.daltedex.ads.naga.ui;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses a JSON ad response into an AdPayload, reporting each ad entry that fails to parse.
 */
public class ResponseParser {

    public AdSession session;

    public ResponseParser(AdSession request) {
        this.session = request;
    }

    public AdPayload parse(String response) {
        try {
            AdPayload resp = new AdPayload();
            JSONObject json = new JSONObject(response);
            JSONObject nestedObject = json.optJSONObject(StringFog.decrypt("XBlM"));
            if (nestedObject != null) {
                StringListHolder holder = new StringListHolder();
                // Builds a copy of the nested object before reading the array from it.
                JSONArray values = new JSONObject(nestedObject.toString()).optJSONArray(StringFog.decrypt("XQ9M"));
                if (values != null) {
                    ArrayList<String> valueList = new ArrayList<>();
                    for (int i = 0, len = values.length(); i < len; i++) {
                        valueList.add(values.getString(i));
                    }
                    holder.items = valueList;
                }
                // The holder is set even when the array is missing, so listHolder is non-null
                // whenever the nested object exists.
                resp.listHolder = holder;
            }

            final JSONArray entries = json.optJSONArray(StringFog.decrypt("WAVL"));
            if (entries != null) {
                // The config parser gets listHolder, which stays null when the nested object is
                // absent.
                final AdConfigParser configParser = new AdConfigParser(resp.listHolder);
                ArrayList<AdData> dataSet = new ArrayList<>();
                for (int i = 0, len = entries.length(); i < len; i++) {
                    // Starts empty so that a failing getString still reports an empty landingUrl.
                    String raw = "";
                    try {
                        raw = entries.getString(i);
                        AdData parse = configParser.parse(raw);
                        // Status is the 1-based position in the array, for example the third entry
                        // gets 3.
                        parse.status = i + 1;
                        dataSet.add(parse);
                    } catch (Exception e) {
                        AdData filterAd = new AdData();
                        filterAd.status = i + 1;
                        filterAd.landingUrl = raw;
                        session.request = filterAd;
                        AdEventManager.getInstance().reportError(102, AdError2.AD_PARSE_ERROR, session);
                    }
                }
                resp.ads = dataSet;
            }
            return resp;
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged, including checked JSON exceptions, without wrapping
            // it.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
