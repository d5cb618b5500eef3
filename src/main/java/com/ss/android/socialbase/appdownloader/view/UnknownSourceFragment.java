package com.ss.android.socialbase.appdownloader.view;

import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.appdownloader.InstallDialogHelper;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;

public class UnknownSourceFragment extends Fragment {
    public void launchSettings() {
        try {
            startActivityForResult(getAppInfoIntent(), 1000);
        } catch (Throwable th1) {
            try {
                startActivityForResult(getVendorSettingsIntent(), 1000);
            } catch (Throwable th2) {
                try {
                    startActivityForResult(getAppDetailsIntent(), 1000);
                } catch (Throwable th3) {
                    startActivityForResult(getGeneralSettingsIntent(), 1000);
                }
            }
        }
    }

    /**
     * 按厂商获取对应的 Intent（部分定制机型）
     */
    public Intent getVendorSettingsIntent() {
        Context context = resolveContext();
        if (context == null) return null;
        String packageName = context.getPackageName();
        if (!TextUtils.isEmpty(Build.MANUFACTURER)) {
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            if (manufacturer.contains(StringFog.decrypt(""))) {
                Intent intent = new Intent();
                intent.putExtra(StringFog.decrypt(""), packageName);
                intent.setComponent(new ComponentName(
                        StringFog.decrypt(""),
                        StringFog.decrypt("")
                ));
                return intent;
            }
            if (manufacturer.contains(StringFog.decrypt(""))) {
                Intent intent = new Intent();
                intent.putExtra(StringFog.decrypt(""), packageName);
                if (Build.VERSION.SDK_INT >= 25) {
                    intent.setComponent(new ComponentName(
                            StringFog.decrypt(""),
                            StringFog.decrypt("")
                    ));
                } else {
                    intent.setComponent(new ComponentName(
                            StringFog.decrypt(""),
                            StringFog.decrypt("")
                    ));
                }
                return intent;
            }
            if (manufacturer.contains(StringFog.decrypt(""))) {
                if (Build.VERSION.SDK_INT < 25) {
                    Intent intent = new Intent(StringFog.decrypt(""));
                    intent.putExtra(StringFog.decrypt(""), packageName);
                    intent.setComponent(new ComponentName(
                            StringFog.decrypt(""),
                            StringFog.decrypt("")
                    ));
                    return intent;
                }
            }
        }

        //其他
        Uri packageURI = Uri.parse(StringFog.decrypt("") + context.getPackageName());
        return new Intent(
                StringFog.decrypt("")
                , packageURI);
    }

    /**
     * 获取可用的 Context，取不到时返回空
     */
    private Context resolveContext() {
        Context context = DownloadEnvironment.getAppContext();
        if (context == null) {
            if (getActivity() != null) {
                if (!getActivity().isFinishing()) {
                    context = getActivity().getApplicationContext();
                }
            }
        }
        return context;
    }

    public Intent getAppDetailsIntent() {
        Context context = resolveContext();
        if (context == null) return null;
        Uri packageURI = Uri.parse(StringFog.decrypt("") + context.getPackageName());
        return new Intent(
                StringFog.decrypt("")
                , packageURI);
    }

    private Intent getAppInfoIntent() {
        Context context = resolveContext();
        if (context == null) return null;
        Intent intent = new Intent(
                StringFog.decrypt("")
        );
        String packageName = context.getPackageName();
        intent.putExtra(StringFog.decrypt(""), packageName);
        intent.putExtra(StringFog.decrypt(""), packageName);
        intent.putExtra(StringFog.decrypt(""), packageName);
        ApplicationInfo info = context.getApplicationInfo();
        int uid = info.uid;
        intent.putExtra(StringFog.decrypt(""), uid);
        intent.putExtra(StringFog.decrypt(""), uid);
        return intent;
    }

    public static Intent getGeneralSettingsIntent() {
        return new Intent(
                StringFog.decrypt("")
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (InstallDialogHelper.isNotificationEnabled()) {
            InstallDialogHelper.dismissDialog(true);
        } else {
            InstallDialogHelper.dismissDialog(false);
        }
    }
}
