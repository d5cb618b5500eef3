package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * 仅包含action、不带数据的Intent处理
 */
public class PlainActionIntentHandler extends IntentHandler {
    
    public PlainActionIntentHandler(Context context) {
        super(context, null);
    }
    
    @Override
    public Intent createIntent() {
        Intent intent = new Intent(StringFog.decrypt(""));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        return intent;
    }
}
