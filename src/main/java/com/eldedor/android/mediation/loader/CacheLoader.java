package com.eldedor.android.mediation.loader;

import android.content.Context;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.eldedor.android.mediation.core.LoadedMaterial;
import com.eldedor.android.mediation.core.MaterialEntry;
import com.eldedor.android.mediation.impl.LoadImpl;
import com.eldedor.android.mediation.impl.MaterialImpl;
import com.eldedor.android.mediation.sdk.SpaceConfig;
import com.eldedor.android.mediation.sdk.MaterialCacheManager;
import com.eldedor.android.mediation.sdk.MediationManager;
import com.eldedor.android.mediation.utility.DeviceInfoUtils;
import com.eldedor.android.mediation.utility.TimeUtils;

import java.util.concurrent.ConcurrentLinkedQueue;

public class CacheLoader extends BaseMaterialLoader {

    protected boolean waitForNetwork = false;
    private int capacity;

    public CacheLoader(SpaceConfig config, LoadImpl impl, String requestType, int mediationType, String extraId) {
        super(config, impl, requestType, mediationType, extraId);
        capacity = config.cacheCapacity;
    }

    public void setWaitForNetwork(boolean waitForNetwork) {
        this.waitForNetwork = waitForNetwork;
    }

    @Override
    boolean cacheMaterial(MaterialImpl material) {
        MaterialEntry materialEntry = new MaterialEntry(config, material, refreshInterval, placementIndex);
        materialEntry.setMediationType(mediationType);

        String title = materialEntry.getTitle();
        if (title != null) {
            for (MaterialEntry entry : (ConcurrentLinkedQueue<MaterialEntry>) (ConcurrentLinkedQueue) materialQueue) {
                if (title.equals(entry.getTitle())) {
                    material.destroy();
                    return false;
                }
            }
        }

        if (material.getSearchId() != null) {
            materialEntry.setSearchId(material.getSearchId());
        }
        materialEntry.cachedTime = TimeUtils.currentTime();
        materialEntry.placement = getPlacement();
        materialEntry.loaderType = getLoaderType();
        materialEntry.extraId = extraId;
        materialEntry.requestType = requestType;
        materialEntry.requestExtras = requestExtras;
        materialEntry.setRequestMessage(requestMessage);
        if(sspExtras != null) {
            materialEntry.sspExtras = sspExtras;
        }

        if (canLoadNow(MediationManager.sHostContext)) {
            materialEntry.requestPreload();
        }

        if (MediationManager.getInstance().corpseCollector != null) {
            MediationManager.getInstance().corpseCollector.record(config.spaceId, getPlacement(), materialEntry.getLineItemId(), requestStartTime, materialEntry.getRequestTime());
        }

        String[] mergedIds = getMergedLineItemIds();
        if (mergedIds != null) {
            String ids = TextUtils.join(StringFog.decrypt(""), mergedIds);
            materialEntry.setMergedLineItemIds(ids);
        }
        String lineItemId = material.getLineItemId();

        if (!TextUtils.isEmpty(getLineItemId())
                && !TextUtils.isEmpty(lineItemId)
                && !TextUtils.equals(getLineItemId(), lineItemId)) {
            // 返回的lineItemId 和请求的不一致，则把它放在待分发池等待分发
            MaterialCacheManager.getInstance().addMaterial(config.spaceId, getPlacement(), lineItemId, materialEntry, config.cacheCapacity);
        } else {
            materialQueue.add(materialEntry);
        }
        if (config.autoShow) {
            material.onFilledForCallToAction();
            materialEntry.onShown();
        }

        return true;
    }

    @Override
    LoadedMaterial wrapMaterial(MaterialImpl material) {
        return new MaterialEntry(config, material, refreshInterval, placementIndex);
    }

    @Override
    public int getRequiredCount() {
        return capacity;
    }

    @Override
    public int getRefillThreshold() {
        if (StringFog.decrypt("").equals(getLoaderType().getName())) {
            int rest = 0;
            for (LoadedMaterial material : materialQueue) {
                if (!material.isExpired()) {
                    rest++;
                }
            }
            destroy();
            return rest;
        }
        return 0;
    }

    public boolean canLoadNow(Context context) {
        return waitForNetwork && (DeviceInfoUtils.isNetworkAvailable(context) || DeviceInfoUtils.isWifiConnected(context));
    }
}
