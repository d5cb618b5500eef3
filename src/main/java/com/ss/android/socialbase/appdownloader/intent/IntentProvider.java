package com.ss.android.socialbase.appdownloader.intent;

import android.content.Intent;

/** Makes the intent that opens a vendor's "unknown sources" / install screen. */
public interface IntentProvider {
    Intent createIntent();
}
