package com.daltedex.ezalter;

import android.content.Context;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

// Wrapper Class of RequestInitiator, which will fill missing fields(such as version code) for the request context.
class RequestProxy {
    private static final String TAG = StringFog.decrypt("");

    private final Context mContext;
    private final RequestInitiator mRequestInitiator;
    private final RequestContext mRequestContext;

    RequestProxy(Context context, RequestInitiator requestInitiator,
                 String appName, String appToken, EzalterClient.ActivateRegion region,
                 String md5Identifier, String rawIdentifier,
                 String lastMd5Identifier, String lastRawIdentifier,
                 String serverAddress) {
        mContext = context;
        mRequestInitiator = requestInitiator;

        int versionCode = Utils.getVersionCode(mContext);
        mRequestContext = new RequestContext(appName, versionCode, appToken, region,
                md5Identifier, rawIdentifier,
                lastMd5Identifier, lastRawIdentifier,
                serverAddress);
    }

    /* package */ void updateToken(String appToken, EzalterClient.ActivateRegion region) {
        mRequestContext.appToken = appToken;
        mRequestContext.updateActivateRegion(region);
    }

    /* package */ PrefetchResult prefetch() {
        if (TextUtils.isEmpty(mRequestContext.appToken)) {
            return new PrefetchResult(mRequestContext.serverAddress, Utils.getNetworkStatus(mContext))
                    .update(-1, -1, StringFog.decrypt(""), null, null);
        }
        return mRequestInitiator.prefetch(mRequestContext);
    }

    /* package */ SyncExpResult syncExp(SyncExpRequest syncExpRequest) {
        if (TextUtils.isEmpty(mRequestContext.appToken)) {
            return new SyncExpResult(mRequestContext.serverAddress, Utils.getNetworkStatus(mContext))
                    .update(-1, -1, StringFog.decrypt(""), null);
        }
        return mRequestInitiator.syncExp(mRequestContext, syncExpRequest);
    }
}
