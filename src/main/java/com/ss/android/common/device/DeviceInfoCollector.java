package com.ss.android.common.device;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.common.utility.a_2;
import com.bytedance.common.utility.e;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.common.AppContext;
import com.ss.android.common.util.DeviceUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {
    private static final Object configLock;
    private static AppContext appContext;
    private static String versionName;
    private static int versionCode;

    private static String connectionType;

    public static void setAppContext(AppContext appContext) {
        DeviceInfoCollector.appContext = appContext;
    }

    private static DeviceRegistrar callback;

    public static void setCallback(DeviceRegistrar callback) {
        if (callback != null) {
            DeviceInfoCollector.callback = callback;
        }
    }

    private static String extraTag;
    private static String clientId;
    private static String userId;

    private static String defaultParams;

    private static String extraId;

    private static String signatureHash;

    private static ConcurrentHashMap<String, Object> extraParams;
    private static String romVersion;

    private static String cachedValue;

    private static JSONObject cachedObject;

    public static boolean fillDeviceParams(Context context, JSONObject object) {
        Map<String, String> config = new HashMap<String, String>();
        if (cachedObject != null) {
            synchronized (configLock) {
                copyAll(cachedObject, object);
                return true;
            }
        }
        JSONObject copyObject = new JSONObject();
        try {
            String packageName = context.getPackageName();
            try {
                PackageManager pm = context.getPackageManager();
                PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
                versionName = pi.versionName;
                versionCode = pi.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (null != appContext) {
                config.put(StringFog.decrypt(""), appContext.getChannel());
            }
            config.put(StringFog.decrypt(""), context.getPackageName());
            config.put(StringFog.decrypt(""), versionName);
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
            if (packageInfo.applicationInfo != null) {
                if (packageInfo.applicationInfo.labelRes > 0) {
                    copyObject.put(StringFog.decrypt(""), context.getString(packageInfo.applicationInfo.labelRes));
                }
            }
            if (null != appContext) {
                if (versionCode > 0) {
                    copyObject.put(StringFog.decrypt(""), versionCode);
                }
                if (versionCode > 0) {
                    copyObject.put(StringFog.decrypt(""), versionCode);
                }
            }
        } catch (Exception e) {
            Logger.w(StringFog.decrypt(""),
                    StringFog.decrypt("") + e
            );
            return false;
        }


        String[] ks = {
                StringFog.decrypt(""),
                StringFog.decrypt(""),
                StringFog.decrypt("")
        };
        try {
            copyObject.put(StringFog.decrypt(""), appContext.getAid());

            for (String key : ks) {
                String v = config.get(key);
                if (e.a(v)) {
                    Logger.w(StringFog.decrypt(""),
                            StringFog.decrypt("")
                    );
                    return false;
                } else {
                    copyObject.put(key, v);
                }
            }
            copyObject.put(StringFog.decrypt(""), versionCode);
            copyObject.put(StringFog.decrypt(""), 2);
            copyObject.put(StringFog.decrypt(""), StringFog.decrypt(""));
            copyObject.put(StringFog.decrypt(""), StringFog.decrypt(""));
            copyObject.put(StringFog.decrypt(""), android.os.Build.VERSION.RELEASE);
            copyObject.put(StringFog.decrypt(""), android.os.Build.VERSION.SDK_INT);
            copyObject.put(StringFog.decrypt(""), android.os.Build.MODEL);
            copyObject.put(StringFog.decrypt(""), android.os.Build.BRAND);
            copyObject.put(StringFog.decrypt(""), android.os.Build.MANUFACTURER);
            copyObject.put(StringFog.decrypt(""), android.os.Build.CPU_ABI);
            copyObject.put(StringFog.decrypt(""), android.os.Build.SERIAL);
            copyObject.put(StringFog.decrypt(""), extraId == null ? "" : extraId);

        } catch (Exception e) {
            Logger.w(StringFog.decrypt(""),
                    StringFog.decrypt("") + e);
        }

        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int densityDpi = dm.densityDpi;
            copyObject.put(StringFog.decrypt(""), densityDpi);
            String displayDensity;
            switch (densityDpi) {
                case 240:
                    displayDensity = StringFog.decrypt("");
                    break;
                case 320:
                    displayDensity = StringFog.decrypt("");
                    break;
                case 120:
                    displayDensity = StringFog.decrypt("");
                    break;
                default:
                    displayDensity = StringFog.decrypt("");
                    break;
            }
            copyObject.put(StringFog.decrypt(""), displayDensity);
            int resolutionWidth, resolutionHeight;
            resolutionHeight = dm.heightPixels;
            resolutionWidth = dm.widthPixels;
            copyObject.put(StringFog.decrypt(""), resolutionHeight + StringFog.decrypt("") + resolutionWidth);
        } catch (Exception e) {
            Logger.w(StringFog.decrypt(""),
                    StringFog.decrypt("") + e);
        }

        try {
            Configuration mConfiguration = context.getResources().getConfiguration();
            String language = mConfiguration.locale.getLanguage();
            if (!e.a(language)) {
                copyObject.put(StringFog.decrypt(""), language);
            }

            String connectionTypeTemp = NetworkUtils.c(context);
            if (!e.a(connectionTypeTemp)) {
                copyObject.put(StringFog.decrypt(""), connectionTypeTemp);
                connectionType = connectionTypeTemp;
            }
            // raw offset in whole hours, clamped to [-12, 12]
            int timezone = (int) (TimeZone.getDefault().getRawOffset() / (1000 * 60 * 60));
            if (timezone < -12) {
                timezone = -12;
            }
            if (timezone > 12) {
                timezone = 12;
            }
            copyObject.put(StringFog.decrypt(""), timezone);

            String accessTemp = NetworkUtils.e(context);
            if (accessTemp != null)
            {
                copyObject.put(StringFog.decrypt(""), accessTemp);
            }
        } catch (Exception e) {
            Logger.w(StringFog.decrypt(""),
                    StringFog.decrypt("") + e);
        }
        putDeviceIds(context, copyObject);
        putSignatureHash(context, copyObject);

        SharedPreferences preferences = context.getSharedPreferences(StringFog.decrypt(""), Context.MODE_PRIVATE);
        String cachedConnectionType = preferences.getString(StringFog.decrypt(""), null);
        String oldCdid = preferences.getString(StringFog.decrypt(""), null);
        String oldOpenudid = preferences.getString(StringFog.decrypt(""), null);
        String oldIid = preferences.getString(StringFog.decrypt(""), null);
        boolean hasChange = false;

        // fall back to the stored value when none was read now; store it again when it differs
        if (e.a(cachedConnectionType)) {
            if (!e.a(connectionType)) {
                hasChange = true;
            }
        } else if (e.a(connectionType)) {
            connectionType = cachedConnectionType;
            try {
                copyObject.put(StringFog.decrypt(""), connectionType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (!cachedConnectionType.equals(connectionType)) {
            hasChange = true;
        }

        boolean cdidChange = false;
        boolean openudidChange = false;
        boolean iidChange = false;

        try {

            String cdid = IdProvider.getCdid();
            String openudid = IdProvider.getOpenudid();
            String iid = IdProvider.getIid();


            if (!e.a(cdid)) {
                if (!cdid.equals(oldCdid)) {
                    oldCdid = cdid;
                    cdidChange = true;
                }
            }

            if (!e.a(oldCdid)) {
                copyObject.put(StringFog.decrypt(""), oldCdid);
            }


            if (!e.a(openudid)) {
                if (!openudid.equals(oldOpenudid)) {
                    oldOpenudid = openudid;
                    openudidChange = true;
                }
            }
            if (!e.a(oldOpenudid)) {
                copyObject.put(StringFog.decrypt(""), oldOpenudid);
            }
            if (!e.a(iid)) {
                if (!iid.equals(oldIid)) {
                    oldIid = iid;
                    iidChange = true;
                }
            }
            if (!e.a(oldIid)) {
                copyObject.put(StringFog.decrypt(""), oldIid);
            }

            Editor editor = preferences.edit();
            if (cdidChange) {
                editor.putString(StringFog.decrypt(""), oldCdid);
            }
            if (openudidChange) {
                editor.putString(StringFog.decrypt(""), oldOpenudid);
            }
            if (iidChange) {
                editor.putString(StringFog.decrypt(""), oldIid);
            }
            if (cdidChange || openudidChange || iidChange) {
                editor.commit();
            }
        } catch (Throwable e) {

        }
        if (hasChange) {
            Editor editor = preferences.edit();
            editor.putString(StringFog.decrypt(""), connectionType);
            editor.commit();
        }

        String bdid = preferences.getString(StringFog.decrypt(""), "");
        if (e.a(bdid)) {
            bdid = defaultParams;
        }
        try {
            if (!e.a(bdid)) {
                copyObject.put(StringFog.decrypt(""), new JSONObject(bdid));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            Logger.w(StringFog.decrypt(""),
                    StringFog.decrypt("") + e);
        }

        try {
            if (DeviceInfoCollector.callback != null) {
                extraTag = DeviceInfoCollector.callback.getDeviceId();
                clientId = DeviceInfoCollector.callback.getClientId();
                userId = DeviceInfoCollector.callback.getUserId();
            }
            if (!e.a(extraTag)) {
                copyObject.put(StringFog.decrypt(""), extraTag);
            }
            if (!e.a(clientId)) {
                copyObject.put(StringFog.decrypt(""), clientId);
            }
            if (!e.a(userId)) {
                copyObject.put(StringFog.decrypt(""), userId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.w(StringFog.decrypt(""),
                    StringFog.decrypt("") + e);
        }

        try {
            String country = Locale.getDefault().getCountry();
            if (!e.a(country)) {
                copyObject.put(StringFog.decrypt(""), country);
            }
            String timeZone = Calendar.getInstance().getTimeZone().getID();
            if (!e.a(timeZone)) {
                copyObject.put(StringFog.decrypt(""), timeZone);
            }

            int tz = Calendar.getInstance().getTimeZone().getOffset(System.currentTimeMillis() / 1000);
            copyObject.put(StringFog.decrypt(""), tz);

            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringFog.decrypt(""));
            String iso = tm.getSimCountryIso();
            if (!e.a(iso)) {
                copyObject.put(StringFog.decrypt(""), iso);
            }
        } catch (Throwable e) {
            Logger.w(StringFog.decrypt(""),
                    StringFog.decrypt("") + e);
        }

        try {
            SharedPreferences globalSettings = context.getSharedPreferences(StringFog.decrypt(""), Context.MODE_PRIVATE);
            String global_settings = globalSettings.getString(StringFog.decrypt(""), null);

            if (global_settings != null && global_settings.length() > 0) {
                JSONObject jsonObject = new JSONObject(global_settings);
                if (jsonObject.length() > 0) {
                    copyObject.put(StringFog.decrypt(""), jsonObject);
                }
            }

            String uniqueId = globalSettings.getString(StringFog.decrypt(""), null);
            if (!e.a(uniqueId)) {
                copyObject.put(StringFog.decrypt(""), uniqueId);
                DeviceRegistrar.setUserUniqueId(uniqueId);
            } else {
                uniqueId = ClientIdProvider.getUniqueId();
                if (!e.a(uniqueId)) {
                    copyObject.put(StringFog.decrypt(""), uniqueId);
                }
            }
        } catch (Throwable e) {
            Logger.w(StringFog.decrypt(""),
                    StringFog.decrypt("") + e);
        }

        if (extraParams != null) {
            for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                try {
                    if (entry.getValue() != null) {
                        copyObject.put(entry.getKey(), entry.getValue());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        synchronized (configLock) {
            cachedObject = copyObject;
            copyAll(copyObject, object);
        }

        return true;
    }


    private static void putSignatureHash(Context context, JSONObject result) {
        String hash = getSignatureHash(context);
        if (hash != null) {
            try {
                result.put(StringFog.decrypt(""), hash);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static String getSignatureHash(Context context) {
        if (e.a(signatureHash))
        {
            if (context != null) {
                try {
                    PackageManager pm = context.getPackageManager();
                    String packName = context.getPackageName();
                    PackageInfo pinfo = pm.getPackageInfo(packName,
                            PackageManager.GET_SIGNATURES);
                    if (pinfo == null) {
                        return signatureHash;
                    }

                    if (pinfo.signatures == null || pinfo.signatures.length < 1) {
                        return signatureHash;
                    }

                    Signature signature = pinfo.signatures[0];
                    if (signature == null) {
                        return signatureHash;
                    }
                    byte[] bytes = signature.toByteArray();
                    signatureHash = a_2.b(bytes);
                } catch (Exception e) {
                    Logger.w(StringFog.decrypt(""),
                            StringFog.decrypt("") + e);
                }
            }
        }
        return signatureHash;
    }

    private static void putDeviceIds(Context context, JSONObject result) {

        String simOperatorName = null;
        String deviceId = null;
        String simOperator = null;
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(StringFog.decrypt(""));
            deviceId = tm.getDeviceId();
            simOperatorName = tm.getNetworkOperatorName();
            simOperator = tm.getNetworkOperator();
        } catch (Exception e) {
        }

        StringBuilder realBuildIncremental = new StringBuilder();
        try {
            if (DeviceUtils.isCustomRom()) {
                realBuildIncremental.append(StringFog.decrypt(""));
            } else if (DeviceUtils.isAlternativeRom()) {
                realBuildIncremental.append(StringFog.decrypt(""));
            } else {
                String romName = DeviceUtils.getRomInfo();
                if (DeviceUtils.isMarkedRom(romName)) {
                    realBuildIncremental.append(StringFog.decrypt(""));
                }

                if (!TextUtils.isEmpty(romName)) {
                    realBuildIncremental.append(romName).append(StringFog.decrypt(""));
                }
            }

            realBuildIncremental.append(android.os.Build.VERSION.INCREMENTAL);
        } catch (Throwable ignored) {
        }

        if (callback != null) {
            try {
                String androidId = callback.getAndroidId();
                String uuid = callback.getUuid();
                if (!e.a(uuid)) {
                    result.put(StringFog.decrypt(""), uuid);
                }
                if (!e.a(androidId)) {
                    result.put(StringFog.decrypt(""), androidId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {

            if (!e.a(deviceId)) {
                result.put(StringFog.decrypt(""), deviceId);
            }

            if (!e.a(simOperatorName)) {
                result.put(StringFog.decrypt(""), simOperatorName);
            }

            if (!e.a(simOperator)) {
                result.put(StringFog.decrypt(""), simOperator);
            }

            if (realBuildIncremental.length() > 0) {
                romVersion = realBuildIncremental.toString();
                result.put(StringFog.decrypt(""), romVersion);
            }
        } catch (JSONException je) {
            Logger.w(StringFog.decrypt(""),
                    StringFog.decrypt("") + je);
        }
    }

    private static void copyAll(JSONObject object, JSONObject result) {
        for (Iterator<String> iter = object.keys(); iter.hasNext(); ) {
            String key = iter.next();
            try {
                result.put(key, object.opt(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public static void putExtra(String key, Object value) {
        if (key != null && value != null) {
            if (Logger.debug()) {
                Logger.d(StringFog.decrypt(""),
                        StringFog.decrypt("") + key + StringFog.decrypt("") + value.toString());
            }
            if (extraParams == null) {
                extraParams = new ConcurrentHashMap<String, Object>();
            }
            extraParams.put(key, value);
        }
    }

    public static String getCachedValue(Context context) {
        if (e.a(cachedValue)) {
            cachedValue = context.getSharedPreferences(StringFog.decrypt(""), Context.MODE_PRIVATE)
                    .getString(StringFog.decrypt(""), null);
        }
        return cachedValue;
    }

    public static int getVersionCode() {
        return versionCode;
    }

    static {
        configLock = new Object();
    }
}
