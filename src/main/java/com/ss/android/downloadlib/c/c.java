package com.ss.android.downloadlib.c;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.download.api.common.dialog.AlertBuilder;
import com.ss.android.download.api.common.dialog.DialogActionListener;
import com.ss.android.downloadlib.action.AdDownloadConfig;
import com.ss.android.downloadlib.util.DialogUtils;
import com.ss.android.socialbase.appdownloader.api.DialogBuilder;
import com.ss.android.socialbase.appdownloader.api.DownloadDialog;
import com.ss.android.socialbase.appdownloader.callback.DownloadEventCallback;

public class c implements DownloadEventCallback {
    private static String a = c.class.getSimpleName();

    @Override
    public DialogBuilder createDialogBuilder(final Activity context) {
        return new DialogBuilder() {
            private DialogInterface.OnCancelListener f_3;
            private DialogInterface.OnClickListener d;
            private DialogInterface.OnClickListener e;
            private AlertBuilder c_3 = new AlertBuilder(context);

            @Override
            public DialogBuilder setTitle(int title) {
                c_3.setTitle(context.getResources().getString(title));
                return this;
            }

            @Override
            public DialogBuilder setMessage(String message) {
                c_3.setMessage(message);
                return this;
            }

            @Override
            public DialogBuilder setPositiveButton(int button, DialogInterface.OnClickListener listener) {
                c_3.setPositiveButton(context.getResources().getString(button));
                d = listener;
                return this;
            }

            @Override
            public DialogBuilder setNegativeButton(int button, DialogInterface.OnClickListener listener) {
                c_3.setNegativeButton(context.getResources().getString(button));
                e = listener;
                return this;
            }

            @Override
            public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
                f_3 = listener;
                return this;
            }

            @Override
            public DialogBuilder setCanceledOnTouchOutside(boolean cancelable) {
                c_3.setCancelable(cancelable);
                return this;
            }

            @Override
            public DownloadDialog create() {
                c_3.setListener(new DialogActionListener() {
                    @Override
                    public void onPositive(DialogInterface dialog) {
                        if (d != null) {
                            d.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    }

                    @Override
                    public void onNegative(DialogInterface dialog) {
                        if (e != null) {
                            e.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (f_3 != null && dialog != null) {
                            f_3.onCancel(dialog);
                        }
                    }
                });
                DialogUtils.log(c.a, StringFog.decrypt(""), null);
                c_3.setStyle(3);
                Dialog dialog = AdDownloadConfig.getDownloadService().showDialog(c_3.build());
                return new a(dialog);
            }
        };
    }

    @Override
    public boolean shouldStartHandlerService() {
        return true;
    }

    // Wraps a dialog and shows it as soon as it is created.
    private static class a implements DownloadDialog {
        private Dialog a;

        public a(Dialog dialog) {
            if (dialog != null) {
                this.a = dialog;
                show();
            }
        }

        @Override
        public void show() {
            if (a != null) {
                a.show();
            }
        }

        @Override
        public boolean isShowing() {
            if (a != null) {
                return a.isShowing();
            }
            return false;
        }
    }
}
