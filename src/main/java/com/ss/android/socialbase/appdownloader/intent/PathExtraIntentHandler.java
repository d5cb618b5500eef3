package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * 以路径和一个整型参数作为extra的Intent处理
 */
public class PathExtraIntentHandler extends IntentHandler {
    
    public PathExtraIntentHandler(Context context, String filePath) {
        super(context, filePath);
    }
    
    @Override
    public Intent createIntent() {
        Intent intent = new Intent(StringFog.decrypt(""));
        intent.putExtra(StringFog.decrypt(""), filePath);
        intent.putExtra(StringFog.decrypt(""), 1);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        return intent;
    }
}
