package com.daltedex.tark.privacy;

import android.content.Context;
import android.content.SharedPreferences;

/** The user's privacy choices; personalised ads are allowed until the user turns them off. */
public final class PrivacyPolicyHelper {
    private static final String PREFS = "privacy_policy";
    private static final String KEY_SUBSCRIBE_ADVERTISEMENT = "subscribe_advertisement";
    private static PrivacyPolicyHelper sInst;

    private final SharedPreferences mSp;

    private PrivacyPolicyHelper(Context context) {
        mSp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized PrivacyPolicyHelper getInst(Context context) {
        if (sInst == null) {
            sInst = new PrivacyPolicyHelper(context);
        }
        return sInst;
    }

    public boolean isSubscribeAdvertisementEnabled() {
        return mSp.getBoolean(KEY_SUBSCRIBE_ADVERTISEMENT, true);
    }
}
