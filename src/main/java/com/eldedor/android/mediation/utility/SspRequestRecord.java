package com.eldedor.android.mediation.utility;

import com.eldedor.android.mediation.sdk.MediationManager;

import java.util.HashMap;
import java.util.Map;

/** One SSP report (request, fill, impression, click) of a space, handed to the data collector. */
public class SspRequestRecord {
    public static final int TYPE_REQUEST = 1;
    public static final int TYPE_FILL = 2;
    public static final int TYPE_IMPRESSION = 3;
    public static final int TYPE_CLICK = 4;

    public final int type;
    public final int spaceId;
    public final int sspId;
    public final String searchId;
    public final String placement;
    public final String extraId;
    public final String source;
    public int adn;
    public long responseTime;
    public Map<String, Object> extras;

    public SspRequestRecord(int type, int spaceId, int sspId, String searchId, String placement, String extraId, String source) {
        this.type = type;
        this.spaceId = spaceId;
        this.sspId = sspId;
        this.searchId = searchId;
        this.placement = placement;
        this.extraId = extraId;
        this.source = source;
    }

    public void sendSSP() {
        if (MediationManager.sDataCollect == null) return;
        HashMap<String, Object> params = new HashMap<>();
        if (extras != null) params.putAll(extras);
        params.put("type", type);
        params.put("space_id", spaceId);
        params.put("ssp", sspId);
        params.put("search_id", searchId);
        params.put("placement", placement);
        params.put("extra_id", extraId);
        params.put("adn", adn);
        params.put("response_time", responseTime);
        if (source != null) params.put("source", source);
        if (MediationManager.getInstance().isInternalSpace(spaceId)) {
            MediationManager.sDataCollect.recordInternalData("ssp", params);
        } else {
            MediationManager.sDataCollect.recordData("ssp", params);
        }
    }
}
