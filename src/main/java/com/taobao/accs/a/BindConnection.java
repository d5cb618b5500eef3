package com.taobao.accs.a;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.taobao.accs.utl.ALog;

final class BindConnection implements ServiceConnection {

    final Intent intent;
    final boolean unbind;
    final Context context;

    BindConnection(Intent intent, boolean unbind, Context context) {
        this.intent = intent;
        this.unbind = unbind;
        this.context = context;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        ALog.d(ServiceStarter.TAG, StringFog.decrypt(""), StringFog.decrypt(""), componentName.toString());

        Messenger messenger = new Messenger(iBinder);
        Message message = new Message();
        try {
            message.getData().putParcelable(StringFog.decrypt(""), intent);
            messenger.send(message);
        } catch (Exception e) {
            ALog.e(ServiceStarter.TAG, StringFog.decrypt(""), e.toString());
        } finally {
            if (unbind) {
                context.unbindService(this);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        ALog.d(ServiceStarter.TAG, StringFog.decrypt(""), StringFog.decrypt(""), componentName.toString());

        context.unbindService(this);
    }
}
