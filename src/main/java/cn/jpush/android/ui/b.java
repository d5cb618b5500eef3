package cn.jpush.android.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** The pop-up rich push screen: the message's page over the current screen (PopWinActivity runs it). */
public class b extends c {

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState) {
        WebView webView = open(activity);
        if (webView != null) {
            webView.setBackgroundColor(0);
        }
    }
}
