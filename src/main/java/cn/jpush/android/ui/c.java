package cn.jpush.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.jpush.android.local.ProxyActivityAction;
import cn.jpush.android.support.AppUtils;

/** The rich push screen: the message's web page in a WebView (PushActivity runs it). */
public class c extends ProxyActivityAction {

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        open(activity);
    }

    /** Shows the message's page as the screen's content; without a page the screen finishes and this gives null. */
    WebView open(Activity activity) {
        String page = PushActivity.pageOf(PushActivity.messageOf(activity.getIntent()));
        if (TextUtils.isEmpty(page)) {
            activity.finish();
            return null;
        }
        WebView webView = new WebView(activity);
        AppUtils.configureWebSettings(webView.getSettings());
        activity.setContentView(webView);
        webView.loadUrl(page);
        return webView;
    }
}
