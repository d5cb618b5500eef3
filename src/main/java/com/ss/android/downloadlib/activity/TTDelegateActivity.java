package com.ss.android.downloadlib.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.app.ActivityCompat;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.download.api.config.PermissionCallback;
import com.ss.android.downloadlib.action.AdDownloadConfig;
import com.ss.android.downloadlib.util.AppUtils;
import com.ss.android.downloadlib.util.PermissionUtils;

import java.lang.ref.WeakReference;

// Transparent delegate activity that requests permissions or opens a URI, then finishes.
public class TTDelegateActivity extends Activity implements ActivityCompat.OnRequestPermissionsResultCallback {

    protected Intent a = null;

    public static void requestPermission(final String requestKey,
                         final String[] permissionList) {
        Intent intent = new Intent(AdDownloadConfig.getAppContext(), TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringFog.decrypt(""), 1);
        intent.putExtra(StringFog.decrypt(""), requestKey);
        intent.putExtra(StringFog.decrypt(""), permissionList);
        if (AdDownloadConfig.getAppContext() != null) {
            AdDownloadConfig.getAppContext().startActivity(intent);
        }
    }

    public static void startUrlRedirect(String uri) {
        Intent intent = new Intent(AdDownloadConfig.getAppContext(), TTDelegateActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringFog.decrypt(""), 2);
        intent.putExtra(StringFog.decrypt(""), uri);
        if (AdDownloadConfig.getAppContext() != null) {
            AdDownloadConfig.getAppContext().startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b();
        a = this.getIntent();
        AdDownloadConfig.setAppContextIfAbsent(this);
    }

    private void b() {
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.alpha = 0;
        window.setAttributes(windowParams);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        this.a = intent;
        AdDownloadConfig.setAppContextIfAbsent(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        a();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (AdDownloadConfig.getPermissionChecker() != null) {
            AdDownloadConfig.getPermissionChecker().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        }
    }

    protected void a() {
        if (a == null) {
            return;
        }
        int strategy = a.getIntExtra(StringFog.decrypt(""), 0);
        switch (strategy) {
            case 1:
                b(a.getStringExtra(StringFog.decrypt("")),
                        a.getStringArrayExtra(StringFog.decrypt("")));
                break;
            case 2:
                b(a.getStringExtra(StringFog.decrypt("")));
                break;
            default:
                AppUtils.finishActivity(this);
                break;
        }
        a = null;
    }

    private void b(final String requestKey,
                   final String[] permissionList) {
        if (TextUtils.isEmpty(requestKey) || permissionList == null || permissionList.length <= 0) {
            AppUtils.finishActivity(this);
            return;
        }
        PermissionCallback callback = new PermissionCallback() {
            private WeakReference<Activity> c = new WeakReference<>(TTDelegateActivity.this);

            @Override
            public void onGranted() {
                PermissionUtils.onGranted(requestKey);
                AppUtils.finishActivity(c.get());
            }

            @Override
            public void onDenied(String permission) {
                PermissionUtils.onDenied(requestKey, permission);
                AppUtils.finishActivity(c.get());
            }
        };
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                AdDownloadConfig.getPermissionChecker().requestPermission(this, permissionList, callback);
            } catch (Exception ex) {
                callback.onGranted();
            }
        } else {
            callback.onGranted();
        }
    }

    private void b(String uri) {
        if (TextUtils.isEmpty(uri)) {
            AppUtils.finishActivity(this);
            return;
        }
        try {
            Uri uriData = Uri.parse(uri);
            Intent viewIntent = new Intent(StringFog.decrypt(""));
            viewIntent.setData(uriData);
            viewIntent.putExtra(StringFog.decrypt(""), uri);
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(viewIntent);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            AppUtils.finishActivity(this);
        }
    }

}
