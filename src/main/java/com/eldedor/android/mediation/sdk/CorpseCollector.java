package com.eldedor.android.mediation.sdk;

import java.util.HashMap;

/** Reports each cached ad's request timing, so that ads which load but are never shown can be counted. */
public class CorpseCollector {
    public void record(int spaceId, String placement, String searchId, long requestStartTime, long requestTime) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("space_id", spaceId);
        params.put("placement", placement);
        params.put("search_id", searchId);
        params.put("request_start", requestStartTime);
        params.put("request_time", requestTime);
        MediationManager.sDataCollect.recordInternalData("cached_material", params);
    }
}
