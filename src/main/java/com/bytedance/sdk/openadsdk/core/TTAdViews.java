package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.core.d.j;
import com.bytedance.sdk.openadsdk.core.d.k;

import java.util.ArrayList;
import java.util.List;

/** What the SDK's ad objects share: the view it lays out for an ad, and images. */
final class TTAdViews {
    private TTAdViews() {
    }

    /** A plain card: title, description and the call-to-action, in readable colours. */
    static LinearLayout card(Context context, k ad) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.WHITE);
        layout.addView(text(context, ad.B(), 18, Color.BLACK));
        layout.addView(text(context, ad.F(), 14, Color.DKGRAY));
        TextView button = text(context, TextUtils.isEmpty(ad.L()) ? "Open" : ad.L(), 16, Color.WHITE);
        button.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        layout.addView(button);
        return layout;
    }

    private static TextView text(Context context, String value, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    static TTImage image(j image) {
        return image == null ? null : new TTImage(image.c(), image.b(), image.a());
    }

    static List<TTImage> images(List<j> list) {
        List<TTImage> images = new ArrayList<>();
        if (list != null) {
            for (j image : list) {
                images.add(image(image));
            }
        }
        return images;
    }
}
