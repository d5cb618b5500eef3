package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltedex.ads.naga.SplashAd;
import com.daltedex.ads.naga.core.view.widget.AdLabel;
import com.valdevan.games.free.merge.building.android.StringFog;

public class SplashSkipView extends AdPresenter {

  public TextView skipText;
  public TextView dotView;
  public LinearLayout container;
  public GradientDrawable background;

  public long duration;
  public boolean attached;
  public CountdownTimer timer;

  public Runnable hideTask = new Runnable() {
    @Override
    public void run() {
      if (!attached && !ended) {
        setEnded();
      }
    }
  };

  public SplashSkipView(Context context) {
    super(context);
  }

  public static boolean isFinished(SplashSkipView view) {
    return view.ended;
  }

  @Override
  public void setEnded() {
    ended = true;
    hideSkipView();
  }

  @Override
  public void setData(AdData data) throws AdException {
    super.setData(data);
    this.duration = ConfigManager.getInstance().getConfig().getLong(StringFog.decrypt(""));
  }

  public void setSkipView(final View v) {
    hideSkipView();
    if (v != null) {
      v.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onSkipClicked();
        }
      });
    }
  }

  public void buildViews() {
    if (this.getViewTreeObserver().isAlive()) {
      this.getViewTreeObserver().addOnPreDrawListener(new CountdownPreDrawListener(this));
    }
    AdLabel label = new AdLabel(this.context);
    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-2, -2);
    lp.gravity = Gravity.END | Gravity.BOTTOM;
    lp.setMargins(0, 0, NagaUtils.dpToPxRounded(8, this.context), NagaUtils.dpToPxRounded(8, this.context));
    this.addView(label, lp);

    // dotView
    if (this.container == null) {
      this.container = new LinearLayout(this.context);
      this.container.setOrientation(LinearLayout.HORIZONTAL);
    }

    this.dotView = new TextView(this.context);
    this.dotView.setVisibility(View.GONE);
    GradientDrawable background = new GradientDrawable();
    float radius = NagaUtils.dpToPxFloat(5, this.context);
    background.setCornerRadii(new float[]{radius, radius, 0, 0, 0, 0, radius, radius});
    background.setColor(0x661D2E43);
    this.dotView.setBackground(background);
    this.dotView.setGravity(Gravity.CENTER);
    this.dotView.setTextColor(0x99ffffff);
    this.dotView.setTextSize(15);
    LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(NagaUtils.dpToPxRounded(20, this.context), -1);
    this.container.addView(this.dotView, lp1);

    // skipText
    if (this.container == null) {
      this.container = new LinearLayout(this.context);
      this.container.setOrientation(LinearLayout.HORIZONTAL);
    }

    this.skipText = new TextView(this.context);
    this.background = new GradientDrawable();
    float radius1 = NagaUtils.dpToPxFloat(5, this.context);
    float[] radiusArray = this.duration <= 0 ?
        new float[]{radius1, radius1, radius1, radius1, radius1, radius1, radius1, radius1}
        : new float[]{0, 0, radius1, radius1, radius1, radius1, 0, 0};
    this.background.setCornerRadii(radiusArray);
    this.background.setColor(0x80707070);
    this.skipText.setBackground(this.background);
    this.skipText.setGravity(Gravity.CENTER);
    this.skipText.setTextColor(0x99ffffff);
    this.skipText.setTextSize(16);
    this.skipText.setText(StringFog.decrypt(""));
    LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(NagaUtils.dpToPxRounded(40, this.context), -1);
    this.container.addView(this.skipText, lp2);

    FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(-2, NagaUtils.dpToPxRounded(24, this.context));
    lp3.gravity = Gravity.END | Gravity.TOP;
    lp3.setMargins(0, NagaUtils.dpToPxRounded(24, this.context), NagaUtils.dpToPxRounded(18, this.context), 0);
    this.addView(this.container, lp3);

    this.container.setOnClickListener(new ClickForwarder(this));
  }

  public void showSkipView() {
    if (this.container != null) {
      this.container.setVisibility(VISIBLE);
    }
  }

  public void hideSkipView() {
    if (this.container != null) {
      this.container.setVisibility(GONE);
    }
    if (this.timer != null) {
      this.timer.stop();
    }
  }

  public void onSkipClicked() {
    hideSkipView();
    if (this.adStateListener instanceof SplashAdCallback) {
      SplashAd.AdListener splashAdListener = ((SplashAdCallback) this.adStateListener).listener;
      if (splashAdListener != null) {
        splashAdListener.onAdSkipped();
      }
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    this.attached = true;
    MainThread.removeCallbacks(hideTask);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    this.attached = false;
    this.hideSkipView();
    MainThread.postDelayed(hideTask, 1000);
  }

}
