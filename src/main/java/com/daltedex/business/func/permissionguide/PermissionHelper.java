package com.daltedex.business.func.permissionguide;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import com.daltedex.business.R;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.List;

/**
 * Description: {This class is used for setting up a permissionmanager which differs according to different physical devices}.
 */
public class PermissionHelper {

    private static PermissionManager permissionManager;
    public static final String KEY_LAYOUT = StringFog.decrypt("");

    public static PermissionManager getPermissionManager() {
        if (permissionManager == null) {
            synchronized (PermissionHelper.class) {
                if (permissionManager == null) {
                    String manufactory = ManufacturerUtil.getManufactory();
                    if (manufactory.equals(StringFog.decrypt(""))) {
                        permissionManager = new OppoImp();
                    } else if (manufactory.equals(StringFog.decrypt(""))) {
                        permissionManager = new XiaoMiImp();
                    } else if (manufactory.equals(StringFog.decrypt(""))) {
                        permissionManager = new MeiZuImp();
                    } else if (manufactory.equals(StringFog.decrypt(""))) {
                        permissionManager = new LenovoImp();
                    } else if (manufactory.equals(StringFog.decrypt(""))) {
                        permissionManager = new HuaWeiImp();
                    } else if (manufactory.equals(StringFog.decrypt(""))) {
                        permissionManager = new SmartisanImpl();
                    } else if (manufactory.equals(StringFog.decrypt(""))) {
                        permissionManager = new ZTEImpl();
                    } else if (manufactory.equals(StringFog.decrypt(""))) {
                        permissionManager = new GoogleImp();
                    }
                }
            }
        }
        return permissionManager;
    }

    private static Intent getDefaultPermissionList(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction(StringFog.decrypt(""));
            Uri uri = Uri.fromParts(StringFog.decrypt(""), context.getPackageName(), null);
            intent.setData(uri);
        } else if (Build.VERSION.SDK_INT <= 8) {

            intent.setAction(StringFog.decrypt(""));
            intent.setClassName(StringFog.decrypt(""), StringFog.decrypt(""));
            intent.putExtra(StringFog.decrypt(""), context.getPackageName());
        }
        return intent;
    }

    public static Intent getOverlayIntentM(Context context) {
        Intent intent = new Intent(StringFog.decrypt(""), Uri.parse(StringFog.decrypt("") + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static Intent getDefaultDrawOverlayIntent(Context context) {
        if (Build.VERSION.SDK_INT >= 23) {
            return getOverlayIntentM(context);
        }
        return null;
    }

    /**
     * Judge if you can startActivity under the condition of a resolveActivity.
     */
    public static boolean canStart(Context context, Intent intent) {
        if (intent != null) {
            List<ResolveInfo> resolveInfo = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveInfo != null && resolveInfo.size() > 0) {
                return true;
            }
        }
        return false;
    }

    public interface PermissionManager {
        Intent getPermissionList(Context context);

        Intent getDrawOverlayIntent(Context context);

        Intent getAutoStartIntent(Context context);

        Intent getProtectAppIntent(Context context);
    }

    public static class HuaWeiImp implements PermissionManager {
        public static final String EMUI_PROPERTY = StringFog.decrypt("");
        public static final String E5 = StringFog.decrypt("");
        public static final String E3 = StringFog.decrypt("");
        public static final String E5_PREFIX = StringFog.decrypt("");
        public static final String E3_PREFIX = StringFog.decrypt("");

        @Override
        public Intent getPermissionList(Context context) {
            String emuiVersion = getEMUIVersion();
            if (emuiVersion.equals(E3)) {
                return getE3PermissionListIntent(context);
            } else if (emuiVersion.equals(E5)) {
                return getE5PermissionListIntent();
            } else if (emuiVersion.equals("")) {
                // 不确定版本，走默认方法
                return getDefaultPermissionList(context);
            }
            return getE5PermissionListIntent();
        }

        @Override
        public Intent getDrawOverlayIntent(Context context) {
            if (Build.VERSION.SDK_INT >= 23) {
                Intent intent = new Intent();
                intent.setAction(StringFog.decrypt(""));
                intent.setData(Uri.parse(StringFog.decrypt("") + context.getPackageName()));
                return intent;
            }
            Intent intent = getPermissionList(context);
            if (intent != null) {
                intent.putExtra(KEY_LAYOUT, R.layout.dialog_pm_huawei_guide);
            }
            return intent;
        }

        @Override
        public Intent getAutoStartIntent(Context context) {
            String emuiVersion = getEMUIVersion();
            if (emuiVersion.equals(E5)) {
                return getE5AutoStartIntent();
            } else if (emuiVersion.equals(E3)) {
                return getE3AutoStartIntent();
            }
            return getE3PermissionListIntent(context);
        }

        @Override
        public Intent getProtectAppIntent(Context context) {
            String emuiVersion = getEMUIVersion();
            if (emuiVersion.equals(E5)) {
                return getE5ProtectAppIntent();
            } else if (emuiVersion.equals(E3)) {
                return getE3ProtectAppIntent();
            }
            return getE5ProtectAppIntent();
        }

        private static Intent getE5PermissionListIntent() {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(StringFog.decrypt(""));
            intent.setClassName(StringFog.decrypt(""), StringFog.decrypt(""));
            return intent;
        }

        public static Intent getE5AutoStartIntent() {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setPackage(StringFog.decrypt(""));
            intent.setClassName(StringFog.decrypt(""), StringFog.decrypt(""));
            return intent;
        }

        public static String getEMUIVersion() {
            String emui_version = DeviceUtils.getProperty(EMUI_PROPERTY);
            if (emui_version.startsWith(E3_PREFIX)) {
                emui_version = E3;
            } else if (emui_version.startsWith(E5_PREFIX)) {
                emui_version = E5;
            }
            return emui_version;
        }


        private static Intent getE3PermissionListIntent(Context context) {
            PackageManager pm = context.getPackageManager();
            Intent intent = pm.getLaunchIntentForPackage(StringFog.decrypt(""));
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                return intent;
            }
            return null;
        }

        private static Intent getE5ProtectAppIntent() {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(KEY_LAYOUT, R.layout.dialog_pm_huawei_protect_app_guide);
            intent.setPackage(StringFog.decrypt(""));
            intent.setClassName(StringFog.decrypt(""), StringFog.decrypt(""));
            return intent;
        }

        private static Intent getE3ProtectAppIntent() {
            Intent intent = new Intent(StringFog.decrypt(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(StringFog.decrypt(""));
            intent.putExtra(KEY_LAYOUT, R.layout.dialog_pm_huawei_protect_app_guide);
            intent.setClassName(StringFog.decrypt(""), StringFog.decrypt(""));
            return intent;
        }

        private static Intent getE3AutoStartIntent() {
            Intent intent = new Intent(StringFog.decrypt(""));
            intent.addCategory(StringFog.decrypt(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName(StringFog.decrypt(""), StringFog.decrypt(""));
            intent.setComponent(comp);
            return intent;
        }
    }

    public static class LETV {
        public static Intent getDefault(Context context) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringFog.decrypt(""), context.getPackageName());
            ComponentName comp = new ComponentName(StringFog.decrypt(""), StringFog.decrypt(""));
            intent.setComponent(comp);
            return intent;
        }
    }

    public static class LG {
        public static Intent getDefault(Context context) {
            Intent intent;
            intent = new Intent(StringFog.decrypt(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringFog.decrypt(""), context.getPackageName());
            ComponentName comp = new ComponentName(StringFog.decrypt(""), StringFog.decrypt(""));
            intent.setComponent(comp);
            return intent;
        }
    }

    public static class SONY {
        public static Intent getDefault(Context context) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringFog.decrypt(""), context.getPackageName());
            ComponentName comp = new ComponentName(StringFog.decrypt(""), StringFog.decrypt(""));
            intent.setComponent(comp);
            return intent;
        }
    }

    public static class XiaoMiImp implements PermissionManager {
        @Override
        public Intent getPermissionList(Context context) {
            String miui_property = DeviceUtils.getProperty(StringFog.decrypt(""));
            if (miui_property.equals(StringFog.decrypt(""))) {
                return getV5PermissionListIntent(context);
            }
            return getV8PermissionListIntent(context);
        }

        @Override
        public Intent getDrawOverlayIntent(Context context) {
            String miui_property = DeviceUtils.getProperty(StringFog.decrypt(""));
            Intent intent = getPermissionList(context);
            if (miui_property.equals(StringFog.decrypt(""))) {
                intent.putExtra(KEY_LAYOUT, R.layout.dialog_pm_xiaomi_guide);
            }
            return intent;
        }

        @Override
        public Intent getAutoStartIntent(Context context) {
            String miui_property = DeviceUtils.getProperty(StringFog.decrypt(""));
            if (miui_property.equals(StringFog.decrypt(""))) {
                return getV8AutoStartIntent();
            }
            return getV8AutoStartIntent();
        }

        @Override
        public Intent getProtectAppIntent(Context context) {
            Intent intent = new Intent(StringFog.decrypt(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringFog.decrypt(""), context.getPackageName());
            intent.putExtra(StringFog.decrypt(""), context.getApplicationInfo().loadLabel(context.getPackageManager()));
            return intent;
        }

        private static Intent getV8PermissionListIntent(Context context) {
            Intent intent = new Intent(StringFog.decrypt(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra(StringFog.decrypt(""), context.getPackageName());
            return intent;
        }

        private static Intent getV8AutoStartIntent() {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName(StringFog.decrypt(""), StringFog.decrypt(""));
            intent.setComponent(comp);
            return intent;
        }

        public static Intent getV5PermissionListIntent(Context context) {
            Intent intent = new Intent(StringFog.decrypt(""));
            Uri uri = Uri.fromParts(StringFog.decrypt(""), context.getPackageName(), null);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(uri);
            return intent;
        }
    }

    public static class MeiZuImp implements PermissionManager {

        @Override
        public Intent getPermissionList(Context context) {
            Intent intent = new Intent(StringFog.decrypt(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addCategory(StringFog.decrypt(""));
            intent.putExtra(StringFog.decrypt(""), context.getPackageName());
            return intent;
        }

        @Override
        public Intent getDrawOverlayIntent(Context context) {
            Intent intent = getPermissionList(context);
            intent.putExtra(KEY_LAYOUT, R.layout.dialog_pm_meizu_guide);
            return intent;
        }

        @Override
        public Intent getAutoStartIntent(Context context) {
            return getPermissionList(context);
        }

        @Override
        public Intent getProtectAppIntent(Context context) {
            return getPermissionList(context);
        }

        public static Intent getNotificationManagerIntent() {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(new ComponentName(StringFog.decrypt(""), StringFog.decrypt("")));
            return intent;
        }
    }

    public static class SmartisanImpl implements PermissionManager {
        private static final String PROPERTY = StringFog.decrypt("");
        public static final String version_3 = StringFog.decrypt("");
        private static final String version_2 = StringFog.decrypt("");

        public static String getVersion() {
            String version = DeviceUtils.getProperty(PROPERTY);
            if (version.startsWith(version_2)) {
                return version_2;
            } else if (version.startsWith(version_3)) {
                return version_3;
            }
            return version;
        }

        @Override
        public Intent getProtectAppIntent(Context context) {
            return null;
        }

        @Override
        public Intent getPermissionList(Context context) {
            return null;
        }

        @Override
        public Intent getAutoStartIntent(Context context) {
            String version = DeviceUtils.getProperty(PROPERTY);
            if (version.startsWith(version_2)) {
                return getAutoStartIntentV2();
            } else if (version.startsWith(version_3)) {
                return getAutoStartIntentV3();
            }
            return null;
        }

        @Override
        public Intent getDrawOverlayIntent(Context context) {
            String version = DeviceUtils.getProperty(PROPERTY);
            if (version.startsWith(version_2)) {
                return getDrawOverlayV2();
            } else if (version.startsWith(version_3)) {
                return getDrawOverlayV3();
            }
            return null;
        }

        private Intent getDrawOverlayV2() {
            Intent intent = new Intent();
            intent.setAction(StringFog.decrypt(""));
            intent.putExtra(StringFog.decrypt(""), 16);
            return intent;
        }

        private Intent getDrawOverlayV3() {
            Intent intent = new Intent();
            intent.setAction(StringFog.decrypt(""));
            intent.putExtra(StringFog.decrypt(""), 19);
            return intent;
        }

        public Intent getAutoStartIntentV2() {
            Intent intent = new Intent();
            intent.setAction(StringFog.decrypt(""));
            intent.putExtra(StringFog.decrypt(""), 15);
            return intent;
        }

        private Intent getAutoStartIntentV3() {
            Intent intent = new Intent();
            intent.setAction(StringFog.decrypt(""));
            intent.putExtra(StringFog.decrypt(""), 17);
            return intent;
        }
    }

    public static class ZTEImpl implements PermissionManager {
        public static final String PROPERTY = StringFog.decrypt("");
        public static final String V2_5 = StringFog.decrypt("");

        @Override
        public Intent getProtectAppIntent(Context context) {
            return null;
        }

        @Override
        public Intent getPermissionList(Context context) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(StringFog.decrypt(""));
            intent.setData(Uri.parse(StringFog.decrypt("") + context.getPackageName()));
            return intent;
        }

        @Override
        public Intent getDrawOverlayIntent(Context context) {
            Intent intent = new Intent();
            intent.setAction(StringFog.decrypt(""));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return intent;
        }

        @Override
        public Intent getAutoStartIntent(Context context) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName(StringFog.decrypt(""), StringFog.decrypt(""));
            intent.setComponent(comp);
            return intent;
        }
    }

    public static class GoogleImp implements PermissionManager {
        @Override
        public Intent getProtectAppIntent(Context context) {
            return null;
        }

        @Override
        public Intent getPermissionList(Context context) {
            return getDefaultPermissionList(context);
        }

        @Override
        public Intent getDrawOverlayIntent(Context context) {
            return getDefaultDrawOverlayIntent(context);
        }

        @Override
        public Intent getAutoStartIntent(Context context) {
            return null;
        }
    }

    public static class LenovoImp implements PermissionManager {
        @Override
        public Intent getProtectAppIntent(Context context) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName(StringFog.decrypt(""), StringFog.decrypt(""));
            intent.setComponent(comp);
            return intent;
        }

        @Override
        public Intent getPermissionList(Context context) {
            return getDefaultDrawOverlayIntent(context);
        }

        @Override
        public Intent getDrawOverlayIntent(Context context) {
            return getDefaultDrawOverlayIntent(context);
        }

        @Override
        public Intent getAutoStartIntent(Context context) {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName(StringFog.decrypt(""), StringFog.decrypt(""));
            intent.setComponent(comp);
            return intent;
        }
    }

    public static class OppoImp implements PermissionManager {

        public static final String COLOROS_PROPERTY = StringFog.decrypt("");
        public static final String C3_PREFIX = StringFog.decrypt("");

        @Override
        public Intent getProtectAppIntent(Context context) {
            return getPermissionList(context);
        }

        @Override
        public Intent getPermissionList(Context context) {
            if (DeviceUtils.getProperty(COLOROS_PROPERTY).startsWith(C3_PREFIX)) {
                if (Build.VERSION.SDK_INT >= 23) {
                    return getDefaultPermissionList(context);
                } else {
                    return getC3A5PermissionList();
                }
            }
            return null;
        }

        @Override
        public Intent getDrawOverlayIntent(Context context) {
            if (DeviceUtils.getProperty(COLOROS_PROPERTY).startsWith(C3_PREFIX)) {
                if (Build.VERSION.SDK_INT >= 23) {
                    return getC3A6DrawOverlayIntent(context);
                } else {
                    return getC3A5DrawOverlayIntent();
                }
            }
            return null;
        }

        @Override
        public Intent getAutoStartIntent(Context context) {
            if (DeviceUtils.getProperty(COLOROS_PROPERTY).startsWith(C3_PREFIX)) {
                if (Build.VERSION.SDK_INT >= 23) {
                    return getC3A6AutoStartIntent();
                } else {
                    return getC3A5AutoStartIntent();
                }
            }
            return null;
        }

        public Intent getC3A5AutoStartIntent() {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName(StringFog.decrypt(""), StringFog.decrypt(""));
            intent.setComponent(comp);
            return intent;
        }

        public Intent getC3A6AutoStartIntent() {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName(StringFog.decrypt(""), StringFog.decrypt(""));
            intent.setComponent(comp);
            return intent;
        }

        public Intent getC3A5DrawOverlayIntent() {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName(StringFog.decrypt(""), StringFog.decrypt(""));
            intent.setComponent(comp);
            return intent;
        }

        public Intent getC3A5PermissionList() {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ComponentName comp = new ComponentName(StringFog.decrypt(""), StringFog.decrypt(""));
            return intent.setComponent(comp);
        }

        public Intent getC3A6DrawOverlayIntent(Context context) {
            if (Build.VERSION.SDK_INT >= 23) {
                return getDefaultDrawOverlayIntent(context);
            }
            return null;
        }
    }
}
