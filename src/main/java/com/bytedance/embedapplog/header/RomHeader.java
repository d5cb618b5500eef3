package com.bytedance.embedapplog.header;

import android.os.Build;
import android.text.TextUtils;

import com.bytedance.embedapplog.util.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

class RomHeader extends HeaderCollector {

    RomHeader() {
        super(true, false);
    }

    @Override
    protected boolean fill(JSONObject header) throws JSONException {
        StringBuilder sb = new StringBuilder(16);
        if (hasProbeClass()) {
            sb.append(StringFog.decrypt(""));
        } else if (isDisplayOrUserMatch()) {
            sb.append(StringFog.decrypt(""));
        } else {
            String romVersion = readProcOutput();
            if (isSpecialVersion(romVersion)) {
                sb.append(StringFog.decrypt(""));
            }
            if (!TextUtils.isEmpty(romVersion)) {
                sb.append(romVersion);
                sb.append(StringFog.decrypt(""));
            }
        }
        sb.append(Build.VERSION.INCREMENTAL);
        header.put(StringFog.decrypt(""), sb.toString());
        return true;
    }

    private boolean hasProbeClass() {
        boolean ret = false;
        try {
            String probeClassName = StringFog.decrypt("");
            if (Class.forName(probeClassName).getName().length() > 0) {
                ret = true;
            }
        } catch (Exception e) {
            // ignore
        }
        return ret;
    }

    private boolean isDisplayOrUserMatch() {
        return !TextUtils.isEmpty(Build.DISPLAY) && Build.DISPLAY.contains(StringFog.decrypt(""))
                || StringFog.decrypt("").equals(Build.USER);
    }

    private boolean isBrandOrManufacturerMatch() {
        return !TextUtils.isEmpty(Build.BRAND) && Build.BRAND.toLowerCase().startsWith(StringFog.decrypt(""))
                || !TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.toLowerCase().startsWith(StringFog.decrypt(""));
    }

    private boolean isSpecialVersion(String version) {
        if (TextUtils.isEmpty(version)) {
            version = readProcOutput();
        }
        return (!TextUtils.isEmpty(version) && version.toLowerCase().startsWith(StringFog.decrypt(""))) || isBrandOrManufacturerMatch();
    }

    private String readProcOutput() {
        BufferedReader br = null;
        try {
            Process process = Runtime.getRuntime().exec(StringFog.decrypt(""));
            br = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            // only the first line of the output is used
            return br.readLine();
        } catch (Throwable t) {
            Logger2.error(t);
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return null;
    }
}
