package com.daltedex.ads.naga.core.view.interstitial;

import com.daltedex.ads.naga.ui.ViewProvider;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.daltedex.ads.naga.InterstitialAd;
import com.daltedex.ads.naga.R;
import com.daltedex.ads.naga.ui.NagaUtils;
import com.daltedex.ads.naga.ui.AdError2;
import com.daltedex.ads.naga.ui.AdSession;
import com.daltedex.ads.naga.ui.AdPresenter;
import com.daltedex.ads.naga.ui.AdEventManager;
import com.daltedex.ads.naga.ui.ImageAssets;
import com.daltedex.ads.naga.ui.AdLoader;
import com.daltedex.ads.naga.ui.VideoAdComponent;
import com.daltedex.ads.naga.ui.InterstitialListenerAdapter;
import com.daltedex.ads.naga.ui.ViewUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

public class InterstitialActivity extends AppCompatActivity implements VideoAdComponent, AdLoader.LoadCallback {

    public static AdSession pendingAd;

    public InterstitialListenerAdapter adController;
    public AdPresenter adView;
    public AdSession currentAd;

    public boolean canDismiss;

    public static void launch(Context context, AdSession request) {
        if (request != null) {
            String value = String.valueOf(SystemClock.elapsedRealtime());
            request.putExtra(StringFog.decrypt("WAJMD0JcEUE5QkICREM="), value);
        }
        // Handed over through a static field because the session object does not travel in the
        // Intent; onCreate takes it and clears it.
        pendingAd = request;
        Intent intent = new Intent(context, InterstitialActivity.class);
        // NEW_TASK is needed because the context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // On API 26 only, when the app targets above 26, the theme is switched before
        // super.onCreate; a theme set after that call would not apply to the window.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && getApplicationInfo().targetSdkVersion > 26) {
            setTheme(R.style.NagaTheme_NoTranslucent);
        }
        super.onCreate(savedInstanceState);
        // Cleared right after reading so a later launch without a new request cannot reuse a stale
        // session.
        currentAd = pendingAd;
        pendingAd = null;
        AdError2 error;
        // The listener lives in endCardView; without it the activity has no one to report to and
        // closes at once.
        if (currentAd == null || currentAd.request == null
                || !(currentAd.endCardView instanceof InterstitialListenerAdapter)) {
            error = AdError2.INVALID_AD;
            AdEventManager.getInstance().reportError(100, error, currentAd);
            dismissAd(error);
            return;
        }
        String value = String.valueOf(SystemClock.elapsedRealtime());
        currentAd.putExtra(StringFog.decrypt("WAJMD0JcEUE5UkQGV0Nd"), value);
        adController = (InterstitialListenerAdapter) currentAd.endCardView;
        // The activity takes the endCardView slot so the ad reports close, exposure and finish
        // events here; onDestroy empties it again.
        currentAd.endCardView = this;
        new AdLoader(this).load(this, currentAd);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        if (currentAd != null) {
            currentAd.endCardView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!canDismiss) {
                return true;
            }
            onClose();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tells the listener the ad was dismissed, even on error, then closes the activity.
     */
    public void dismissAd(AdError2 error) {
        if (adController != null) {
            // Error description, built but not used
            String message = StringFog.decrypt("cA9MA0ZGEVESWFcPd1NrRFgVXTFGVBVIA0MWDFhySkJWExgFW1EAGFwR") + error.code
                    + StringFog.decrypt("GVoYC1FGFlkBVBZZFg==") + error.message;
            InterstitialAd.AdListener listener = adController.adListener;
            if (listener != null) {
                listener.onAdDismiss();
            }
        }
        finish();
    }

    @Override
    public void onLoaded(ViewProvider container) {
        adView = (AdPresenter) container.getView();
        FrameLayout root  = new FrameLayout(this);
        root.setBackgroundColor(Color.argb(128, 0, 0, 0));
        // A close time of zero or less means no close icon: the ad fills the screen and can only
        // be left by Back once closing is allowed.
        int closeTimeSec = currentAd.request.appInfo.getInt(StringFog.decrypt(""));
        if (closeTimeSec <= 0) {
            FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            adParams.gravity = Gravity.CENTER;
            root.addView(adView, adParams);
        } else {
            RelativeLayout wrap = new RelativeLayout(this);
            // Ids are needed because the close icon and the ad are placed relative to each other
            // in the RelativeLayout.
            adView.setId(ViewUtils.generateViewId());

            ImageView close = new ImageView(this);
            close.setId(ViewUtils.generateViewId());
            close.setImageBitmap(ImageAssets.closeIcon.getBitmap());
            RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            // The icon sits above the ad's top-right corner and the ad is pushed 15 dp below it.
            closeParams.addRule(RelativeLayout.ALIGN_RIGHT, adView.getId());
            wrap.addView(close, closeParams);

            RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            adParams.addRule(RelativeLayout.BELOW, close.getId());
            adParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            float margin = 15.0F;
            adParams.topMargin = NagaUtils.dpToPxInt(margin, this);
            wrap.addView(adView, adParams);

            FrameLayout.LayoutParams wrapParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            wrapParams.gravity = Gravity.CENTER;
            root.addView(wrap, wrapParams);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    InterstitialActivity.this.onClose();
                }
            });
        }
        setContentView(root);
    }

    @Override
    public void onError(AdError2 error) {
        dismissAd(error);
    }

    @Override
    public void onClose() {
        if (adController != null) {
            InterstitialAd.AdListener listener = adController.adListener;
            if (listener != null) {
                listener.onAdDismiss();
            }
        }
        finish();
    }

    @Override
    public void onEndCardVisibility(boolean preload) {
        // The end card shows once the video is over: Back may close the ad from now on.
        canDismiss = true;
    }

    @Override
    public void onCloseAvailable(boolean allowContinue) {
        // The argument is not used; any call makes Back able to close.
        canDismiss = true;
    }

    @Override
    public void onAdExposed() {
        if (adController != null) {
            InterstitialAd.AdListener listener = adController.adListener;
            if (listener != null) {
                listener.onAdExposed();
            }
        }
    }

    @Override
    public void onFinish() {
        if (adController != null) {
            adController.onFinish();
        }
    }
}
