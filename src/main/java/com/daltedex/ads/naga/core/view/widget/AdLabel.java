package com.daltedex.ads.naga.core.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltedex.ads.naga.ui.ImageAssets;
import com.daltedex.ads.naga.ui.NagaUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * Small rounded grey badge holding an optional icon and a fixed text, centered inside this frame.
 */
public class AdLabel extends FrameLayout {
    public AdLabel(Context context) {
        this(context, null);
    }

    public AdLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Built with no icon; calling buildLabel again adds a second badge rather than replacing
        // the first.
        buildLabel(context, null);
    }

    /**
     * A non-null labelIcon only switches the icon on; its pixels are never drawn.
     */
    public final void buildLabel(Context context, Bitmap labelIcon) {
        int hPadding = NagaUtils.dpToPxRounded(3.0F, context);
        int vPadding = NagaUtils.dpToPxRounded(1.0F, context);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(hPadding, vPadding, hPadding, vPadding);

        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(NagaUtils.dpToPxRounded(3.0F, context));
        // Semi-transparent grey: alpha 0x66 is about 40% opacity.
        shape.setColor(0x66747474);
        linearLayout.setBackground(shape);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        addView(linearLayout, params);

        // The passed bitmap only decides whether an icon is shown; the icon itself is the bundled asset
        if (labelIcon != null) {
            int size = NagaUtils.dpToPxRounded(12.0F, context);
            ImageView iconView = new ImageView(context);
            iconView.setScaleType(ImageView.ScaleType.FIT_XY);
            iconView.setImageBitmap(ImageAssets.adLogo.getBitmap());
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(size, size);
            iconParams.gravity = Gravity.CENTER_VERTICAL;
            linearLayout.addView(iconView, iconParams);
        }

        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        // White text at alpha 0x99, about 60% opacity.
        textView.setTextColor(0x99FFFFFF);
        textView.setTextSize(10);
        textView.setText(StringFog.decrypt("3NiHg6W/"));
        // Dropping font padding keeps the 1dp vertical padding as the real gap around the text.
        textView.setIncludeFontPadding(false);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER_VERTICAL;
        linearLayout.addView(textView, textParams);
    }
}
