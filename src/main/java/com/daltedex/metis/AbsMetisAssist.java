package com.daltedex.metis;

import java.util.Map;

/**
 * What the host app hands to {@link Metis#init}: where Metis records its statistics and the app's identity.
 */
public abstract class AbsMetisAssist {

    public abstract void onStatisticRecord(String category, String eventId, Map<String, Object> params);

    public abstract String getAppName();

    public abstract String getPackageName();

    public abstract String getVersionName();
}
