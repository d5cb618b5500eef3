package com.eldedor.android.mediation.impl.naga;

import android.content.Context;
import android.text.TextUtils;

import com.daltedex.ads.naga.NagaAdLoader;
import com.daltedex.ads.naga.NagaAdSlot;
import com.daltedex.ads.naga.NagaAds;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.eldedor.android.mediation.api.StripSize;
import com.eldedor.android.mediation.impl.IMaterialLoaderType;
import com.eldedor.android.mediation.impl.StripLoadImpl;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeExpressStripLoader extends StripLoadImpl {
    public NativeExpressStripLoader(int mediationSpace, String placement, StripSize stripSize, IMaterialLoaderType loadType) {
        super(mediationSpace, placement, stripSize, loadType);
    }

    @Override
    public void requestMediation(Context context, int attemptCount) {
        NagaAdLoader loader = NagaAds.createAdLoader(context);

        JSONObject root = new JSONObject();
        try {
            // Builds the media extra sent with the request; the space id goes first and the search
            // id only when it is non-empty.
            root.put(StringFog.decrypt("TRQ="), mMediationSpace);
            if (!TextUtils.isEmpty(mSearchId)) {
                root.put(StringFog.decrypt("Sg=="), mSearchId);
            }
            if (mSSPExtras != null && !mSSPExtras.isEmpty()) {
                for (Map.Entry<String, Object> entry: mSSPExtras.entrySet()) {
                    // SSP extras are written last, so an extra whose key matches an earlier entry
                    // replaces it.
                    root.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (JSONException e) {
            // A JSON failure is only logged, and the request still goes out with whatever was
            // added before it.
            e.printStackTrace();
        }
        loader.loadNativeExpressAd(new NagaAdSlot.Builder()
                .placementId(mPlacement)
                .placementItemIds(mMergedLineItemIds)
                .mediaExtra(root.toString())
                .build(), new NativeExpressLoadListener(this));
    }

    @Override
    public void onTimeOut() {

    }

    @Override
    public boolean supportTimeOut() {
        // The SDK callback alone ends the request; no timeout applies, so the max timeout of 0 is
        // never used.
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
        // Loads report a price through onEcpmUpdated or onEcpmUpdateFailed before the result.
        return true;
    }
}
