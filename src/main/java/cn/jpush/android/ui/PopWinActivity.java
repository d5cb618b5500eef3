package cn.jpush.android.ui;

import android.app.Activity;
import android.os.Bundle;

/** Shows a rich push message's page as a pop-up window over the current screen (translucent theme), through ui.b. */
public class PopWinActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new b().onCreate(this, savedInstanceState);
    }
}
