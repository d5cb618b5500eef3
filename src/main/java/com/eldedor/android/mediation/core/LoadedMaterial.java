package com.eldedor.android.mediation.core;

import com.daltedex.metis.quality.model.AdRequestStateMessage;
import com.eldedor.android.mediation.api.MaterialRequestType;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.MaterialImpl;
import com.eldedor.android.mediation.sdk.MediationManager;
import com.eldedor.android.mediation.sdk.SpaceConfig;
import com.eldedor.android.mediation.sdk.policy.EventTable;
import com.eldedor.android.mediation.utility.TimeUtils;

import java.util.Map;

/**
 * A network ad held in a loader's queue, with what the loader knew when it came: the space, the loader type,
 * the placement and the time. It expires after the loader's refresh interval (one hour if none is set) and
 * counts the ad's impressions and clicks for the frequency policy.
 */
public abstract class LoadedMaterial {
    private static final long DEFAULT_EXPIRY = 60 * 60 * 1000L;

    protected final SpaceConfig config;
    protected final MaterialImpl material;
    private final long expiry;
    public int placementIndex;
    public long cachedTime;
    public String placement;
    public IMaterialLoaderType loaderType;
    public String extraId;
    public MaterialRequestType requestType;
    public Map<String, Object> requestExtras;
    public Map<String, Object> sspExtras;
    private String searchId;
    private String mergedLineItemIds;
    private AdRequestStateMessage requestMessage;
    private int mediationType;
    private final long requestTime = TimeUtils.currentTime();
    private boolean destroyed;

    protected LoadedMaterial(SpaceConfig config, MaterialImpl material, long refreshInterval, int placementIndex) {
        this.config = config;
        this.material = material;
        this.expiry = refreshInterval > 0 ? refreshInterval : DEFAULT_EXPIRY;
        this.placementIndex = placementIndex;
        material.setOwner(this);
    }

    public MaterialImpl getMaterial() {
        return material;
    }

    public boolean isExpired() {
        return destroyed || TimeUtils.currentTime() - cachedTime > expiry;
    }

    public long getRequestTime() {
        return requestTime;
    }

    public long getTimestamp() {
        return cachedTime;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
        material.setSearchId(searchId);
    }

    public String getLineItemId() {
        return material.getLineItemId();
    }

    public void setMergedLineItemIds(String ids) {
        this.mergedLineItemIds = ids;
    }

    public String getMergedLineItemIds() {
        return mergedLineItemIds;
    }

    public void setRequestMessage(AdRequestStateMessage message) {
        this.requestMessage = message;
    }

    public AdRequestStateMessage getRequestMessage() {
        return requestMessage;
    }

    public void setMediationType(int mediationType) {
        this.mediationType = mediationType;
    }

    public int getMediationType() {
        return mediationType;
    }

    public int getSpaceId() {
        return config.spaceId;
    }

    private String placementKey() {
        return placement != null ? placement : "";
    }

    public void recordImpression() {
        MediationManager.sPolicyControl.recordEvent(EventTable.Impression, loaderType.getPlatform().getName(), loaderType.getName(), config.spaceId, placementKey());
    }

    public void recordClick() {
        MediationManager.sPolicyControl.recordEvent(EventTable.Click, loaderType.getPlatform().getName(), loaderType.getName(), config.spaceId, placementKey());
    }

    public void onShown() {
        material.onSSPShown();
    }

    public void destroy() {
        destroyed = true;
        material.destroy();
    }
}
