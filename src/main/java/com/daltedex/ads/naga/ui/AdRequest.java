package com.daltedex.ads.naga.ui;

import com.daltedex.ads.naga.NagaAdSlot;
import com.daltedex.ads.naga.NagaAds;
import com.daltedex.ads.naga.NagaOptions;
import com.valdevan.games.free.merge.building.android.StringFog;

public class AdRequest {
    public int adType;
    public String appId;
    public String appChannel;
    public String deviceId;
    public String phoneNumber;
    public String token;

    public String placementId;
    public String placementItemIds;
    public String userId;
    public String mediaExtra;
    public int rewardAmount;
    public String rewardName;
    public String oaid;


    public static AdRequest create(int adType, NagaAdSlot adSlot) {
        AdRequest ar = new AdRequest();
        ar.adType = adType;
        NagaOptions options = NagaAds.getOptions();
        if (options != null){
            ar.appId = options.getAppId();
            ar.appChannel = options.getAppChannel();
            ar.deviceId = options.getDeviceId();
            ar.phoneNumber = options.getPhoneNumber();
            ar.token = options.getToken();
            ar.oaid = options.getOaid();
        }

        ar.placementId = adSlot.getPlacementId();
        String delim = StringFog.decrypt("FQ==");
        String[] pids = adSlot.getPlacementItemIds();
        String pidsValue = null;
        if (pids != null){
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < pids.length; i++){
                if (i > 0) sb.append(delim);
                sb.append(pids[i]);
            }
            pidsValue = sb.toString();
        }
        ar.placementItemIds = pidsValue;
        ar.userId = adSlot.getUserId();
        ar.mediaExtra = adSlot.getMediaExtra();
        ar.rewardAmount = adSlot.getRewardAmount();
        ar.rewardName = adSlot.getRewardName();
        return ar;
    }
}
