package cn.jiguang.device;

import android.content.Context;
import android.os.Build;

import cn.jiguang.alarm.SafeInvoker;
import cn.jiguang.logging.Logger2;
import cn.jiguang.util.AppUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DeviceInfo {
    private static volatile DeviceInfo instance;
    private static String cachedAppVersion;
    private static final Object lock = new Object();
    private transient AtomicBoolean initialized = new AtomicBoolean(false);
    public String deviceId;
    public String serialNumber;
    public String simOperator;
    public String appVersion;
    public String osVersion;
    public String model;
    public String device;
    public String product;
    public String manufacturer;
    public String fingerprint;
    public String brand;
    public int enabledFlag;
    public String networkInfo;
    public String storedId;
    public String customData;
    public String separator;

    private DeviceInfo(Context context) {
        if (!initialized.get() && context != null) {
            osVersion = trimValue(Build.VERSION.RELEASE) + StringFog.decrypt("") +
                    Build.VERSION.SDK_INT;
            model = trimValue(Build.MODEL);
            deviceId = AppUtils.invokeStringMethod(context,
                    StringFog.decrypt(""),
                    StringFog.decrypt(""));
            device = trimValue(Build.DEVICE);
            product = trimValue(Build.PRODUCT);
            manufacturer = trimValue(Build.MANUFACTURER);
            fingerprint = trimValue(Build.FINGERPRINT);
            brand = trimValue(Build.BRAND);
            appVersion = getAppVersionName(context);
            networkInfo = AppUtils.getNetworkTypeName(context);
            enabledFlag = AppUtils.isDataAppInstalled(context) ? 1 : 0;
            simOperator = AppUtils.getReservedValue(context);
            serialNumber = AppUtils.emptyString();
            separator = " ";
            customData = AppUtils.identityString("");
            Object stored = SafeInvoker.invokeSafely(context,
                    StringFog.decrypt(""), null);
            if (stored instanceof String) {
                storedId = (String) stored;
            }
            initialized.set(true);
        }
    }

    public static DeviceInfo getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DeviceInfo(context);
                }
            }
        }
        return instance;
    }

    private static String trimValue(String value) {
        return value != null ? value.trim() : null;
    }

    private static String getAppVersionName(Context context) {
        if (cachedAppVersion == null) {
            try {
                String name = context.getPackageManager()
                        .getPackageInfo(context.getPackageName(), 0).versionName;
                // version names are cut to at most 30 characters
                cachedAppVersion = name.length() > 30 ?
                        name.substring(0, 30) : name;
            } catch (Throwable t) {
                Logger2.debugExternal(
                        StringFog.decrypt(""),
                        StringFog.decrypt(""));
            }
        }
        return cachedAppVersion == null ? "" : cachedAppVersion;
    }
}
