package com.eldedor.android.mediation.impl.naga;

import android.content.Context;
import android.text.TextUtils;

import com.daltedex.ads.naga.NagaAdLoader;
import com.daltedex.ads.naga.NagaAdSlot;
import com.daltedex.ads.naga.NagaAds;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.LoadImpl;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardedVideoLoader extends LoadImpl {
    public RewardedVideoLoader(int mediationSpace, String placement, IMaterialLoaderType loadType) {
        super(mediationSpace, placement, loadType);
    }

    @Override
    public void requestMediation(Context context, int attemptCount) {
        NagaAdLoader loader = NagaAds.createAdLoader(context);

        JSONObject root = new JSONObject();
        try {
            // Same media-extra layout as the strip loader: space id, optional search id, then SSP
            // extras, which may overwrite those keys.
            root.put(StringFog.decrypt("TRQ="), mMediationSpace);
            if (!TextUtils.isEmpty(mSearchId)) {
                root.put(StringFog.decrypt("Sg=="), mSearchId);
            }
            if (mSSPExtras != null && !mSSPExtras.isEmpty()) {
                for (Map.Entry<String, Object> entry: mSSPExtras.entrySet()) {
                    root.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException e) {
            // A JSON failure is only logged; the request is still sent.
            e.printStackTrace();
        }
        loader.loadRewardedVideoAd(new NagaAdSlot.Builder()
                .placementId(mPlacement)
                .placementItemIds(mMergedLineItemIds)
                .mediaExtra(root.toString())
                .build(), new RewardedVideoLoadListener(this));
    }

    @Override
    public void onTimeOut() {

    }

    @Override
    public boolean supportTimeOut() {
        // No timeout is used; completion relies only on the SDK callback.
        return false;
    }

    @Override
    public long getMaxTimeOutTime() {
        return 0;
    }

    @Override
    public int getSSPId() {
        return 118;
    }

    @Override
    public boolean supportEcpmUpdate() {
        return true;
    }
}
