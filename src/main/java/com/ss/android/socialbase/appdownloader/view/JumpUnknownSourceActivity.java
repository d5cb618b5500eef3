package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.appdownloader.AppDownloadManager;
import com.ss.android.socialbase.appdownloader.AppInstallHelper;
import com.ss.android.socialbase.appdownloader.ResourceUtils;
import com.ss.android.socialbase.appdownloader.api.DialogBuilder;
import com.ss.android.socialbase.appdownloader.api.DownloadDialog;
import com.ss.android.socialbase.appdownloader.callback.DownloadEventCallback;
import com.ss.android.socialbase.appdownloader.dispatch.DefaultDialogBuilder;

import org.json.JSONException;
import org.json.JSONObject;

public class JumpUnknownSourceActivity extends Activity {

    private Intent targetIntent;
    private JSONObject extrasJson;
    private Intent intent;
    private DownloadDialog dialog;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideWindow();
    }

    private void hideWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.alpha = 0;
        window.setAttributes(wl);
    }

    @Override
    protected void onResume() {
        super.onResume();
        intent = getIntent();
        if (intent != null) {
            targetIntent = intent.getParcelableExtra(StringFog.decrypt(""));
            if (targetIntent != null && resolvesToOwnPackage(targetIntent)) {
                targetIntent = null;
            }
            try {
                extrasJson = new JSONObject(intent.getStringExtra(StringFog.decrypt("")));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        showUnknownSourceDialog();
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        } else if (dialog == null) {
            finish();
        }
    }

    private boolean resolvesToOwnPackage(Intent target) {
        ComponentName component = target.resolveActivity(getPackageManager());
        return component != null && getPackageName().equals(component.getPackageName());
    }

    private void showUnknownSourceDialog() {
        if (dialog == null && intent != null) {
            try {
                DialogBuilder dialogBuilder = null;
                DownloadEventCallback eventCallback = AppDownloadManager.getInstance().getNotifier();
                if (eventCallback != null) {
                    dialogBuilder = eventCallback.createDialogBuilder(JumpUnknownSourceActivity.this);
                }
                if (dialogBuilder == null) {
                    dialogBuilder = new DefaultDialogBuilder(JumpUnknownSourceActivity.this);
                }
                int deleteDialog =
                        ResourceUtils.getResourceIdFromContext(JumpUnknownSourceActivity.this, StringFog.decrypt(""));
                int confirmText =
                        ResourceUtils.getResourceIdFromContext(JumpUnknownSourceActivity.this, StringFog.decrypt(""));
                int cancelText =
                        ResourceUtils.getResourceIdFromContext(JumpUnknownSourceActivity.this, StringFog.decrypt(""));
                String message = extrasJson.optString(StringFog.decrypt(""));
                if (TextUtils.isEmpty(message)) {
                    message = getString(ResourceUtils.getResourceIdFromContext(JumpUnknownSourceActivity.this, StringFog.decrypt("")));
                }
                dialogBuilder.setTitle(deleteDialog).setMessage(message)
                        .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (!AppInstallHelper.tryInstallWithGuide(JumpUnknownSourceActivity.this, targetIntent, extrasJson)) {
                                    AppInstallHelper.startActivity(JumpUnknownSourceActivity.this, targetIntent, true);
                                }
                                JumpUnknownSourceActivity.this.finish();
                            }
                        }).setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (targetIntent != null) {
                            AppInstallHelper.startActivity(JumpUnknownSourceActivity.this, targetIntent, true);
                        }
                        JumpUnknownSourceActivity.this.finish();
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (targetIntent != null) {
                            AppInstallHelper.startActivity(JumpUnknownSourceActivity.this, targetIntent, true);
                        }
                        JumpUnknownSourceActivity.this.finish();
                    }
                }).setCanceledOnTouchOutside(false);
                dialog = dialogBuilder.create();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
