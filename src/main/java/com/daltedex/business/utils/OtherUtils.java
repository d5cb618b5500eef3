package com.daltedex.business.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens the app store: at a store URL, or at an app's page. */
public final class OtherUtils {
    private static final String MARKET_DETAILS = "market://details?id=";

    private OtherUtils() {
    }

    public static void startToStoreByUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The store's page of the package; a browser takes it when no store app is there. */
    public static void startToStoreByPkg(Context context, String pkg) {
        try {
            startToStoreByUrl(context, MARKET_DETAILS + pkg);
        } catch (ActivityNotFoundException e) {
            startToStoreByUrl(context, "https://play.google.com/store/apps/details?id=" + pkg);
        }
    }
}
