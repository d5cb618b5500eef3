package cn.jiguang.action;

import android.content.Context;
import android.content.Intent;

import cn.jiguang.logging.Logger2;
import cn.jiguang.internal.ActionManager;

import com.valdevan.games.free.merge.building.android.StringFog;

final class ActionTask implements Runnable {
    final b dispatcher;
    private Context context;
    private String action;
    private Intent intent;

    public ActionTask(b actionDispatcher, Context context, Intent intent, String action) {
        this.dispatcher = actionDispatcher;
        this.context = context;
        this.action = action;
        this.intent = intent;
    }

    @Override
    public final void run() {
        try {
            ActionManager.getInstance().handleMessage(this.context, this.action, this.intent);
            b.access$13500(this.dispatcher, this.context, this.intent);
        } catch (Throwable th) {
            Logger2.error(StringFog.decrypt(""), StringFog.decrypt("") + th.getMessage());
        }
    }
}
