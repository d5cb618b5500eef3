package cn.jiguang.r;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

/** Connection to a vendor id service: hands the service's binder over once connected. */
public final class ServiceBinder implements ServiceConnection {
    public boolean disconnected = false;
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        if (service != null) {
            binderQueue.offer(service);
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        disconnected = true;
    }
}
