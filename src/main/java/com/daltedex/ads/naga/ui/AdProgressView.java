package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.lang.reflect.Field;

public class AdProgressView extends RelativeLayout implements VideoController {

    public ProgressBar loadingSpinner;
    public RelativeLayout infoLayout;

    public TextView titleView;
    public TextView timeView;
    public ProgressBar progressBar;
    public SeekBar seekBar;
    public ImageView closeIcon;
    public ImageView muteIcon;

    public ImageView idleIconA;
    public ImageView idleIconB;
    public ImageView idleIconC;
    public ImageView activeImage;

    public ImageView idleImage;

    public PlaceHolderListener listener;

    public Context context;

    public AdProgressView(Context context) {
        super(context);
        initViews(context);
    }

    public void initViews(Context context) {
        this.context = context;

        infoLayout = new RelativeLayout(this.context);
        infoLayout.setVisibility(GONE);

        idleIconA = new ImageView(this.context);
        idleIconB = new ImageView(this.context);
        idleIconC = new ImageView(this.context);

        idleIconA.setVisibility(GONE);
        idleIconB.setVisibility(GONE);
        idleIconC.setVisibility(GONE);

        idleImage = new ImageView(this.context);
        activeImage = new ImageView(this.context);
        idleImage.setScaleType(ImageView.ScaleType.FIT_XY);
        activeImage.setScaleType(ImageView.ScaleType.FIT_XY);

        titleView = new TextView(this.context);
        timeView = new TextView(this.context);
        closeIcon = new ImageView(this.context);
        muteIcon = new ImageView(this.context);

        progressBar = new ProgressBar(this.context, null,
                android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setProgress(0);
        progressBar.setBackgroundColor(Color.GRAY);

        ClipDrawable clipDrawable = new ClipDrawable(new ColorDrawable(Color.RED), Gravity.START, ClipDrawable.HORIZONTAL);
        progressBar.setProgressDrawable(clipDrawable);

        progressBar.setVisibility(GONE);

        loadingSpinner = new ProgressBar(this.context);
        loadingSpinner.setVisibility(VISIBLE);

        idleIconA.setImageBitmap(ImageAssets.idleIconA.getBitmap());
        idleIconB.setImageBitmap(ImageAssets.idleIconB.getBitmap());
        idleIconC.setImageBitmap(ImageAssets.idleIconC.getBitmap());
        activeImage.setImageBitmap(ImageAssets.activeImage.getBitmap());
        idleImage.setImageBitmap(ImageAssets.idleImage.getBitmap());

        int length = NagaUtils.dpToPxRounded(42, this.context);
        RelativeLayout.LayoutParams idleIconLp = new RelativeLayout.LayoutParams(length, length);
        idleIconLp.addRule(CENTER_IN_PARENT);
        addView(idleIconA, idleIconLp);
        addView(idleIconB, idleIconLp);
        addView(idleIconC, idleIconLp);

        RelativeLayout.LayoutParams progressLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, NagaUtils.dpToPxRounded(1, this.context));
        progressLp.addRule(ALIGN_PARENT_BOTTOM);
        progressLp.addRule(CENTER_HORIZONTAL);
        addView(progressBar, progressLp);

        int loadingSpinnerLength = NagaUtils.dpToPxRounded(30, this.context);
        RelativeLayout.LayoutParams spinnerLp = new RelativeLayout.LayoutParams(loadingSpinnerLength, loadingSpinnerLength);
        spinnerLp.addRule(CENTER_IN_PARENT);
        addView(loadingSpinner, spinnerLp);

        int paddingLength = NagaUtils.dpToPxRounded(15, this.context);
        RelativeLayout.LayoutParams infoLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        infoLayout.setPadding(paddingLength, paddingLength, paddingLength, paddingLength);
        infoLp.addRule(ALIGN_PARENT_BOTTOM);
        infoLp.addRule(CENTER_HORIZONTAL);
        addView(infoLayout, infoLp);

        titleView.setId(ViewUtils.generateViewId());
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(12);
        titleView.setLines(1);
        titleView.setText(StringFog.decrypt(""));
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLp.addRule(ALIGN_PARENT_LEFT);
        titleLp.addRule(CENTER_VERTICAL);
        infoLayout.addView(titleView, titleLp);

        timeView.setId(ViewUtils.generateViewId());
        timeView.setGravity(Gravity.CENTER);
        timeView.setTextColor(Color.WHITE);
        timeView.setTextSize(12);
        timeView.setText(StringFog.decrypt(""));

        RelativeLayout.LayoutParams timeLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        timeLp.addRule(ALIGN_PARENT_RIGHT);
        timeLp.addRule(CENTER_VERTICAL);
        timeLp.rightMargin = NagaUtils.dpToPxRounded(30, this.context);
        infoLayout.addView(timeView, timeLp);

        FrameLayout imageHolder = new FrameLayout(this.context);
        imageHolder.setId(ViewUtils.generateViewId());
        int p20 = NagaUtils.dpToPxRounded(20, this.context);
        FrameLayout.LayoutParams idleImageLp = new FrameLayout.LayoutParams(p20, p20);
        idleImageLp.gravity = Gravity.CENTER;
        imageHolder.addView(idleImage, idleImageLp);
        imageHolder.addView(activeImage, idleImageLp);
        RelativeLayout.LayoutParams imageHolderLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageHolderLp.addRule(ALIGN_PARENT_RIGHT);
        imageHolderLp.addRule(CENTER_VERTICAL);
        infoLayout.addView(imageHolder, imageHolderLp);

        seekBar = new SeekBar(this.context);
        seekBar.setProgress(0);
        seekBar.setMax(100);

        LayerDrawable progressDrawable = null;
        try {
            int dp1 = NagaUtils.dpToPxRounded(1, this.context);
            int dp3 = NagaUtils.dpToPxRounded(1, this.context);
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.RECTANGLE);
            d.setColor(0x80FFFFFF);
            d.setSize(dp1, dp1);
            d.setCornerRadius(dp3);

            GradientDrawable d1 = new GradientDrawable();
            d1.setShape(GradientDrawable.RECTANGLE);
            d1.setColor(0xFF0091FF);
            d1.setSize(dp1, dp1);
            d1.setCornerRadius(dp3);

            GradientDrawable d2 = new GradientDrawable();
            d2.setShape(GradientDrawable.RECTANGLE);
            d2.setColor(0xFF0091FF);
            d2.setSize(dp1, dp1);
            d2.setCornerRadius(dp3);

            Drawable[] drawables = new Drawable[3];
            drawables[0] = d;
            drawables[1] = new ClipDrawable(d1, Gravity.START, ClipDrawable.HORIZONTAL);
            drawables[2] = new ClipDrawable(d2, Gravity.START, ClipDrawable.HORIZONTAL);
            progressDrawable = new LayerDrawable(drawables);
            progressDrawable.setId(0, android.R.id.background);
            progressDrawable.setId(1, android.R.id.secondaryProgress);
            progressDrawable.setId(2, android.R.id.progress);


            int h = NagaUtils.dpToPxRounded(2, this.context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                progressDrawable.setLayerHeight(0, h);
                progressDrawable.setLayerHeight(1, h);
                progressDrawable.setLayerHeight(2, h);
                progressDrawable.setLayerGravity(0, Gravity.CENTER_VERTICAL);
                progressDrawable.setLayerGravity(1, Gravity.CENTER_VERTICAL);
                progressDrawable.setLayerGravity(2, Gravity.CENTER_VERTICAL);
            } else {
                // Older platforms: set the values through fields of the seek bar's grandparent class
                Class superclass = seekBar.getClass().getSuperclass();
                if (superclass != null) {
                    Class superclass1 = superclass.getSuperclass();
                    if (superclass1 != null) {
                        Field firstField = superclass1.getDeclaredField(StringFog.decrypt(""));
                        firstField.setAccessible(true);
                        firstField.set(seekBar, h);
                        Field secondField = superclass1.getDeclaredField(StringFog.decrypt(""));
                        secondField.setAccessible(true);
                        secondField.set(seekBar, h);
                    }
                }
            }
        } catch (Throwable ignore) {
        }

        if (progressDrawable != null) {
            Drawable thumbDrawable = new BitmapDrawable(this.context.getResources(), ImageAssets.seekThumb.getBitmap());
            seekBar.setProgressDrawable(progressDrawable);
            seekBar.setThumb(thumbDrawable);
        }

        RelativeLayout.LayoutParams seekLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        seekLp.addRule(RIGHT_OF, titleView.getId());
        seekLp.addRule(LEFT_OF, timeView.getId());
        seekLp.addRule(CENTER_VERTICAL);
        infoLayout.addView(seekBar, seekLp);

    }


    public void setPlaying(boolean isPlaying) {
        activeImage.setVisibility(isPlaying ? VISIBLE : GONE);
        idleImage.setVisibility(isPlaying ? GONE : VISIBLE);
        if (listener != null) {
            listener.onPlayStateChanged(isPlaying);
        }
    }

    public void setPaused(boolean isPaused) {
        idleIconA.setVisibility(GONE);
        idleIconC.setVisibility(GONE);
        idleIconB.setVisibility(GONE);


        if (listener != null) {
            listener.onPlayStateChanged(!isPaused);
        }
    }


    @Override
    public View getControllerView() {
        return this;
    }

    @Override
    public void reset() {
        progressBar.setProgress(0);
        progressBar.setSecondaryProgress(0);
        setPlaying(false);
    }

    @Override
    public void setProgress(int progress, int buffer) {
        progressBar.setProgress(progress);
        progressBar.setSecondaryProgress(buffer);
    }

    @Override
    public ImageView getPlayButton() {
        return idleIconA;
    }

    @Override
    public ImageView getRelayButton() {
        return idleIconC;
    }

    @Override
    public void setControllerListener(PlaceHolderListener placeHolderListener) {
        listener = placeHolderListener;
    }

    @Override
    public void setControllerVisibility(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setLoadingVisibility(boolean visible) {
        loadingSpinner.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setPauseButtonVisibility(boolean visible) {
        idleIconB.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setPlayButtonVisibility(boolean visible) {
        idleIconA.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setProgressVisibility(boolean visible) {
        progressBar.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setReplayButtonVisibility(boolean visible) {
        idleIconC.setVisibility(visible ? VISIBLE : GONE);
    }
}
