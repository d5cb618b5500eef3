package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * 以当前应用包名构造Uri的Intent处理
 */
public class PackageUriIntentHandler extends IntentHandler {
    
    public PackageUriIntentHandler(Context context) {
        super(context, null);
    }
    
    @Override
    public Intent createIntent() {
        Intent intent = new Intent(StringFog.decrypt(""), 
                                   Uri.parse(StringFog.decrypt("") + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
