package com.daltedex.lamech.push.core;

import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.push.client.OreoWrapper;
import com.daltedex.lamech.push.model.LamechEvent;

import java.util.List;

import static com.valdevan.games.free.merge.building.android.StringFog.decrypt;

public class PresentationService extends Service {
    private static final String TAG = PresentationService.class.getSimpleName();

    private final IRemoteService.Stub mBinder = new IRemoteService.Stub() {
        @Override
        public void setNativeClient(INativeClient client) throws RemoteException {
            PresentationSystem.getInstance().setNativeClient(client);
        }

        @Override
        public void initPlatformInfo() throws RemoteException {
            PresentationSystem.getInstance().initPlatformInfo(PresentationService.this.getApplicationContext());
        }

        @Override
        public void loadLocalConfig() throws RemoteException {
            PresentationSystem.getInstance().loadlocalConfig();
        }

        @Override
        public void tryUpdatePresentionData() throws RemoteException {
            TLog.d(TAG, decrypt(""));
            PresentationSystem.getInstance().tryUpdatePresentionData();
        }

        @Override
        public List<LamechEvent> getLamechEvent() throws RemoteException {
            return PresentationSystem.getInstance().getLamechEvent();
        }

        @Override
        public void shown(String group, String id, ILamechEventCallback callback) throws RemoteException {
            TLog.d(TAG, decrypt("") + group);
            PresentationSystem.getInstance().shown(group, id, callback);
        }

        @Override
        public void clicked(String id) throws RemoteException {
            TLog.d(TAG, decrypt("") + id);
            PresentationSystem.getInstance().clicked(id);
        }

        @Override
        public void closed(String id) throws RemoteException {
            TLog.d(TAG, decrypt("") + id);
            PresentationSystem.getInstance().close(id);
        }

        @Override
        public void cleaned(String id) throws RemoteException {
            TLog.d(TAG, decrypt("") + id);
            PresentationSystem.getInstance().cleaned(id);
        }

        @Override
        public void forbidden(String id, String cause) throws RemoteException {
            TLog.d(TAG, decrypt("") + id);
            PresentationSystem.getInstance().forbidden(id, cause);
        }

        @Override
        public void onSwitchToBackground() throws RemoteException {
            TLog.d(TAG, decrypt(""));
        }

        @Override
        public void onSwitchToForeground() throws RemoteException {
            TLog.d(TAG, decrypt(""));
            PresentationSystem.getInstance().tryUpdatePresentionData();
        }

        @Override
        public void processThirdPartyData(String data) throws RemoteException {
            TLog.d(TAG, decrypt("") + data);
            PresentationSystem.getInstance().processThirdPartyData(data);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        TLog.d(TAG, decrypt(""));
        PresentationSystem.getInstance().initialize(getApplicationContext());
        PresentationSystem.getInstance().startReceiver();
        RemoteUtils.setUpdateAlarm(this, TAG);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            OreoWrapper.createNotificationChannel(this);
            OreoWrapper.startForegroundIfNeed(this);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        TLog.d(TAG, decrypt("") + intent + decrypt("") + flags + decrypt("") + startId);
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }


}
