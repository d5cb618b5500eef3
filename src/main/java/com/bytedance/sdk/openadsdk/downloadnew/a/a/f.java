package com.bytedance.sdk.openadsdk.downloadnew.a.a;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.utils.ac;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.download.api.common.dialog.AlertBuilder;
import com.ss.android.download.api.config.DownloadService;
import com.ss.android.download.api.model.AdModel;

import java.lang.ref.WeakReference;

public class f implements DownloadService {

    private final WeakReference<Context> a;
    private String b;

    public f(Context context) {
        a = new WeakReference<>(context);
        b = StringFog.decrypt("");
    }

    @Override
    public Dialog showDialog(AlertBuilder dialogConfig) {
        return a(dialogConfig);
    }

    @Override
    public void showMessage(int downloadStatus, Context context, AdModel downloadModel, String message, Drawable icon, int style) {
        String displayMessage = message;
        if (!TextUtils.isEmpty(b) && b.equals(displayMessage)) {
            displayMessage = StringFog.decrypt("");
        }
        Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startAction(int type, Context context, String url, String message, Drawable icon, int style) {
        com.ss.android.downloadlib.util.IntentLauncher.startUrlActivity(context, url);
    }

    public AlertDialog a(AlertBuilder config) {
        if (config == null) {
            return null;
        }
        if (config.context == null || !(config.context instanceof Activity)) {
            c(config);
            return null;
        }
        return a((Activity) config.context, config);
    }

    private AlertDialog a(Activity activity, AlertBuilder config) {
        if (config.style == 1) {
            AlertDialog dialog = b(activity, config);
            dialog.show();
            return dialog;
        }

        String styleRes = Build.VERSION.SDK_INT >= 21
                ? StringFog.decrypt("")
                : StringFog.decrypt("");
        int themeId = ac.g(activity, styleRes);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, themeId)
                .setTitle(config.title)
                .setMessage(config.message)
                .setPositiveButton(config.positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (config.listener != null) {
                            config.listener.onPositive(dialog);
                        }
                    }
                })
                .setNegativeButton(config.negativeButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (config.listener != null) {
                            config.listener.onNegative(dialog);
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (config.listener != null) {
                            config.listener.onCancel(dialog);
                        }
                    }
                });
        if (config.icon != null) {
            builder.setIcon(config.icon);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    private AlertDialog b(Activity activity, AlertBuilder config) {
        return new com.bytedance.sdk.openadsdk.core.widget.b(activity)
                .a(config.title)
                .b(config.message)
                .c(config.positiveButton)
                .d(config.negativeButton)
                .a(config.icon)
                .a(new com.bytedance.sdk.openadsdk.core.widget.b.a() {
                    @Override
                    public void a(Dialog dialog) {
                        if (config.listener != null) {
                            config.listener.onPositive(dialog);
                        }
                    }

                    @Override
                    public void b(Dialog dialog) {
                        if (config.listener != null) {
                            config.listener.onNegative(dialog);
                        }
                    }
                })
                .a(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (config.listener != null) {
                            config.listener.onCancel(dialog);
                        }
                    }
                });
    }

    // 无 Activity 可用时的回退弹窗
    private void c(AlertBuilder config) {
        com.bytedance.sdk.openadsdk.utils.g.a listener = new com.bytedance.sdk.openadsdk.utils.g.a() {
            @Override
            public void a() {
                if (config.listener != null) {
                    config.listener.onPositive(new a());
                }
            }

            @Override
            public void b() {
                if (config.listener != null) {
                    config.listener.onNegative(new a());
                }
            }

            @Override
            public void c() {
                if (config.listener != null) {
                    config.listener.onCancel(new a());
                }
            }
        };

        if (config.style == 1) {
            com.bytedance.sdk.openadsdk.utils.g.a(String.valueOf(config.hashCode()), config.title, config.message,
                    config.positiveButton, config.negativeButton, listener);
        } else {
            com.bytedance.sdk.openadsdk.utils.g.a(String.valueOf(config.hashCode()), config.title, config.message, listener);
        }
    }

    // 空实现的 DialogInterface，供回退弹窗的回调使用
    class a implements DialogInterface {
        @Override
        public void cancel() {}

        @Override
        public void dismiss() {}
    }
}
