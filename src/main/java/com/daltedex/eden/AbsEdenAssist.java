package com.daltedex.eden;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;
import java.util.UUID;

/** What the app tells the activation client: who it is, the device ids, and where the server is. */
public abstract class AbsEdenAssist {
    private static final String PREFS = "eden_assist";
    private static final String KEY_UUID = "uuid";

    protected abstract String getAppName();

    protected abstract Context getContext();

    protected abstract String getCurrentIdentifier();

    protected abstract boolean isDebugMode();

    protected abstract int getHttpPort();

    protected abstract int getHttpsPort();

    protected abstract String getServerAddress();

    protected abstract boolean useHttps();

    protected abstract String getRecommendChannelCode();

    protected abstract String getChannelCode();

    /** Records an activation event with its values. */
    protected abstract void saveActive(String eventID, Map paramsMap);

    /** Told when the server refuses the request's input. */
    protected abstract void onInputError();

    protected abstract List<EdenParam> getOtherParams();

    protected abstract String getRequestPath();

    public abstract String getDID();

    public abstract String getSO();

    public abstract String getAID();

    public abstract String getSERL();

    public abstract String getSSN();

    /** This install's activation id: made once and kept. */
    public synchronized String getUUID() {
        SharedPreferences sp = getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UUID, uuid).commit();
        }
        return uuid;
    }
}
