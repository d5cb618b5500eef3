package cn.jiguang.report;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import cn.jiguang.common.BaseCollector;
import cn.jiguang.common.PrefsUtils;
import cn.jiguang.common.ReportUtils;
import cn.jiguang.n.DeviceInfo;
import cn.jiguang.n.RomInfo;
import cn.jiguang.deviceinfo.DeviceInfoCollector;
import cn.jiguang.common.JsonUtils;
import cn.jiguang.log.Logger2;
import cn.jiguang.util.AppUtils;
import cn.jiguang.util.NetUtils2;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoReporter extends BaseCollector {
    private Context appContext;
    private JSONObject deviceInfo;
    private String infoDigest;
    private static volatile DeviceInfoReporter instance = null;

    public static DeviceInfoReporter getInstance() {
        if (instance == null) {
            synchronized (DeviceInfoReporter.class) {
                if (instance == null) {
                    instance = new DeviceInfoReporter();
                }
            }
        }

        return instance;
    }

    private static JSONObject buildDeviceInfo(Context context) {
        if (context == null) {
            Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""));
            return null;
        }

        try {
            String cachedList = DeviceInfo.getCachedList();
            String screenSize = DeviceInfo.getScreenSize(context);
            String screenInches = String.format(Locale.ENGLISH, StringFog.decrypt(""), DeviceInfo.getScreenInches(context));
            String sysVersion = String.format(Locale.ENGLISH, Build.VERSION.RELEASE);
            String model = String.format(Locale.ENGLISH, Build.MODEL);
            String brand = String.format(Locale.ENGLISH, Build.BRAND);
            String product = String.format(Locale.ENGLISH, Build.PRODUCT);
            String deviceId = "";
            String fingerPrint = String.format(Locale.ENGLISH, Build.FINGERPRINT);
            String language = context.getResources().getConfiguration().locale.toString();
            String manufacturer = String.format(Locale.ENGLISH, Build.MANUFACTURER);
            long tmpValue = TimeZone.getDefault().getRawOffset();
            long timeZone = tmpValue / (60 * 60 * 1000);
            String passThrough = AppUtils.passThroughString("");
            String passBack = String.format(Locale.ENGLISH, "");
            String timeZoneName = timeZone > 0 ? (StringFog.decrypt("") + timeZone) : (timeZone < 0 ? (StringFog.decrypt("") + timeZone) : (timeZone + ""));
            long totalMemoryKb = DeviceInfo.getTotalMemoryKb(context);
            long totalStorage = DeviceInfo.getTotalStorageKb();
            int cpuCoreNum = DeviceInfo.getCpuCoreCount();
            String cpuXClass = DeviceInfo.getCachedValue();
            int maxCpuFreq = DeviceInfo.getCpuMaxFreq();
            String ssid = AppUtils.emptyString();

            JSONArray emptyArray = DeviceInfo.newEmptyArray();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringFog.decrypt(""), TextUtils.isEmpty(cachedList) ? "" : cachedList);
            jsonObject.put(StringFog.decrypt(""), cpuCoreNum);
            jsonObject.put(StringFog.decrypt(""), maxCpuFreq);
            jsonObject.put(StringFog.decrypt(""), cpuXClass);
            jsonObject.put(StringFog.decrypt(""), totalMemoryKb);
            jsonObject.put(StringFog.decrypt(""), totalStorage);
            jsonObject.put(StringFog.decrypt(""), TextUtils.isEmpty(screenSize) ? "" : screenSize);
            jsonObject.put(StringFog.decrypt(""), TextUtils.isEmpty(screenInches) ? "" : screenInches);
            jsonObject.put(StringFog.decrypt(""), TextUtils.isEmpty(sysVersion) ? "" : sysVersion);
            jsonObject.put(StringFog.decrypt(""), TextUtils.isEmpty(model) ? "" : model);
            jsonObject.put(StringFog.decrypt(""), TextUtils.isEmpty(brand) ? "" : brand);
            jsonObject.put(StringFog.decrypt(""), TextUtils.isEmpty(product) ? "" : product);
            jsonObject.put(StringFog.decrypt(""), TextUtils.isEmpty(deviceId) ? "" : deviceId);
            jsonObject.put(StringFog.decrypt(""), TextUtils.isEmpty(fingerPrint) ? "" : fingerPrint);
            jsonObject.put(StringFog.decrypt(""), TextUtils.isEmpty(language) ? "" : language);
            jsonObject.put(StringFog.decrypt(""), TextUtils.isEmpty(manufacturer) ? "" : manufacturer);
            jsonObject.put(StringFog.decrypt(""), TextUtils.isEmpty(timeZoneName) ? "" : timeZoneName);
            String romName = RomInfo.getRomName();
            jsonObject.put(StringFog.decrypt(""), TextUtils.isEmpty(romName) ? "" : romName);
            jsonObject.put(StringFog.decrypt(""), TextUtils.isEmpty(passThrough) ? "" : passThrough);
            jsonObject.put(StringFog.decrypt(""), TextUtils.isEmpty(passBack) ? "" : passBack);
            jsonObject.put(StringFog.decrypt(""), emptyArray);
            jsonObject.put(StringFog.decrypt(""), TextUtils.isEmpty(ssid) ? "" : ssid);
            JSONObject jsonObject1 = DeviceInfoCollector.buildDeviceJson(context);
            if (jsonObject1 != null) {
                jsonObject.put(StringFog.decrypt(""), jsonObject1);
            }
            return jsonObject;
        } catch (JSONException e) {
            Logger2.error(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
        } catch (Throwable th) {
            Logger2.error(StringFog.decrypt(""), StringFog.decrypt("") + th.getMessage());
        }

        return null;
    }

    private static String buildVersionKey(Context context) {
        try {
            String appKey1 = cn.jiguang.ae.a.a(context);
            String channel = cn.jiguang.ae.a.c(context);
            String appPackage = "";
            String appVersion = "";
            String appBuild = "";

            PackageInfo pi = null;

            try {
                appPackage = context.getPackageName();
                pi = context.getPackageManager().getPackageInfo(appPackage, 0);
            } catch (Throwable e) {
                Logger2.error(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
            }

            if (pi == null) {
                appVersion = "";
            } else {
                appVersion = pi.versionName;
            }
            if (pi == null) {
                appBuild = "";
            } else {
                appBuild = String.valueOf(pi.versionCode);
            }
            String sdkType = cn.jiguang.a.a.b_3;
            String sdkVersion = String.valueOf(cn.jiguang.a.a.c_3);
            channel = TextUtils.isEmpty(channel) ? "" : channel;
            appVersion = TextUtils.isEmpty(appVersion) ? "" : appVersion;
            appBuild = TextUtils.isEmpty(appBuild) ? "" : appBuild;
            sdkType = TextUtils.isEmpty(sdkType) ? "" : sdkType;
            sdkVersion = TextUtils.isEmpty(sdkVersion) ? "" : sdkVersion;
            appPackage = TextUtils.isEmpty(appPackage) ? "" : appPackage;

            return new StringBuilder()
                    .append(appKey1)
                    .append(StringFog.decrypt(""))
                    .append(channel)
                    .append(StringFog.decrypt(""))
                    .append(appVersion)
                    .append(StringFog.decrypt(""))
                    .append(appBuild)
                    .append(StringFog.decrypt(""))
                    .append(sdkType)
                    .append(StringFog.decrypt(""))
                    .append(sdkVersion)
                    .append(StringFog.decrypt(""))
                    .append(appPackage)
                    .toString();
        } catch (Throwable e) {
            Logger2.error(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
            return null;
        }
    }

    @Override
    protected final String initTag(Context ctx) {
        this.appContext = ctx;
        return StringFog.decrypt("");
    }

    @Override
    protected final void collect(Context ctx, String tag) {
        deviceInfo = buildDeviceInfo(ctx);
        if (deviceInfo != null) {
            Logger2.info(StringFog.decrypt(""), StringFog.decrypt("") + deviceInfo);
        } else {
            Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""));
        }
    }

    @Override
    protected final boolean shouldReport(Context ctx, String tag) {
        boolean needReport = PrefsUtils.canReport(ctx, tag);

        if (needReport) {
            if (deviceInfo == null) {
                Logger2.error(StringFog.decrypt(""), StringFog.decrypt(""));
                return false;
            }

            String infoString = deviceInfo.toString();
            if (!TextUtils.isEmpty(infoString)) {
                // 仅当摘要与上次保存的不同时才上报
                infoDigest = NetUtils2.digest(infoString + buildVersionKey(ctx));
                String previousDigest = PrefsUtils.getDeviceDigest(ctx);
                if (TextUtils.isEmpty(infoDigest) || TextUtils.equals(infoDigest, previousDigest)) {
                    Logger2.info(StringFog.decrypt(""), StringFog.decrypt(""));
                    needReport = false;
                } else {
                    Logger2.info(StringFog.decrypt(""), StringFog.decrypt(""));
                    needReport = super.shouldReport(ctx, tag);
                }
            } else {
                needReport = false;
            }
        }

        return needReport;
    }

    @Override
    protected final void report(Context ctx, String tag) {
        if (deviceInfo == null) {
            Logger2.info(StringFog.decrypt(""), StringFog.decrypt(""));
        } else {
            JsonUtils.putCommonInfo(ctx, deviceInfo, StringFog.decrypt(""));
            ReportUtils.reportWithCallback(ctx, deviceInfo, new ReportFinishCallback(ctx, infoDigest, tag));
            deviceInfo = null;
        }
    }

    @Override
    public final Object getData(Context ctx) {
        return buildDeviceInfo(ctx);
    }

    public final void saveDeviceJsonAsync(Context ctx) {
        cn.jiguang.ah.b.a(StringFog.decrypt(""), new ReportTask(this, ctx, (byte) 0));
    }
}
