package cn.jiguang.n;

import android.os.Build;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

public final class RomInfo
{
    private static String cachedFirstBrandRom;
    private static String cachedFourthBrandRom;
    private static String cachedFifthBrandRom;
    private static String cachedSixthBrandRom;
    private static String cachedSecondBrandRom;
    private static String cachedThirdBrandRom;
    
    static {
        RomInfo.cachedFirstBrandRom = "";
        RomInfo.cachedFourthBrandRom = "";
        RomInfo.cachedFifthBrandRom = "";
        RomInfo.cachedSixthBrandRom = "";
        RomInfo.cachedSecondBrandRom = "";
        RomInfo.cachedThirdBrandRom = "";
    }
    
    // Returns the ROM property for the current manufacturer, cached per manufacturer.
    public static String getRomName() {
        try {
            final String lowerCase = Build.MANUFACTURER.toLowerCase();
            if (lowerCase.contains(StringFog.decrypt(""))) {
                if (!TextUtils.isEmpty(RomInfo.cachedFirstBrandRom)) {
                    return RomInfo.cachedFirstBrandRom;
                }
                return RomInfo.cachedFirstBrandRom = getSystemProperty(StringFog.decrypt(""));
            }
            else if (lowerCase.contains(StringFog.decrypt(""))) {
                if (!TextUtils.isEmpty(RomInfo.cachedSecondBrandRom)) {
                    return RomInfo.cachedSecondBrandRom;
                }
                return RomInfo.cachedSecondBrandRom = getSystemProperty(StringFog.decrypt(""));
            }
            else if (lowerCase.contains(StringFog.decrypt(""))) {
                if (!TextUtils.isEmpty(RomInfo.cachedThirdBrandRom)) {
                    return RomInfo.cachedThirdBrandRom;
                }
                return RomInfo.cachedThirdBrandRom = getSystemProperty(StringFog.decrypt(""));
            }
            else if (!lowerCase.contains(StringFog.decrypt("")) && !lowerCase.contains(StringFog.decrypt(""))) {
                if (lowerCase.contains(StringFog.decrypt(""))) {
                    if (!TextUtils.isEmpty(RomInfo.cachedFifthBrandRom)) {
                        return RomInfo.cachedFifthBrandRom;
                    }
                    return RomInfo.cachedFifthBrandRom = getSystemProperty(StringFog.decrypt(""));
                }
                else {
                    if (lowerCase.contains(StringFog.decrypt(""))) {
                        if (!TextUtils.isEmpty(RomInfo.cachedSixthBrandRom)) {
                            return RomInfo.cachedSixthBrandRom;
                        }
                        return RomInfo.cachedSixthBrandRom = getSystemProperty(StringFog.decrypt(""));
                    }
                    return "";
                }
            }
            else {
                if (!TextUtils.isEmpty(RomInfo.cachedFourthBrandRom)) {
                    return RomInfo.cachedFourthBrandRom;
                }
                return RomInfo.cachedFourthBrandRom = getSystemProperty(StringFog.decrypt(""));
            }
        }
        catch (Throwable t) {
            return "";
        }
    }
    
    // Reads a system property through reflection.
    private static String getSystemProperty(final String s) {
        try {
            final Class[] parameterTypes = { String.class };
            final Object[] array2 = { null };
            final Class<?> forName = Class.forName(StringFog.decrypt(""));
            array2[0] = s;
            final String s2 = (String)forName.getDeclaredMethod(StringFog.decrypt(""), parameterTypes).invoke(forName, array2);
            final StringBuilder sb = new StringBuilder();
            sb.append(StringFog.decrypt(""));
            sb.append(s);
            sb.append(StringFog.decrypt(""));
            sb.append(s2);
            cn.jiguang.logging.Logger2.info(StringFog.decrypt(""), sb.toString());
            return s2;
        }
        catch (Throwable t) {
            final StringBuilder sb2 = new StringBuilder();
            sb2.append(StringFog.decrypt(""));
            sb2.append(s);
            sb2.append(StringFog.decrypt(""));
            sb2.append(t.getMessage());
            cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""), sb2.toString());
            return "";
        }
    }
}
