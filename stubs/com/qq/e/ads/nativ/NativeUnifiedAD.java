package com.qq.e.ads.nativ;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GDT ad SDK's native (unified) ad request (the ad service is not rebuilt): a load asks the
 * ad server stand-in for the position id's ads (AdFetch) and hands them to the listener's onADLoaded, or
 * answers "no fill" through its onNoAD when there are none.
 */
public class NativeUnifiedAD {
    /** The internal error code the stand-ins answer with (com.qq.e.comm.a maps it to the public AdError). */
    static final int NO_FILL = 501;

    private final String appId;
    private final String posId;
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String appId, String posId, NativeADUnifiedListener listener) {
        this.appId = appId;
        this.posId = posId;
        this.listener = listener;
    }

    public void loadData(int count) {
        AdFetch.load(appId, posId, count, ads -> {
            if (ads.isEmpty()) {
                listener.onNoAD(com.qq.e.comm.a.a(NO_FILL));
                return;
            }
            List<NativeUnifiedADData> list = new ArrayList<>();
            for (JSONObject ad : ads) {
                list.add(new AdData(ad));
            }
            listener.onADLoaded(list);
        });
    }

    /** A loaded ad, read from the server's answer. */
    private static final class AdData implements NativeUnifiedADData {
        private final JSONObject ad;

        AdData(JSONObject ad) {
            this.ad = ad;
        }

        @Override
        public String getTitle() {
            return ad.optString("title");
        }

        @Override
        public String getDesc() {
            return ad.optString("description");
        }

        @Override
        public String getIconUrl() {
            JSONObject icon = ad.optJSONObject("icon");
            return icon == null ? "" : icon.optString("url");
        }

        @Override
        public String getImgUrl() {
            JSONArray images = ad.optJSONArray("images");
            JSONObject image = images == null ? null : images.optJSONObject(0);
            return image == null ? "" : image.optString("url");
        }

        @Override
        public String getECPMLevel() {
            return AdFetch.ecpmLevel(ad);
        }

        /** No view is bound to the ad through this stand-in, so it reports no exposure or click. */
        @Override
        public void setNativeAdEventListener(NativeADEventListener listener) {
        }

        @Override
        public void destroy() {
        }
    }
}
