package com.bytedance.embedapplog.header;

import android.content.Context;
import android.util.DisplayMetrics;

import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

class DisplayHeader extends HeaderCollector {
    private final Context context;

    DisplayHeader(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    protected boolean fill(JSONObject jo) throws JSONException {
        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
        int density = metrics.densityDpi;
        String densityBucket;
        switch(density) {
            case 120:
                densityBucket = StringFog.decrypt("");
                break;
            case 240:
                densityBucket = StringFog.decrypt("");
                break;
            case 260:
            case 280:
            case 300:
            case 320:
                densityBucket = StringFog.decrypt("");
                break;
            case 340:
            case 360:
            case 400:
            case 420:
            case 440:
            case 480:
                densityBucket = StringFog.decrypt("");
                break;
            case 560:
            case 640:
                densityBucket = StringFog.decrypt("");
                break;
            default:
                densityBucket = StringFog.decrypt("");
        }

        jo.put(StringFog.decrypt(""), density);
        jo.put(StringFog.decrypt(""), densityBucket);
        String resolutionStr = metrics.heightPixels + StringFog.decrypt("") + metrics.widthPixels;
        jo.put(StringFog.decrypt(""), resolutionStr);
        return true;
    }
}
