package cn.jpush.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import cn.jpush.android.support.AppUtils;

/** Shows a rich push message's page as a pop-up window over the current screen (translucent theme). */
public class PopWinActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String page = PushActivity.pageOf(PushActivity.messageOf(getIntent()));
        if (TextUtils.isEmpty(page)) {
            finish();
            return;
        }
        WebView webView = new WebView(this);
        AppUtils.configureWebSettings(webView.getSettings());
        webView.setBackgroundColor(0);
        setContentView(webView);
        webView.loadUrl(page);
    }
}
