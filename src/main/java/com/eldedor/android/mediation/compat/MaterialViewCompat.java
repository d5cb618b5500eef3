package com.eldedor.android.mediation.compat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldedor.android.mediation.api.ICustomMaterialView;
import com.eldedor.android.mediation.api.IEmbeddedMaterial;
import com.eldedor.android.mediation.api.IMaterialMediaView;
import com.eldedor.android.mediation.api.IMediation;

/**
 * A container that lays an embedded material out in a plain template (title, media, description and
 * call to action, top to bottom) and registers it with the mediation layer.
 */
public class MaterialViewCompat extends FrameLayout {
    private String mTemplateName;

    public MaterialViewCompat(Context context) {
        super(context);
    }

    public MaterialViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTemplateName() {
        return mTemplateName;
    }

    public void setMaterial(IEmbeddedMaterial material, String templateName, IMediation mediation) {
        mTemplateName = templateName;
        removeAllViews();
        final LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        final TextView title = new TextView(getContext());
        title.setText(material.getTitle());
        final FrameLayout banner = new FrameLayout(getContext());
        IMaterialMediaView media = mediation.createMaterialMediaView();
        if (media != null) {
            media.setEmbeddedMaterial(material);
            banner.addView(media.getView());
        }
        final TextView description = new TextView(getContext());
        description.setText(material.getDescription());
        final TextView cta = new TextView(getContext());
        cta.setText(material.getActionTitle());
        root.addView(title);
        root.addView(banner);
        root.addView(description);
        root.addView(cta);
        ICustomMaterialView template = new ICustomMaterialView() {
            public View getRootView() { return root; }
            public View getTitleView() { return title; }
            public View getIconView() { return null; }
            public View getBannerView() { return banner; }
            public View getDescriptionView() { return description; }
            public View getCTAView() { return cta; }
            public View getAdChoiceView() { return null; }
            public View getAdTagView() { return null; }
            public ImageView getOptOutView() { return null; }
            public ImageView getFlurryBrandLogo() { return null; }
            public ImageView getPangolinLogo() { return null; }
        };
        View view = mediation.registerCustomMaterialView(template, material);
        View shown = view != null ? view : root;
        if (shown.getParent() instanceof ViewGroup) {
            ((ViewGroup) shown.getParent()).removeView(shown);
        }
        addView(shown);
        material.onShown();
    }
}
