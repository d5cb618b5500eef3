package com.daltedex.business.func.carrack;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.utils.carrack.sdk.Carrack;
import com.daltedex.business.R;
import com.eldedor.android.mediation.api.ICustomMaterialView;
import com.eldedor.android.mediation.api.IEmbeddedMaterial;
import com.eldedor.android.mediation.api.IMaterialMediaView;

public class BBaseMaterialViewCompat extends FrameLayout {
    private MaterialViewBorderDelegate mBorderDelegate;

    public BBaseMaterialViewCompat(Context context) {
        super(context);
    }

    public BBaseMaterialViewCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BBaseMaterialViewCompat(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MaterialViewBorderDelegate getBorderDelegate() {
        if (mBorderDelegate == null) {
            mBorderDelegate = new MaterialViewBorderDelegate();
        }
        return mBorderDelegate;
    }

    public void registerCustomMaterialView(ICustomMaterialView icmv, final IEmbeddedMaterial material) {
        registerCustomMaterialView(icmv, material, 0);
    }


    public void registerCustomMaterialView(ICustomMaterialView icmv, final IEmbeddedMaterial material, final int style) {
        if (icmv == null || material == null) {
            return;
        }
        getBorderDelegate().adjustBorder(this, material);

        removeAllViews();

        BBaseCustomViewWrapper wrapper = new BBaseCustomViewWrapper(icmv);

        if (wrapper.getBannerView() != null && wrapper.getBannerView() instanceof ViewGroup) {
            getBorderDelegate().adjustBannerBorder(icmv.getBannerView(), material);

            IMaterialMediaView mediaView = Carrack.mediation.createMaterialMediaView();
            mediaView.setMediaStyle(style);
            mediaView.setEmbeddedMaterial(material);
            mediaView.setFitType(1);
            View view = mediaView.getView();
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ((ViewGroup) wrapper.getBannerView()).addView(view);
        }

        if (wrapper.getTitleView() != null && wrapper.getTitleView() instanceof TextView) {
            ((TextView) wrapper.getTitleView()).setText(material.getTitle());
        }

        if (wrapper.getIconView() != null && wrapper.getIconView() instanceof ImageView) {
            if (material.hasIcon()) {
                material.loadIcon((ImageView) wrapper.getIconView());
            } else {
                wrapper.getIconView().setVisibility(View.GONE);
            }
        }

        if (wrapper.getDescriptionView() != null && wrapper.getDescriptionView() instanceof TextView) {
            if (!TextUtils.isEmpty(material.getDescription())) {
                ((TextView) wrapper.getDescriptionView()).setText(material.getDescription());
            } else {
                wrapper.getDescriptionView().setVisibility(View.GONE);
            }
        }

        if (wrapper.getCTAView() != null && wrapper.getCTAView() instanceof TextView) {
            if (!TextUtils.isEmpty(material.getActionTitle())) {
                ((TextView) wrapper.getCTAView()).setText(material.getActionTitle());
            } else {
                ((TextView) wrapper.getCTAView()).setText(R.string.open_connection);
            }
        }

        View view = null;
        if (wrapper.isBBaseCustomView()) {
            view = Carrack.mediation.registerCustomMaterialView(wrapper, material, wrapper.widthHeightRatio());
        } else {
            view = Carrack.mediation.registerCustomMaterialView(wrapper, material);
        }

        if (view != null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
            }
            addView(view, 0);
        }
        material.onShown();
    }
}
