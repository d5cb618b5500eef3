package com.bytedance.embedapplog.header;

import android.content.Context;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

class LocaleHeader extends HeaderCollector {
    private final Context context;

    LocaleHeader(Context context) {
        super(true, true);
        this.context = context;
    }

    @Override
    protected boolean fill(JSONObject jo) throws JSONException {
        String language = this.context.getResources().getConfiguration().locale.getLanguage();
        HeaderUtils.putIfNotEmpty(jo, StringFog.decrypt(""), language);
        int timeZone = TimeZone.getDefault().getRawOffset();
        int timeZoneValue = timeZone / 3600000;
        if (timeZoneValue < -12) {
            timeZoneValue = -12;
        }

        if (timeZoneValue > 12) {
            timeZoneValue = 12;
        }

        jo.put(StringFog.decrypt(""), timeZoneValue);
        String country = Locale.getDefault().getCountry();
        HeaderUtils.putIfNotEmpty(jo, StringFog.decrypt(""), country);
        Calendar cal = Calendar.getInstance();
        TimeZone tz = cal.getTimeZone();
        String timeZoneId = tz.getID();
        HeaderUtils.putIfNotEmpty(jo, StringFog.decrypt(""), timeZoneId);
        int tzOffset = tz.getOffset(System.currentTimeMillis() / 1000L);
        jo.put(StringFog.decrypt(""), tzOffset);
        return true;
    }
}
