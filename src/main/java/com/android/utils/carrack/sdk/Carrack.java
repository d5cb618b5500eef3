package com.android.utils.carrack.sdk;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.os.SystemClock;

import com.android.utils.carrack.api.ICarrackAssist;
import com.android.utils.carrack.api.IRainbowDataCollector;
import com.daltedex.tark.rainbow_usage.RainbowUasgeHelper;
import com.eldedor.android.mediation.api.IMediation;
import com.eldedor.android.mediation.api.IMediationManager;
import com.eldedor.android.mediation.sdk.MediationImpl;
import com.eldedor.android.mediation.sdk.MediationManager;
import com.galrerix.daltedex.monitorcompat2.processmonitor.SharedPreferenceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Entry of the Carrack ad-mediation SDK: set up once by the host (initialize), then reached through its
 * mediation and mediationManager.
 */
public final class Carrack {
    private static final String PREFS_NAME = "carrack_sdk";

    public static IMediation mediation;
    public static IMediationManager mediationManager;

    static SharedPreferenceHelper sPrefs;
    static long appCreateTime = SystemClock.elapsedRealtime();
    static long startInitializeTime;
    static int sProcessId = Process.myPid();
    static long sProcessStartTime = SystemClock.elapsedRealtime();
    static String sProcessShortName;

    private static ICarrackAssist sAssist;
    private static final RainbowDataCollector sRainbowDataCollector = new RainbowDataCollector();
    private static boolean sPersonalizedMaterialAllowed = true;

    private Carrack() {
    }

    public static synchronized void initialize(Context context, final ICarrackAssist assist) {
        if (sAssist != null) {
            return;
        }
        Context app = context.getApplicationContext();
        startInitializeTime = SystemClock.elapsedRealtime();
        sAssist = assist;
        sPrefs = new SharedPreferenceHelper(app, PREFS_NAME);
        sProcessShortName = processShortName(app);
        assist.initializeUsage(app);
        final CarrackDataCollector dataCollector = new CarrackDataCollector(assist);
        RainbowUasgeHelper.sRainbowUsageAssist = new RainbowUsageAssist(assist, dataCollector);
        MediationManager.init(app, new MediationManager.DataCollect() {
            @Override
            public void recordData(String event, Map<String, Object> params) {
                assist.recordData(event, params);
            }

            @Override
            public void recordInternalData(String event, Map<String, Object> params) {
                dataCollector.recordForRainbow(event, params);
            }
        }, assist.optionalUsageEnabled());
        mediationManager = MediationManager.getInstance();
        mediation = new MediationImpl();
    }

    public static ICarrackAssist getAssist() {
        return sAssist;
    }

    public static IRainbowDataCollector getRainbowDataCollector() {
        return sRainbowDataCollector;
    }

    public static void allowPersonalizedMaterial(boolean allowed) {
        sPersonalizedMaterialAllowed = allowed;
    }

    public static boolean isPersonalizedMaterialAllowed() {
        return sPersonalizedMaterialAllowed;
    }

    /** True once the SDK is set up and its mediation is there to show materials. */
    public static boolean carrackShown() {
        return sAssist != null && mediationManager != null;
    }

    /** The diversion (A/B) groups this SDK has joined; none are configured in this copy. */
    public static ArrayList<String> getCarrackDiversions() {
        return new ArrayList<>();
    }

    /** The process and timing values every rainbow record of an outside space carries. */
    static void appendRainbowExtras(Map<String, Object> extras) {
        extras.put("carrack_app_create_time", appCreateTime);
        extras.put("carrack_init_time", startInitializeTime);
        extras.put("carrack_pid", sProcessId);
        extras.put("carrack_process", sProcessShortName);
    }

    private static String processShortName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == sProcessId) {
                    int colon = info.processName.indexOf(':');
                    return colon < 0 ? "main" : info.processName.substring(colon + 1);
                }
            }
        }
        return "main";
    }
}
