package com.daltedex.metis;

import com.daltedex.metis.util.MetisLogger;

import java.util.Map;

/**
 * Wraps the host's assist so that a failure in the host's callbacks never breaks Metis.
 */
class MetisAssistProxy extends AbsMetisAssist {
    private static final String TAG = MetisAssistProxy.class.getSimpleName();
    private final AbsMetisAssist mAssist;

    MetisAssistProxy(AbsMetisAssist assist) {
        mAssist = assist;
    }

    @Override
    public void onStatisticRecord(String category, String eventId, Map<String, Object> params) {
        try {
            mAssist.onStatisticRecord(category, eventId, params);
        } catch (Exception e) {
            MetisLogger.d(TAG, e.toString());
        }
    }

    @Override
    public String getAppName() {
        try {
            return mAssist.getAppName();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getPackageName() {
        try {
            return mAssist.getPackageName();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getVersionName() {
        try {
            return mAssist.getVersionName();
        } catch (Exception e) {
            return null;
        }
    }
}
