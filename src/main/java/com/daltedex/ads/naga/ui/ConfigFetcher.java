package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.util.Base64;

import com.daltedex.ads.naga.NagaAds;
import com.daltedex.ads.naga.NagaOptions;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigFetcher implements Callable<List<PluginConfig>> {
    public Context context;

    public ConfigFetcher(Context context) {
        this.context = context;
    }

    @Override
    public List<PluginConfig> call() throws Exception {
        byte[] keyBytes = new byte[16]; // AES-128
        SecureRandom rand = new SecureRandom();
        rand.nextBytes(keyBytes);
        String aesKey = Base64.encodeToString(keyBytes, Base64.NO_WRAP);

        String body;
        Context context1 = context;

        Map<String, String> params = new HashMap<>();
        try {
            DeviceInfo deviceInfo = DeviceInfo.getInstance();
            NagaOptions options = NagaAds.getOptions();
            if (options != null) {
                params.put(StringFog.decrypt(""), options.getAppId());
                params.put(StringFog.decrypt(""), options.getAppChannel());
                params.put(StringFog.decrypt(""), options.getOaid());
            }
            if (deviceInfo != null) {
                params.put(StringFog.decrypt(""), StringFog.decrypt(""));
                params.put(StringFog.decrypt(""), context1.getPackageName());
                params.put(StringFog.decrypt(""), deviceInfo.getAppVersion(context1));
                params.put(StringFog.decrypt(""), String.valueOf(1));
                params.put(StringFog.decrypt(""), android.os.Build.MANUFACTURER);
                params.put(StringFog.decrypt(""), android.os.Build.MODEL);
                params.put(StringFog.decrypt(""), String.valueOf(deviceInfo.getScreenWidth(context1)));
                params.put(StringFog.decrypt(""), String.valueOf(deviceInfo.getScreenHeight(context1)));
                params.put(StringFog.decrypt(""), String.valueOf(deviceInfo.getDensity(context1)));
                params.put(StringFog.decrypt(""), String.valueOf(1));
                params.put(StringFog.decrypt(""), android.os.Build.VERSION.RELEASE);
                params.put(StringFog.decrypt(""), deviceInfo.getLocale());
                params.put(StringFog.decrypt(""), String.valueOf(System.currentTimeMillis()));
            } else {
                throw new NullPointerException();
            }
            AppInfo appInfo = ConfigManager.getInstance().getConfig();
            if (appInfo != null) {
                JSONObject device = new JSONObject();
                device.put(StringFog.decrypt(""), aesKey);
                device.put(StringFog.decrypt(""), String.valueOf(deviceInfo.getNetworkType(context1)));
                device.put(StringFog.decrypt(""), NagaUtils.getLocalIpAddress(context1));
                if (options != null) {
                    device.put(StringFog.decrypt(""), options.getToken());
                }
                String[] keyParts = appInfo.getString(StringFog.decrypt("")).split(StringFog.decrypt(""));
                String encryptedDevice = NagaUtils.encryptWithPublicKey(String.valueOf(keyParts[1]), device.toString());
                params.put(StringFog.decrypt(""), keyParts[0]);
                params.put(StringFog.decrypt(""), encryptedDevice);
            }
        } catch (Throwable e) {
            // go on with the parameters collected so far
        }
        String url1 = UrlUtils.appendParams(StringFog.decrypt(""), params);
        body = NagaUtils.fetchUrlBody(url1);
        // parse json, check status code and receive config

        JSONObject root = new JSONObject(body);
        if (root.optInt(StringFog.decrypt("")) == 200) {
            JSONObject data = root.getJSONObject(StringFog.decrypt(""));
            String conf = data.optString(StringFog.decrypt(""));
            if (conf != null && conf.length() > 0) {
                byte[] secret = Base64.decode(aesKey, 0);
                byte[] encryptedData = Base64.decode(conf, 0);
                byte[] iv = Arrays.copyOfRange(encryptedData, 0, 16);
                byte[] rawData = Arrays.copyOfRange(encryptedData, 16, encryptedData.length);
                Cipher cipher = Cipher.getInstance(StringFog.decrypt(""));
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret, StringFog.decrypt("")), new IvParameterSpec(iv));
                String decodedConfText = new String(cipher.doFinal(rawData));
                data = new JSONObject(decodedConfText);
            }
            List<PluginConfig> pluginConfigs = new ArrayList<>();
            JSONArray pluginConfigsArray = data.optJSONArray(StringFog.decrypt(""));
            if (pluginConfigsArray != null) {
                for (int i = 0; i < pluginConfigsArray.length(); i++) {
                    try {
                        pluginConfigs.add(PluginConfig.fromJson(pluginConfigsArray.getString(i)));
                    } catch (Throwable t) {
                        // next one
                    }
                }
            }
            return pluginConfigs;
        }
        String message = StringFog.decrypt("") + root.optString(StringFog.decrypt("")) + " " + root.optString(StringFog.decrypt(""));
        throw new IOException(message);
    }
}
