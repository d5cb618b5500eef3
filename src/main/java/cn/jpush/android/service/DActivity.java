package cn.jpush.android.service;

import android.app.Activity;
import android.os.Bundle;

/** The invisible screen other apps with the push SDK open to wake this app's push: starts the core and closes. */
public class DActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cn.jiguang.a.a.b(getApplicationContext());
        finish();
    }
}
