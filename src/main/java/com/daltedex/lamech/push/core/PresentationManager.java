package com.daltedex.lamech.push.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.daltedex.lamech.common.Lamech;
import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.common.platform.IPlatform;
import com.daltedex.lamech.common.platform.impl.DummyPlatform;
import com.daltedex.lamech.push.client.LamechClientHelper;
import com.daltedex.lamech.push.model.LamechEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.valdevan.games.free.merge.building.android.StringFog.decrypt;

public class PresentationManager {

    private static final String TAG = PresentationManager.class.getSimpleName();
    private IRemoteService mRemoteService = null;
    private final Object mPendingLock = new Object();
    private ArrayList<String> mPendingThirdMessage = new ArrayList<>();

    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            if (mClientPlatform == null) {
                return;
            }
            Class clz = mClientPlatform.getClass();
            if (DummyPlatform.class == clz) {
                return;
            } else if (mClientPlatform instanceof PresentationSystem.RemotePlatform) {
                TLog.e(TAG, decrypt(""));
                return;
            }
            mRemoteService = IRemoteService.Stub.asInterface(iBinder);
            TLog.d(TAG, decrypt("") + mRemoteService);
            try {
                mRemoteService.setNativeClient(new INativeClient.Stub() {
                    @Override
                    public boolean checkEventToSchema(LamechEvent eventItem, boolean isPresent) {

                        TLog.d(TAG, decrypt("") + eventItem);
                        if (eventItem == null) {
                            return false;
                        }
                        if (LamechClientHelper.eventToSchema(eventItem, isPresent) == null) {
                            TLog.d(TAG, decrypt(""));
                            return false;
                        }
                        return true;
                    }

                    @Override
                    public String getToken() {
                        return mClientPlatform.getToken();
                    }

                    @Override
                    public String getUserId() {
                        return mClientPlatform.getUserId();
                    }

                    @Override
                    public String getAppName() {
                        return mClientPlatform.getAppName();
                    }

                    @Override
                    public String getAppVersion() {
                        return mClientPlatform.getAppVersion();
                    }

                    @Override
                    public String getRegion() {
                        return mClientPlatform.getRegion().name();
                    }

                    @Override
                    public String getEzAlterValue(String key, String defaultVal) {
                        return mClientPlatform.getEzAlterValue(key, defaultVal);
                    }

                    @Override
                    public String getExperimentMark() {
                        return mClientPlatform.getExperimentMark();
                    }

                    @Override
                    public String getChannelCode() {
                        return mClientPlatform.getChannelCode();
                    }

                    @Override
                    public String getRecommendChannel() {
                        return mClientPlatform.getRecommendChannel();
                    }

                    @Override
                    public String getIsVip() {
                        return mClientPlatform.isVip() ? decrypt("") : decrypt("");
                    }

                    @Override
                    public String getAdsVersion() {
                        return mClientPlatform.getAdsVersion();
                    }

                    @Override
                    public void recordUsage(String category, String event, Map stat) {
                        mClientPlatform.recordUsage(category, event, stat);
                    }
                });
                mRemoteService.initPlatformInfo();
                mRemoteService.loadLocalConfig();
                mRemoteService.tryUpdatePresentionData();
                // deliver third-party data queued while the service was not bound
                synchronized (mPendingLock) {
                    for (String str : mPendingThirdMessage) {
                        if (str != null) {
                            TLog.d(TAG, decrypt("") + str);
                            mRemoteService.processThirdPartyData(str);
                        }
                    }
                    mPendingThirdMessage.clear();
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            mRemoteService = null;
        }
    };

    private IPlatform mClientPlatform = Lamech.getPlatform();

    private PresentationManager() {

    }

    private static class SingletonHolder {
        private static PresentationManager INSTANCE = new PresentationManager();
    }

    public static PresentationManager getInstance() {
        return PresentationManager.SingletonHolder.INSTANCE;
    }

    public void startWork() {
        TLog.d(TAG, decrypt(""));
        Context context = Lamech.getContext();
        if (context == null) {
            return;
        }
        stopService(context);
        startService(context);
        RemoteUtils.setUpdateAlarm(context, TAG);
        bindService(context);
    }

    private void startService(Context context) {
        TLog.d(TAG, decrypt(""));
        Intent intent = new Intent(context, PresentationService.class);
        try {
            context.startService(intent);
        } catch (RuntimeException e) {
        }
    }

    private void bindService(Context context) {
        TLog.d(TAG, decrypt(""));
        Intent intent = new Intent(context, PresentationService.class);
        context.getApplicationContext().bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
    }

    private void stopService(Context context) {
        TLog.d(TAG, decrypt(""));
        Intent intent = new Intent(context, PresentationService.class);
        try {
            context.stopService(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<LamechEvent> getPushEvent() {
        if (mRemoteService != null) {
            try {
                return mRemoteService.getLamechEvent();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void shown(String group, String id, final LamechClientHelper.Callback callback) {
        if (mRemoteService != null) {
            try {
                mRemoteService.shown(group, id, new ILamechEventCallback.Stub() {
                    @Override
                    public void onSuccess() throws RemoteException {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onFinished() throws RemoteException {
                        if (callback != null) {
                            callback.onFinished();
                        }
                    }
                });
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            if (callback != null) {
                callback.onFinished();
            }
        }
    }

    public void clicked(String id) {
        if (mRemoteService != null) {
            try {
                mRemoteService.clicked(id);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void closed(String id) {
        if (mRemoteService != null) {
            try {
                mRemoteService.closed(id);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void cleaned(String id) {
        if (mRemoteService != null) {
            try {
                mRemoteService.cleaned(id);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void forbidden(String id, String cause) {
        if (mRemoteService != null) {
            try {
                mRemoteService.forbidden(id, cause);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void onSwitchToForeground() {
        if (mRemoteService != null) {
            try {
                mRemoteService.onSwitchToForeground();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void onSwitchToBackground() {
        if (mRemoteService != null) {
            try {
                mRemoteService.onSwitchToBackground();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    public void processThirdPartyData(String data) {
        TLog.d(TAG, decrypt("") + mRemoteService + decrypt("") + data);
        if (mRemoteService != null) {
            try {
                mRemoteService.processThirdPartyData(data);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        } else {
            TLog.d(TAG, decrypt(""));
            synchronized (mPendingLock) {
                mPendingThirdMessage.add(data);
            }
        }
    }
}
