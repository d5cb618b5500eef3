package com.daltedex.business.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/** Telephony helpers. */
public final class Utility {
    private Utility() {
    }

    /** The SIM operator's MCC+MNC, or "" without a SIM. */
    public static String getMncSim(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = tm == null ? null : tm.getSimOperator();
        return operator == null ? "" : operator;
    }
}
