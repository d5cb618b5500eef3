package com.bytedance.embedapplog.header;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.bytedance.embedapplog.util.ByteUtils;
import com.bytedance.embedapplog.util.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import org.json.JSONException;
import org.json.JSONObject;

class SignatureHeader extends HeaderCollector {

    private final Context context;

    SignatureHeader(Context context) {
        super(true, false);
        this.context = context;
    }

    @Override
    protected boolean fill(JSONObject header) throws JSONException {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;
        try {
            pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            Logger2.error(e);
        }
        String signature = null;
        if (pi != null && pi.signatures != null && pi.signatures.length > 0) {
            Signature sign = pi.signatures[0];
            if (sign != null) {
                signature = ByteUtils.toHexDigest(sign.toByteArray());
            }
        }
        if (signature != null) {
            header.put(StringFog.decrypt(""),
                    signature);
        }
        return true;
    }

}
