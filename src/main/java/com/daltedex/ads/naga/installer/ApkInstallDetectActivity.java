package com.daltedex.ads.naga.installer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.daltedex.ads.naga.R;
import com.daltedex.ads.naga.ui.AdFormat2;
import com.daltedex.ads.naga.ui.DownloadReceiver;
import com.daltedex.ads.naga.ui.NagaUtils;

/**
 * Runs the system installer for a downloaded APK and waits for its result: the package is
 * registered with DownloadReceiver first, so its install broadcast is matched, and a failed or
 * cancelled install is told to the user.
 */
public class ApkInstallDetectActivity extends Activity {
    private static final String EXTRA_PACKAGE = "naga.install.package";
    private static final String EXTRA_FORMAT = "naga.install.format";
    private static final String EXTRA_INSTALLED = "naga.install.installed";
    private static final String APK_MIME = "application/vnd.android.package-archive";
    private static final int REQUEST_INSTALL = 1;

    public static void startInstall(Uri uri, String packageName, Context context, AdFormat2 format, boolean alreadyInstalled) {
        Intent intent = new Intent(context, ApkInstallDetectActivity.class);
        intent.setData(uri);
        intent.putExtra(EXTRA_PACKAGE, packageName);
        intent.putExtra(EXTRA_FORMAT, format.ordinal());
        intent.putExtra(EXTRA_INSTALLED, alreadyInstalled);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = getIntent();
        String packageName = intent.getStringExtra(EXTRA_PACKAGE);
        AdFormat2 format = AdFormat2.values()[intent.getIntExtra(EXTRA_FORMAT, 0)];
        boolean installed = intent.getBooleanExtra(EXTRA_INSTALLED, false);
        DownloadReceiver.instance.addPendingAction(new DownloadReceiver.PendingAction(packageName, format, installed));
        Intent install = new Intent(Intent.ACTION_INSTALL_PACKAGE)
                .setDataAndType(intent.getData(), APK_MIME)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra(Intent.EXTRA_RETURN_RESULT, true);
        try {
            startActivityForResult(install, REQUEST_INSTALL);
        } catch (Exception e) {
            NagaUtils.showToast(this, getString(R.string.naga_apk_install_failed));
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_INSTALL && resultCode != RESULT_OK) {
            NagaUtils.showToast(this, getString(R.string.naga_apk_install_failed));
        }
        finish();
    }
}
