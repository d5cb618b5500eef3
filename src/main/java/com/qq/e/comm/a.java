package com.qq.e.comm;

import android.content.Context;
import android.content.Intent;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.GDTLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class a {

    // Verifies the required permissions and that the SDK activities and service are declared.
    public static boolean a(Context context) {
        try {
            if (b(context) && a(context, Class.forName(CustomPkgConstants.getADActivityName()))
                    && a(context, Class.forName(CustomPkgConstants.getPortraitADActivityName()))
                    && a(context, Class.forName(CustomPkgConstants.getLandscapeADActivityName()))
                    && b(context, Class.forName(CustomPkgConstants.getDownLoadServiceName()))) {
                return true;
            }
            return false;
        } catch (Throwable t) {
            GDTLogger.e(StringFog.decrypt(""), t);
            return false;
        }
    }

    private static boolean b(Context context) {
        String[] permissions = new String[]{StringFog.decrypt(""), StringFog.decrypt(""),
            StringFog.decrypt("")};
        for (int i = 0; i < 3; i++) {
            try {
                String permission = permissions[i];
                if (context.checkCallingOrSelfPermission(permission) == -1) {
                    GDTLogger.e(String.format(StringFog.decrypt(""), permission));
                    return false;
                }
            } catch (Throwable t) {
                GDTLogger.e(StringFog.decrypt(""), t);
                return false;
            }
        }
        return true;
    }

    // Only the first class is checked.
    private static boolean a(Context context, Class<?>... classes) {
        for (int i = 0; i <= 0; i++) {
            try {
                Intent intent = new Intent();
                intent.setClass(context, classes[0]);
                if (context.getPackageManager().resolveActivity(intent, 65536) == null) {
                    GDTLogger.e(String.format(StringFog.decrypt(""), classes[0].getName()));
                    return false;
                }
            } catch (Throwable t) {
                GDTLogger.e(StringFog.decrypt(""), t);
                return false;
            }
        }
        return true;
    }

    // Only the first class is checked.
    private static boolean b(Context context, Class<?>... classes) {
        int i = 0;
        while (i <= 0) {
            try {
                Class<?> cls = classes[0];
                Intent intent = new Intent();
                intent.setClass(context, cls);
                if (context.getPackageManager().resolveService(intent, 65536) == null) {
                    GDTLogger.e(String.format(StringFog.decrypt(""), cls.getName()));
                    return false;
                }
                i++;
            } catch (Throwable t) {
                GDTLogger.e(StringFog.decrypt(""), t);
                return false;
            }
        }
        return true;
    }

    // Maps an internal error code to the public AdError.
    public static AdError a(int i) {
        switch (i) {
            case 300:
                return new AdError(2001, StringFog.decrypt(""));
            case 301:
                return new AdError(2001, StringFog.decrypt(""));
            case 302:
                return new AdError(2001, StringFog.decrypt(""));
            case 303:
                return new AdError(2001, StringFog.decrypt(""));
            case 400:
                return new AdError(3001, StringFog.decrypt(""));
            case 403:
                return new AdError(3001, StringFog.decrypt(""));
            case 404:
                return new AdError(4011, StringFog.decrypt(""));
            case 405:
                return new AdError(5007, StringFog.decrypt(""));
            case 406:
                return new AdError(5008, StringFog.decrypt(""));
            case 500:
                return new AdError(4003, StringFog.decrypt(""));
            case 501:
                return new AdError(5004, StringFog.decrypt(""));
            case 502:
                return new AdError(5001, StringFog.decrypt(""));
            case 600:
                return new AdError(4004, StringFog.decrypt(""));
            case 601:
                return new AdError(3003, StringFog.decrypt(""));
            case 602:
                return new AdError(4002, StringFog.decrypt(""));
            case 603:
                return new AdError(2002, StringFog.decrypt(""));
            case 604:
                return new AdError(2002, StringFog.decrypt(""));
            case 606:
                return new AdError(4005, StringFog.decrypt(""));
            case 607:
                return new AdError(4006, StringFog.decrypt(""));
            case 608:
                return new AdError(4009, StringFog.decrypt(""));
            case 700:
                return new AdError(5002, StringFog.decrypt(""));
            case 701:
                return new AdError(5003, StringFog.decrypt(""));
            case 800:
                return new AdError(4012, StringFog.decrypt(""));
            case 2001:
                return new AdError(2001, StringFog.decrypt(""));
            case 2002:
                return new AdError(2002, StringFog.decrypt(""));
            case 3001:
                return new AdError(3001, StringFog.decrypt(""));
            case 3003:
                return new AdError(3003, StringFog.decrypt(""));
            case 4001:
                return new AdError(4001, StringFog.decrypt(""));
            case 4002:
                return new AdError(4002, StringFog.decrypt(""));
            case 4003:
                return new AdError(4003, StringFog.decrypt(""));
            case 4004:
                return new AdError(4004, StringFog.decrypt(""));
            case 4005:
                return new AdError(4005, StringFog.decrypt(""));
            case 4006:
                return new AdError(4006, StringFog.decrypt(""));
            case 4007:
                return new AdError(4007, StringFog.decrypt(""));
            case 4008:
                return new AdError(4008, StringFog.decrypt(""));
            case 4009:
                return new AdError(4009, StringFog.decrypt(""));
            case 4011:
                return new AdError(4011, StringFog.decrypt(""));
            case 4014:
                return new AdError(4014, StringFog.decrypt(""));
            case 4015:
                return new AdError(4015, StringFog.decrypt(""));
            case 5001:
                return new AdError(5001, StringFog.decrypt(""));
            case 5002:
                return new AdError(5002, StringFog.decrypt(""));
            case 5003:
                return new AdError(5003, StringFog.decrypt(""));
            case 5004:
                return new AdError(5004, StringFog.decrypt(""));
            case 5005:
                return new AdError(5005, StringFog.decrypt(""));
            case 5006:
                return new AdError(5006, StringFog.decrypt(""));
            case 5007:
                return new AdError(5007, StringFog.decrypt(""));
            case 5008:
                return new AdError(5008, StringFog.decrypt(""));
            case 5009:
                return new AdError(5009, StringFog.decrypt(""));
            case 5011:
                return new AdError(5010, StringFog.decrypt(""));
            case 5012:
                return new AdError(5012, StringFog.decrypt(""));
            case 5021:
                return new AdError(5021, StringFog.decrypt(""));
            case 100159:
                return new AdError(4016, StringFog.decrypt(""));
            case 107030:
                return new AdError(5006, StringFog.decrypt(""));
            case 107034:
                return new AdError(5010, StringFog.decrypt(""));
            case 107035:
                return new AdError(4013, StringFog.decrypt(""));
            case 109506:
                return new AdError(5005, StringFog.decrypt(""));
            case 109507:
                return new AdError(5009, StringFog.decrypt(""));
            case 200101:
                return new AdError(2001, StringFog.decrypt(""));
            case 200102:
                return new AdError(2001, StringFog.decrypt(""));
            case 200103:
                return new AdError(2001, StringFog.decrypt(""));
            case 200201:
                return new AdError(2002, StringFog.decrypt(""));
            case 200202:
                return new AdError(2002, StringFog.decrypt(""));
            case 400101:
                return new AdError(4001, StringFog.decrypt("") + i);
            case 400102:
                return new AdError(4001, StringFog.decrypt("") + i);
            case 400103:
                return new AdError(4001, StringFog.decrypt("") + i);
            case 400104:
                return new AdError(4001, StringFog.decrypt("") + i);
            default:
                return new AdError(6000, StringFog.decrypt("") + i);
        }
    }

    // Returns null if compression fails.
    public static byte[] a(byte[] data) {
        if (data == null || data.length == 0) {
            return data;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        GZIPOutputStream gZIPOutputStream = null;
        byte[] byteArray = null;
        try {
            gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gZIPOutputStream.write(data);
            gZIPOutputStream.finish();
            byteArray = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (gZIPOutputStream != null) {
                    gZIPOutputStream.close();
                }
                byteArrayOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return byteArray;
    }

    // Returns null if decompression fails.
    public static byte[] b(byte[] data) {
        if (data == null || data.length == 0) {
            return data;
        }
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(data);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        byte[] result = null;
        GZIPInputStream gZIPInputStream = null;
        try {
            gZIPInputStream = new GZIPInputStream(byteArrayInputStream);
            while (true) {
                int read = gZIPInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArrayOutputStream.flush();
            result = byteArrayOutputStream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (gZIPInputStream != null) {
                    gZIPInputStream.close();
                }
                byteArrayInputStream.close();
                byteArrayOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }
}
