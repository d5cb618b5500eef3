package cn.jpush.android.service;

import android.app.Activity;
import android.os.Bundle;

import cn.jiguang.api.JCoreManager;

/** Takes a tap on a push notification: hands the intent to the push core (event 31) and closes at once. */
public class JNotifyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            JCoreManager.onEvent(getApplicationContext(), null, 31, null, null, getIntent());
        }
        finish();
    }
}
