package com.daltedex.ads.naga.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltedex.ads.naga.R;
import com.daltedex.ads.naga.ui.AdInfoParcel;
import com.daltedex.ads.naga.ui.AdWebView2;
import com.daltedex.ads.naga.ui.ActivityHolder;
import com.daltedex.ads.naga.ui.BaseActivity;
import com.daltedex.ads.naga.ui.BrowserBackClickListener2;
import com.daltedex.ads.naga.ui.CloseClickListener2;
import com.daltedex.ads.naga.ui.JsBridge2;
import com.daltedex.ads.naga.ui.NagaUtils;
import com.daltedex.ads.naga.ui.ReloadClickListener;
import com.daltedex.ads.naga.ui.ResponseParser2;
import com.daltedex.ads.naga.ui.WebViewJsBridge;
import com.valdevan.games.free.merge.building.android.StringFog;

public class BrowserActivity extends BaseActivity implements AdWebView2.WebListener {
    public AdInfoParcel adInfo;
    public AdWebView2 webView;
    public ProgressBar progressBar;
    public TextView titleView;
    public Button retryButton;
    public String url;
    public static String htmlContent;

    public static Intent newIntent(Context context, String url, AdInfoParcel adInfo, String rawResp) {
        NagaUtils.requireNotNull(adInfo);
        NagaUtils.requireNotNull(context);

        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(StringFog.decrypt(""), adInfo);
        intent.putExtra(StringFog.decrypt(""), url);
        htmlContent = rawResp;
        return intent;
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adInfo = getIntent().getParcelableExtra(StringFog.decrypt(""));
        url = getIntent().getStringExtra(StringFog.decrypt(""));

        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }

        setContentView(R.layout.__naga__activity_browser);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        findViewById(R.id.backBtn).setOnClickListener(new BrowserBackClickListener2(this));
        findViewById(R.id.closeBtn).setOnClickListener(new CloseClickListener2(this));
        titleView = (TextView) findViewById(R.id.titleTv);

        ViewGroup container = (ViewGroup) findViewById(R.id.web_container);

        try {
            webView = new AdWebView2(this, adInfo, null);
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }

        container.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setWebListener(this);
        webView.setOriginalUrl(url);
        webView.reportDisplay();

        retryButton = findViewById(R.id.retryBtn);
        retryButton.setOnClickListener(new ReloadClickListener(this));

        WebViewJsBridge jBridge = new WebViewJsBridge(webView);
        ActivityHolder holder = new ActivityHolder(this, jBridge);
        ResponseParser2 resp = new ResponseParser2(webView, holder);

        JsBridge2 jsBridge = new JsBridge2(this, adInfo, resp);
        webView.addJavascriptInterface(jsBridge, StringFog.decrypt(""));
        if (!TextUtils.isEmpty(htmlContent)) {
            webView.loadDataWithBaseURL(url, htmlContent, StringFog.decrypt(""), StringFog.decrypt(""), null);
        } else {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.destroy();
        }
        htmlContent = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
            webView.resumeTimers();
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
            WebViewJsBridge jBridge = new WebViewJsBridge(webView);
            jBridge.dispatchToJs(null, StringFog.decrypt(""));
            webView.stopCountdown();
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
    public void onStop() {
        super.onStop();
        if (webView != null) {
            webView.trackPause();
            webView.startCountdown();
        }
    }

    @Override
    public void onPageStarted2(String url) {
        progressBar.setVisibility(View.VISIBLE);
        retryButton.setVisibility(View.GONE);
    }

    @Override
    public void onPageFinished2() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(int code, String description, String failingUrl) {
        retryButton.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void onLoading(boolean isRedirect) {
        if (isRedirect) {
            finish();
        }
    }
}
