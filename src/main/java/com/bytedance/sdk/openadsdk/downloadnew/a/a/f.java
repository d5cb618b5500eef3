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
import com.ss.android.a.a.a.j;

import java.lang.ref.WeakReference;

public class f implements j {

    private final WeakReference<Context> a;
    private String b;

    public f(Context context) {
        a = new WeakReference<>(context);
        b = StringFog.decrypt("");
    }

    @Override
    public Dialog b(com.ss.android.a.a.c.c dialogConfig) {
        return a(dialogConfig);
    }

    @Override
    public void a(int downloadStatus, Context context, com.ss.android.a.a.b.c downloadModel, String message, Drawable icon, int style) {
        String displayMessage = message;
        if (!TextUtils.isEmpty(b) && b.equals(displayMessage)) {
            displayMessage = StringFog.decrypt("");
        }
        Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show();
    }

    public AlertDialog a(com.ss.android.a.a.c.c config) {
        if (config == null) {
            return null;
        }
        if (config.a_4 == null || !(config.a_4 instanceof Activity)) {
            c(config);
            return null;
        }
        return a((Activity) config.a_4, config);
    }

    private AlertDialog a(Activity activity, com.ss.android.a.a.c.c config) {
        if (config.j == 1) {
            AlertDialog dialog = b(activity, config);
            dialog.show();
            return dialog;
        }

        String styleRes = Build.VERSION.SDK_INT >= 21
                ? StringFog.decrypt("")
                : StringFog.decrypt("");
        int themeId = ac.g(activity, styleRes);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, themeId)
                .setTitle(config.b)
                .setMessage(config.c_3)
                .setPositiveButton(config.d, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (config.h != null) {
                            config.h.a(dialog);
                        }
                    }
                })
                .setNegativeButton(config.e, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (config.h != null) {
                            config.h.b(dialog);
                        }
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (config.h != null) {
                            config.h.c(dialog);
                        }
                    }
                });
        if (config.g != null) {
            builder.setIcon(config.g);
        }
        AlertDialog dialog = builder.create();
        dialog.show();
        return dialog;
    }

    private AlertDialog b(Activity activity, com.ss.android.a.a.c.c config) {
        return new com.bytedance.sdk.openadsdk.core.widget.b(activity)
                .a(config.b)
                .b(config.c_3)
                .c(config.d)
                .d(config.e)
                .a(config.g)
                .a(new com.bytedance.sdk.openadsdk.core.widget.b.a() {
                    @Override
                    public void a(Dialog dialog) {
                        if (config.h != null) {
                            config.h.a(dialog);
                        }
                    }

                    @Override
                    public void b(Dialog dialog) {
                        if (config.h != null) {
                            config.h.b(dialog);
                        }
                    }
                })
                .a(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (config.h != null) {
                            config.h.c(dialog);
                        }
                    }
                });
    }

    // 无 Activity 可用时的回退弹窗
    private void c(com.ss.android.a.a.c.c config) {
        com.bytedance.sdk.openadsdk.utils.g.a listener = new com.bytedance.sdk.openadsdk.utils.g.a() {
            @Override
            public void a() {
                if (config.h != null) {
                    config.h.a(new a());
                }
            }

            @Override
            public void b() {
                if (config.h != null) {
                    config.h.b(new a());
                }
            }

            @Override
            public void c() {
                if (config.h != null) {
                    config.h.c(new a());
                }
            }
        };

        if (config.j == 1) {
            com.bytedance.sdk.openadsdk.utils.g.a(String.valueOf(config.hashCode()), config.b, config.c_3,
                    config.d, config.e, listener);
        } else {
            com.bytedance.sdk.openadsdk.utils.g.a(String.valueOf(config.hashCode()), config.b, config.c_3, listener);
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
