package com.bytedance.embedapplog.header;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.bytedance.embedapplog.util.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

class PackageHeader extends HeaderCollector {

    private final Context context;
    private final ConfigStore config;

    PackageHeader(Context context, ConfigStore config) {
        super(false, false);
        this.context = context;
        this.config = config;
    }

    @Override
    protected boolean fill(JSONObject header) throws JSONException {
        //应用包名
        String pkg = context.getPackageName();
        if (TextUtils.isEmpty(config.getCloudPkg())) {
            header.put(StringFog.decrypt(""), pkg);
        } else {
            if (Logger2.sEnable) {
                Logger2.debug(StringFog.decrypt(""), null);
            }
            header.put(StringFog.decrypt(""), config.getCloudPkg());
            header.put(StringFog.decrypt(""), pkg);
        }
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(pkg, 0);
            // 版本号
            int versionCode = pi.versionCode;

            if (!TextUtils.isEmpty(config.getVersion())) {
                // 版本名
                header.put(StringFog.decrypt(""), config.getVersion());
            } else {
                header.put(StringFog.decrypt(""), pi.versionName);
            }
            //子版本号
            if (!TextUtils.isEmpty(config.getVersionMinor())) {
                header.put(StringFog.decrypt(""), config.getVersionMinor());
            } else {
                header.put(StringFog.decrypt(""), "");
            }
            // 版本号
            if (config.getVersionCode() != 0) {
                header.put(StringFog.decrypt(""), config.getVersionCode());
            } else {
                header.put(StringFog.decrypt(""), versionCode);
            }
            // 更新版本code
            if (config.getUpdateVersionCode() != 0) {
                header.put(StringFog.decrypt(""), config.getUpdateVersionCode());
            } else {
                header.put(StringFog.decrypt(""), versionCode);
            }
            //Manifest版本code
            if (config.getManifestVersionCode() != 0) {
                header.put(StringFog.decrypt(""), config.getManifestVersionCode());
            } else {
                header.put(StringFog.decrypt(""), versionCode);
            }
            // 应用名
            if (!TextUtils.isEmpty(config.getAppName())) {
                header.put(StringFog.decrypt(""), config.getAppName());
            }
            if (!TextUtils.isEmpty(config.getTweakedChannel())) {
                header.put(StringFog.decrypt(""), config.getTweakedChannel());
            }

            // app label
            if (pi.applicationInfo != null) {
                int labelRes = pi.applicationInfo.labelRes;
                if (labelRes > 0) {
                    header.put(StringFog.decrypt(""), context.getString(labelRes));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger2.error(e);
            return false;
        }

        return true;
    }
}
