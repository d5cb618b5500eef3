package com.daltedex.lamech.push.client;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.daltedex.lamech.common.Lamech;
import com.daltedex.lamech.push.model.LamechEvent;

/** Client-side help for presenting pushes. */
public class LamechClientHelper {

    public interface Callback {
        void onSuccess();

        void onFinished();
    }

    /**
     * @return the Intent that opens the event's link in this app, or null when the event has no link or
     * nothing in the app handles it (such an event cannot be presented).
     */
    public static Intent eventToSchema(LamechEvent event, boolean isPresent) {
        Context context = Lamech.getContext();
        if (event == null || context == null || TextUtils.isEmpty(event.schema)) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(event.schema));
        intent.setPackage(context.getPackageName());
        if (isPresent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent.resolveActivity(context.getPackageManager()) == null ? null : intent;
    }
}
