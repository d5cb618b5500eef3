package com.daltedex.ads.naga.ui;

import java.util.HashMap;

/** The analytics of ad actions (clicks, downloads, installs), sent through the event log. */
public class AdTypes {

    /** What started an ad action. */
    public enum AdKind {
        CLICK,
        DIRECT_DOWNLOAD,
        EXTRA_ACTION,
        NATIVE,
        COPIED,
        WEB,
        LAYOUT_CLICK
    }

    public static final class AnalyticsHolder {
        public static final AdTypes INSTANCE = new AdTypes();
    }

    public void trackEvent(int type, HashMap<String, String> params, AdRequestParcel parcel) {
        params.put("type", String.valueOf(type));
        params.put("kind", parcel.type.name());
        params.put("position", String.valueOf(parcel.position));
        params.put("page", String.valueOf(parcel.pageIndex));
        NagaUtils.scheduleMessage(NagaUtils.buildErrorMessage(110), new org.json.JSONObject(params).toString());
    }

    public void trackAction(String action, AdRequestParcel parcel) {
        trackEvent(1, NagaUtils.buildActionParams(parcel.adData, action), parcel);
    }
}
