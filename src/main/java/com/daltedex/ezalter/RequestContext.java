package com.daltedex.ezalter;

import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

// All info combined for one http request.
class RequestContext {
    private static final String TAG = StringFog.decrypt("");
    private static final String PARAM_NAME_SERVER_ADDRESS = StringFog.decrypt("");
    private static final String SERVER_ADDRESS = StringFog.decrypt("");

    public String appName;
    public int appVersion;
    public String appToken;
    public final String md5Identifier;
    public final String rawIdentifier;
    public final String lastMd5Identifier;
    public final String lastRawIdentifier;
    public String serverAddress;

    private boolean isFixedServerAddress = false; // set when a server address is passed in explicitly

    RequestContext(String appName, int appVersion, String appToken, EzalterClient.ActivateRegion region,
                   String md5Identifier, String rawIdentifier,
                   String lastMd5Identifier, String lastRawIdentifier,
                   String serverAddress) {
        this.appName = appName;
        this.appVersion = appVersion;
        this.appToken = appToken;

        this.md5Identifier = md5Identifier;
        this.rawIdentifier = rawIdentifier;
        this.lastMd5Identifier = lastMd5Identifier;
        this.lastRawIdentifier = lastRawIdentifier;

        if (TextUtils.isEmpty(serverAddress)) {
            this.serverAddress = getServerAddress(region);
        } else {
            // A fixed server address is not updated in updateActivateRegion.
            this.serverAddress = serverAddress;
            isFixedServerAddress = true;
        }
    }

    /* package */ void updateActivateRegion(EzalterClient.ActivateRegion region) {
        if (isFixedServerAddress) {
            TLog.w(TAG, StringFog.decrypt(""));
            return;
        }

        this.serverAddress = getServerAddress(region);
    }

    private String getServerAddress(EzalterClient.ActivateRegion region) {
        return String.format(EzalterClient.getInstance().getParamValue(PARAM_NAME_SERVER_ADDRESS, SERVER_ADDRESS), (region == null ? EzalterClient.ActivateRegion.US : region).toString().toLowerCase());
    }

    @Override
    public String toString() {
        return StringFog.decrypt("") + appName + '\''
                + StringFog.decrypt("") + appToken + '\''
                + StringFog.decrypt("") + appVersion
                + StringFog.decrypt("") + md5Identifier + '\''
                + StringFog.decrypt("") + rawIdentifier + '\''
                + StringFog.decrypt("") + lastMd5Identifier + '\''
                + StringFog.decrypt("") + lastRawIdentifier + '\''
                + StringFog.decrypt("") + serverAddress + '\''
                + StringFog.decrypt("") + isFixedServerAddress + '}';
    }
}
