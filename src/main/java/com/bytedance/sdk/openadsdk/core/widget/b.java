package com.bytedance.sdk.openadsdk.core.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

/** The SDK's own confirm dialog (style 1 of the download prompts): title, message, icon, two buttons. */
public class b extends AlertDialog {
    public interface a {
        void a(Dialog dialog);

        void b(Dialog dialog);
    }

    private a listener;

    public b(Context context) {
        super(context);
    }

    public b a(String title) {
        setTitle(title);
        return this;
    }

    public b b(String message) {
        setMessage(message);
        return this;
    }

    public b c(String positive) {
        setButton(BUTTON_POSITIVE, positive, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.a(b.this);
                }
            }
        });
        return this;
    }

    public b d(String negative) {
        setButton(BUTTON_NEGATIVE, negative, new OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.b(b.this);
                }
            }
        });
        return this;
    }

    public b a(Drawable icon) {
        setIcon(icon);
        return this;
    }

    public b a(a listener) {
        this.listener = listener;
        return this;
    }

    public b a(DialogInterface.OnCancelListener cancelListener) {
        setOnCancelListener(cancelListener);
        return this;
    }
}
