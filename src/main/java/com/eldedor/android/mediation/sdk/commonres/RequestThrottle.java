package com.eldedor.android.mediation.sdk.commonres;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.eldedor.android.mediation.api.IMaterialSettings;
import com.eldedor.android.mediation.sdk.FunctionConfigEvent;
import com.eldedor.android.mediation.sdk.MediationManager;
import com.eldedor.android.mediation.utility.DebugLog;
import com.eldedor.android.mediation.utility.DeviceInfoUtils;
import com.eldedor.android.mediation.utility.TimeUtils;

import java.util.concurrent.TimeUnit;

public class RequestThrottle {

    final static long SHORT_DELAY_MS = TimeUnit.MINUTES.toMillis(5);
    final static long MEDIUM_DELAY_MS = TimeUnit.MINUTES.toMillis(20);
    final static long LONG_DELAY_MS = TimeUnit.HOURS.toMillis(1);

    private static final int CYCLE_LENGTH = 7;
    /*package*/
    static boolean overrideNetwork = false;
    /*package*/
    static boolean networkOverride = false;
    private IMaterialSettings settings;

    public RequestThrottle(IMaterialSettings settings) {
        this.settings = settings;
    }

    public boolean shouldRequest(int configId) {
        if (!isNetworkAvailable()) return false;

        long now = TimeUtils.currentTime();
        long lastRequestTime = settings.getFunctionConfigLastRequestTime(configId);

        int count = settings.getFunctionConfigRequestTimes(configId);
        if (count == 0) {
            return true;
        }
        // The required wait depends on the position of this attempt within the cycle
        switch (count % CYCLE_LENGTH) {
            case 0:
                if (now - lastRequestTime < LONG_DELAY_MS) {
                    if (MediationManager.sDebugMode) {
                        DebugLog.logEvent(new FunctionConfigEvent(configId), StringFog.decrypt(""));
                    }
                    return false;
                }
                return true;
            case 1:
                // Intentional fall through
            case 2:
                // Intentional fall through
            case 3:
                // Intentional fall through
            case 5:
                if (now - lastRequestTime < SHORT_DELAY_MS) {
                    if (MediationManager.sDebugMode) {
                        DebugLog.logEvent(new FunctionConfigEvent(configId), StringFog.decrypt(""));
                    }
                    return false;
                }
                return true;
            case 4:
                // Intentional fall through
            case 6:
                if (now - lastRequestTime < MEDIUM_DELAY_MS) {
                    if (MediationManager.sDebugMode) {
                        DebugLog.logEvent(new FunctionConfigEvent(configId), StringFog.decrypt(""));
                    }
                    return false;
                }
                return true;
        }
        return false;
    }

    /*package*/ boolean isNetworkAvailable() {
        if (overrideNetwork) {
            return networkOverride;
        }
        return DeviceInfoUtils.isNetworkAvailable(MediationManager.sHostContext);
    }
}
