package com.daltedex.ads.naga.ui;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.os.SystemClock;
import android.view.ViewTreeObserver;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valdevan.games.free.merge.building.android.StringFog;

public class AdWebView3 extends ClickDetectLayout {

  public String url;
  public boolean attached;
  public boolean destroyed;
  public boolean pageLoaded;
  public long lastClickTime;
  public ActionCallback2 listener;
  public Runnable destroyTask = new Runnable() {
    @Override
    public void run() {
      if (!AdWebView3.this.attached && !AdWebView3.this.destroyed) {
        AdWebView3.this.destroy();
      }
    }
  };

  public AdWebView3(Context context) {
    super(context);
    this.setupSettings();
    this.setupWebViewClient();
    this.registerPreDrawListener();
  }

  public static boolean setPageLoaded(AdWebView3 view, boolean loaded) {
    view.pageLoaded = loaded;
    return loaded;
  }

  public final void setupSettings() {
    WebSettings settings = this.getSettings();
    settings.setJavaScriptEnabled(true);
    if (Build.VERSION.SDK_INT >= 21) {
      settings.setMixedContentMode(0);
    }

    this.configureWebView();
    this.setVerticalScrollBarEnabled(false);
    this.setHorizontalScrollBarEnabled(false);
    this.setOnClickDetector(new ClickDetectLayout.OnClickDetector() {
      @Override
      public void onActionUp() {
      }
    });
  }

  public AdWebView3 loadContent() {
    if (UrlUtils.isNetworkUrl(this.url)) {
      this.loadUrl(this.url);
    } else {
      this.loadDataWithBaseURL("", this.url, StringFog.decrypt(""), StringFog.decrypt(""), "");
    }

    return this;
  }

  @Override
  public void destroy() {
    try {
      this.destroyed = true;
      super.destroy();
    } catch (Throwable e) {
      ;
    }
  }

  public final void registerPreDrawListener() {
    if (this.getViewTreeObserver().isAlive()) {
      ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
          if (AdWebView3.this.destroyed && AdWebView3.this.getViewTreeObserver().isAlive()) {
            AdWebView3.this.getViewTreeObserver().removeOnPreDrawListener(this);
          }

          if (AdWebView3.this.pageLoaded && ViewUtils.isViewVisible(AdWebView3.this, 1, 1)) {
            if (AdWebView3.this.listener != null) {
              AdWebView3.this.listener.onClose();
            }

            AdWebView3 view = AdWebView3.this;
            if (view.getViewTreeObserver().isAlive()) {
              view.getViewTreeObserver().removeOnPreDrawListener(this);
            }
          }

          return true;
        }
      };
      this.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

  }

  public final void setupWebViewClient() {
    this.setWebViewClient(new WebViewClient() {
      @Override
      public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        AdWebView3.setPageLoaded(AdWebView3.this, true);
        AdWebView3.dispatchEvent(AdWebView3.this, StringFog.decrypt(""), String.valueOf(SystemClock.elapsedRealtime()));
      }

      @Override
      public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        AdWebView3.dispatchEvent(AdWebView3.this, StringFog.decrypt(""), String.valueOf(errorCode));
      }

      @Override
      public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
        if (error != null) {
          AdWebView3.dispatchEvent(AdWebView3.this, StringFog.decrypt(""), String.valueOf(error.getPrimaryError()));
        }

      }

      @Override
      public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && AdWebView3.this.listener != null) {
          try {
            if (StringFog.decrypt("").equals(url)) {
              if (AdWebView3.this.listener != null) {
                AdWebView3.this.listener.onComplete();
              }

              return true;
            }

            if (StringFog.decrypt("").equals(url)) {
              if (AdWebView3.this.listener != null) {
                AdWebView3.this.listener.onStart(null);
              }

              return true;
            }

            if (StringFog.decrypt("").equals(url)) {
              if (AdWebView3.this.listener != null) {
                AdWebView3.this.listener.onFail(null);
              }

              return true;
            }

            if (StringFog.decrypt("").equals(url)) {
              if (AdWebView3.this.listener != null) {
                AdWebView3.this.listener.onOpen();
              }

              return true;
            }

            if (AdWebView3.this.lastClickTime != 0L && System.currentTimeMillis() - AdWebView3.this.lastClickTime < 1000L) {
              AdWebView3.this.lastClickTime = 0L;
              if (AdWebView3.this.listener != null) {
                AdWebView3.this.listener.onStart(url);
              }
              return true;
            }
          } catch (Throwable e) {
            ;
          }
        }

        return super.shouldOverrideUrlLoading(view, url);
      }
    });
  }

  public boolean getWebVisibility() {
    return this.pageLoaded && ViewUtils.isViewVisible(this, 1, 1);
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    this.attached = true;
    MainThread.removeCallbacks(this.destroyTask);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    this.attached = false;
    MainThread.postDelayed(this.destroyTask, 1000L);
  }

  public static void dispatchEvent(AdWebView3 view, String event, String message) {
    if (view.listener != null) {
      view.listener.onResult(event, message);
    }

  }

}
