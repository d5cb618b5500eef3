package com.daltedex.ads.naga.ui;

import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONObject;

public class ResponseCheckTask implements Runnable {
    public final long timeoutMs;
    public final AdSession adContent;
    public final AdRequestBuilder owner;

    public ResponseCheckTask(AdRequestBuilder owner, AdSession adContent, long timeoutMs) {

        this.owner = owner;
        this.adContent = adContent;
        this.timeoutMs = timeoutMs;
    }

    @Override
    public void run() {
        AdDetails details = adContent.request.endCardInfo;
        boolean reward = false;
        try {
            String resp = NagaUtils.fetchUrlBody(AdRequestBuilder.buildSignedParams(owner, adContent, details, timeoutMs));
            JSONObject root = new JSONObject(resp);
            int errNo = root.optInt(StringFog.decrypt(""), -1);
            if (errNo == 0) {
                reward = true;
            }
        } catch (Exception ignore) {

        } finally {
            if(details.duration < 1) {
                owner.notifyRewarded(reward, owner.slotId, owner.sdkVersion);
            }
        }
    }
}
