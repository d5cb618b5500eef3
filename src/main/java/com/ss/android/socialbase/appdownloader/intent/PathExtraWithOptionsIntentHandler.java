package com.ss.android.socialbase.appdownloader.intent;

import android.content.Context;
import android.content.Intent;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * 以路径及多个附加参数作为extra的Intent处理
 */
public class PathExtraWithOptionsIntentHandler extends IntentHandler {
    
    public PathExtraWithOptionsIntentHandler(Context context, String filePath) {
        super(context, filePath);
    }
    
    @Override
    public Intent createIntent() {
        Intent intent = new Intent(StringFog.decrypt(""));
        intent.putExtra(StringFog.decrypt(""), filePath);
        intent.putExtra(StringFog.decrypt(""), 1);
        intent.putExtra(StringFog.decrypt(""), 1);
        intent.putExtra(StringFog.decrypt(""), true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        return intent;
    }
}
