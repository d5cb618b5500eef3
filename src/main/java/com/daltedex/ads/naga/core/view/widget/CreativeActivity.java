package com.daltedex.ads.naga.core.view.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.daltedex.ads.naga.R;
import com.daltedex.ads.naga.ui.AdInfoParcel;
import com.daltedex.ads.naga.ui.AdWebView2;
import com.daltedex.ads.naga.ui.BaseActivity;
import com.daltedex.ads.naga.ui.JsBridge2;
import com.daltedex.ads.naga.ui.NagaUtils;
import com.daltedex.ads.naga.ui.UrlUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * Hosts an ad web page in a square dialog and closes itself when that dialog is dismissed.
 */
public class CreativeActivity extends BaseActivity {

    public AdWebView2 webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The non-translucent theme is applied only on API 26 for apps targeting a later level,
        // and must be set before super.onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && getApplicationInfo().targetSdkVersion > Build.VERSION_CODES.O) {
            setTheme(R.style.NagaTheme_NoTranslucent);
        }
        super.onCreate(savedInstanceState);
        // Any failure while reading the extras leaves the activity open with no dialog and no web
        // view.
        try {
            Intent intent = getIntent();
            String url = intent.getStringExtra(StringFog.decrypt("TBNU"));
            AdInfoParcel adInfo = intent.getParcelableExtra(StringFog.decrypt("WxNXEUdQF3cWRV8MWA=="));
            // The dialog is shown only when both extras are present and the url is a network url.
            if (adInfo != null && UrlUtils.isNetworkUrl(url)) {
                showWebDialog(url, adInfo);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (webView != null) {
            webView.trackResume();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (webView != null) {
            webView.reportClick();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
            // The countdown runs only while the activity is stopped; returning to the foreground
            // halts it.
            webView.stopCountdown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            // Timers are kept running after onPause so page scripts continue while paused.
            webView.resumeTimers();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (webView != null) {
            webView.trackPause();
            webView.startCountdown();
        }
    }

    @Override
    public void onDestroy() {
        // Every lifecycle hook checks webView, since it stays null when the extras were invalid or
        // creation failed.
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
    }

    public final void showWebDialog(String url, AdInfoParcel adInfo) {
        final Dialog dialog = new Dialog(this);
        // If the web view cannot be built, the activity finishes at once instead of showing an
        // empty dialog.
        try {
            webView = new AdWebView2(this, adInfo, dialog);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }
        webView.addJavascriptInterface(new JsBridge2(this, adInfo, null), StringFog.decrypt("VwBfB1ZHDFwBVA=="));
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setOriginalUrl(url);
        // Display is reported before the page loads, so it is counted even if loading fails.
        webView.reportDisplay();
        webView.loadUrl(url);

        final Window window = dialog.getWindow();
        if (window != null) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(NagaUtils.dpToPxRounded(5.0F, this));
            drawable.setColor(Color.WHITE);
            window.setBackgroundDrawable(drawable);
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.CENTER;
            }
        }

        dialog.setCancelable(true);
        // Back still dismisses the dialog, and so finishes the activity, but taps outside do not.
        dialog.setCanceledOnTouchOutside(false);

        // Square dialog at 70% of the screen width
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // For example, a 1080px wide screen gives a 756 x 756 px dialog.
        int width = (int) (0.7 * screenWidth);

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, width);
        dialog.setContentView(webView, params);
        dialog.show();

        // The listener is set after show; dismissing ends the activity too.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
    }
}
