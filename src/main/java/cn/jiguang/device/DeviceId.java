package cn.jiguang.device;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import cn.jiguang.common.JsonUtils;
import cn.jiguang.logging.Logger2;
import cn.jiguang.option.Option;
import cn.jiguang.option.SpHelper;
import cn.jiguang.util.AppUtils;
import cn.jiguang.util.FileUtils;
import cn.jiguang.util.NetUtils2;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public final class DeviceId {
    private static List<String> invalidPrefixes = new ArrayList<>();

    public static String getDeviceId(Context ctx) {
        String cached = SpHelper.getValue(ctx, Option.globalEmptyKeyE());
        if (!TextUtils.isEmpty(cached)) {
            cached = new String(Base64.decode(cached, 2));
        }
        if (isValidId(cached)) {
            return cached;
        }
        String resolved = resolveDeviceId(ctx);
        if (!TextUtils.isEmpty(resolved)) {
            SpHelper.save(ctx,
                Option.globalEmptyKeyE()
                    .setValue(Base64.encodeToString(resolved.getBytes(), 2)));
        }
        return resolved;
    }

    private static boolean isValidId(String id) {
        if (!NetUtils2.isValid(id)) {
            return false;
        }
        if (id.length() < 10) {
            return false;
        }
        for (String prefix : invalidPrefixes) {
            if (id.startsWith(prefix)) {
                return false;
            }
        }
        return true;
    }

    // tries the stored id, the serial, the hardware id and finally a persisted generated id
    private static String resolveDeviceId(Context ctx) {
        String result = "";
        try {
            String storedId = DeviceInfo.getInstance(ctx).storedId;
            if (isValidId(storedId)) {
                return storedId;
            }

            String serial = DeviceInfo.getInstance(ctx).serialNumber;
            if (isValidId(serial) &&
                !StringFog.decrypt("").equals(serial.toLowerCase(Locale.getDefault()))) {
                return serial;
            }

            String fallback = "";
            if (JsonUtils.shouldRefresh(ctx)) {
                fallback = AppUtils.getReservedValue(ctx);
            }
            if (!isValidId(fallback)) {
                fallback = getPersistentId(ctx);
                if (fallback == null) {
                    fallback = " ";
                }
            }
            result = isValidId(fallback) ? fallback : "";
        } catch (Exception e) {
            Logger2.errorWithCause(StringFog.decrypt(""), "", e);
            String persistentId = getPersistentId(ctx);
            return isValidId(persistentId) ? persistentId : "";
        }
        return result;
    }

    private static String getPersistentId(Context ctx) {
        Logger2.debug(StringFog.decrypt(""),
            StringFog.decrypt(""));

        String existing = SpHelper.getValueWithFallback(ctx, Option.globalEmptyKeyA());
        if (!NetUtils2.isEmpty(existing)) {
            return existing;
        }

        if (!AppUtils.isExternalStorageMounted()) {
            return getOrCreateUuid(ctx);
        }

        String deviceId = SpHelper.getValue(ctx, Option.globalEmptyKeyF());
        if (TextUtils.isEmpty(deviceId)) {
            if (Build.VERSION.SDK_INT >= 23 &&
                (!AppUtils.hasPermission(ctx, StringFog.decrypt("")) ||
                 !AppUtils.hasPermission(ctx, StringFog.decrypt("")))) {
                deviceId = getOrCreateUuid(ctx);
            } else {
                deviceId = readOrCreateFileId(ctx);
            }
        }
        return deviceId;
    }

    private static String readOrCreateFileId(Context ctx) {
        File file = null;
        String extPath = AppUtils.getExternalStoragePath();
        String path = extPath == null ? null : extPath + StringFog.decrypt("");
        if (!NetUtils2.isEmpty(path)) {
            file = new File(path);
        }
        String fromFile = FileUtils.readString(file);
        if (!TextUtils.isEmpty(fromFile)) {
            SpHelper.save(ctx, Option.globalEmptyKeyF().setValue(fromFile));
            Logger2.info(StringFog.decrypt(""),
                StringFog.decrypt("") + fromFile);
            return fromFile;
        } else {
            String uuid = UUID.nameUUIDFromBytes((System.currentTimeMillis() + "").getBytes()).toString();
            String ext = NetUtils2.transform(uuid);
            SpHelper.save(ctx, Option.globalEmptyKeyF().setValue(ext));
            FileUtils.writeString(file, ext);
            return ext;
        }
    }

    private static String getOrCreateUuid(Context ctx) {
        Option<String> opt = Option.globalEmptyKeyA();
        String id = SpHelper.getValueWithFallback(ctx, opt);
        if (id == null) {
            id = UUID.randomUUID().toString();
            SpHelper.save(ctx, opt.setValue(id));
        }
        return id;
    }

    static {
        invalidPrefixes.add(StringFog.decrypt(""));
        invalidPrefixes.add(StringFog.decrypt(""));
        invalidPrefixes.add(StringFog.decrypt(""));
        invalidPrefixes.add(StringFog.decrypt(""));
    }
}
