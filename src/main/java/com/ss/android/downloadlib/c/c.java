package com.ss.android.downloadlib.c;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.downloadlib.util.f;
import com.ss.android.socialbase.appdownloader.c.j;
import com.ss.android.socialbase.appdownloader.c.k;

public class c extends com.ss.android.socialbase.appdownloader.c.a {
    private static String a = c.class.getSimpleName();

    @Override
    public k a(final Context context) {
        return new k() {
            private DialogInterface.OnCancelListener f_3;
            private DialogInterface.OnClickListener d;
            private DialogInterface.OnClickListener e;
            private com.ss.android.a.a.c.c.a c_3 = new com.ss.android.a.a.c.c.a(context);

            @Override
            public k a(int title) {
                c_3.a(context.getResources().getString(title));
                return this;
            }

            @Override
            public k a(String message) {
                c_3.b(message);
                return this;
            }

            @Override
            public k a(int button, DialogInterface.OnClickListener listener) {
                c_3.c(context.getResources().getString(button));
                d = listener;
                return this;
            }

            @Override
            public k b(int button, DialogInterface.OnClickListener listener) {
                c_3.d(context.getResources().getString(button));
                e = listener;
                return this;
            }

            @Override
            public k a(DialogInterface.OnCancelListener listener) {
                f_3 = listener;
                return this;
            }

            @Override
            public k a(boolean cancelable) {
                c_3.a(cancelable);
                return this;
            }

            @Override
            public j a() {
                c_3.a(new com.ss.android.a.a.c.c.b() {
                    @Override
                    public void a(DialogInterface dialog) {
                        if (d != null) {
                            d.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        }
                    }

                    @Override
                    public void b(DialogInterface dialog) {
                        if (e != null) {
                            e.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        }
                    }

                    @Override
                    public void c(DialogInterface dialog) {
                        if (f_3 != null && dialog != null) {
                            f_3.onCancel(dialog);
                        }
                    }
                });
                f.a(c.a, StringFog.decrypt(""), null);
                c_3.a(3);
                Dialog dialog = com.ss.android.downloadlib.a.j.d().b(c_3.a());
                return new a(dialog);
            }
        };
    }

    @Override
    public boolean a() {
        return true;
    }

    // Wraps a dialog and shows it as soon as it is created.
    private static class a implements j {
        private Dialog a;

        public a(Dialog dialog) {
            if (dialog != null) {
                this.a = dialog;
                a();
            }
        }

        @Override
        public void a() {
            if (a != null) {
                a.show();
            }
        }

        @Override
        public boolean b() {
            if (a != null) {
                return a.isShowing();
            }
            return false;
        }
    }
}
