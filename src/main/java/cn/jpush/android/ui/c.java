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
        String page = PushActivity.pageOf(PushActivity.messageOf(activity.getIntent()));
        if (TextUtils.isEmpty(page)) {
            activity.finish();
            return;
        }
        WebView webView = new WebView(activity);
        AppUtils.configureWebSettings(webView.getSettings());
        activity.setContentView(webView);
        webView.loadUrl(page);
    }
}
