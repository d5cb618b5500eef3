package cn.jiguang.c;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Pair;

import cn.jiguang.util.NetUtils2;

/** The app's signing certificate: its MD5 (hex) and the package name. */
public final class b {
    @SuppressWarnings("deprecation")
    public static Pair<String, String> b(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            return new Pair<String, String>(NetUtils2.digest(signatures[0].toCharsString()), context.getPackageName());
        } catch (Throwable th) {
            return null;
        }
    }
}
