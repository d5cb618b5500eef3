package com.hanbridge;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the game's own main screen, which is not part of this code: the launcher Activity that the
 * widget and notification code look up. It does only the host's part for the app's features.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getApplicationInfo().loadLabel(getPackageManager()));
        text.setTextSize(24);
        text.setPadding(48, 48, 48, 48);
        setContentView(text);
    }
}
