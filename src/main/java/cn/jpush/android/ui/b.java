package cn.jpush.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.jpush.android.local.ProxyActivityAction;
import cn.jpush.android.support.AppUtils;

/** The pop-up rich push screen: the message's page over the current screen (PopWinActivity runs it). */
public class b extends ProxyActivityAction {

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        String page = PushActivity.pageOf(PushActivity.messageOf(activity.getIntent()));
        if (TextUtils.isEmpty(page)) {
            activity.finish();
            return;
        }
        WebView webView = new WebView(activity);
        AppUtils.configureWebSettings(webView.getSettings());
        webView.setBackgroundColor(0);
        activity.setContentView(webView);
        webView.loadUrl(page);
    }
}
