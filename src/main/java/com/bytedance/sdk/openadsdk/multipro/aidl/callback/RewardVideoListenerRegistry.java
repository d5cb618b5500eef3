package com.bytedance.sdk.openadsdk.multipro.aidl.callback;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.openadsdk.IRewardAdInteractionListener;
import com.bytedance.sdk.openadsdk.utils.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 激励视频广告交互监听
 */
public class RewardVideoListenerRegistry extends ListenerManagerStub {
    private static volatile RewardVideoListenerRegistry instance;

    // 维护回调列表：Key为监听标识，Value为对应的远程回调列表（支持多进程回调）
    private static Map<String, RemoteCallbackList<IRewardAdInteractionListener>> listenerMap;

    public static RewardVideoListenerRegistry getInstance() {
        if (instance == null) {
            synchronized (RewardVideoListenerRegistry.class) {
                if (instance == null) {
                    instance = new RewardVideoListenerRegistry();
                }
            }
        }
        return instance;
    }

    static {
        listenerMap = Collections.synchronizedMap(new HashMap<String, RemoteCallbackList<IRewardAdInteractionListener>>());
    }

    public RewardVideoListenerRegistry() {
    }

    @Override
    public synchronized void registerRewardVideoListener(String listenerKey, IRewardAdInteractionListener listener) throws RemoteException {
        RemoteCallbackList<IRewardAdInteractionListener> callbackList = new RemoteCallbackList<>();
        callbackList.register(listener);
        listenerMap.put(listenerKey, callbackList);
    }

    @Override
    public void executeRewardVideoCallback(String listenerKey, String callbackMethod, boolean rewardVerified, int rewardAmount, String rewardName) throws RemoteException {
        dispatchRewardVideoEvent(listenerKey, callbackMethod, rewardVerified, rewardAmount, rewardName);
    }

    private synchronized void dispatchRewardVideoEvent(String listenerKey, String callbackMethod, boolean rewardVerified, int rewardAmount, String rewardName) {
        try {
            if (listenerMap == null) {
                return;
            }
            RemoteCallbackList<IRewardAdInteractionListener> remoteCallbackList;
            if (StringFog.decrypt("").equals(callbackMethod)) {
                remoteCallbackList = listenerMap.remove(listenerKey);
            } else {
                remoteCallbackList = listenerMap.get(listenerKey);
            }
            if (remoteCallbackList != null) {
                int count = remoteCallbackList.beginBroadcast();
                for (int i = 0; i < count; i++) {
                    try {
                        IRewardAdInteractionListener listener = remoteCallbackList.getBroadcastItem(i);
                        if (listener != null) {
                            if (StringFog.decrypt("").equals(callbackMethod)) {
                                listener.onAdShow();
                            } else if (StringFog.decrypt("").equals(callbackMethod)) {
                                listener.onAdClose();
                            } else if (StringFog.decrypt("").equals(callbackMethod)) {
                                listener.onVideoComplete();
                            } else if (StringFog.decrypt("").equals(callbackMethod)) {
                                listener.onVideoError();
                            } else if (StringFog.decrypt("").equals(callbackMethod)) {
                                listener.onAdVideoBarClick();
                            } else if (StringFog.decrypt("").equals(callbackMethod)) {
                                listener.onRewardVerify(rewardVerified, rewardAmount, rewardName);
                            } else if (StringFog.decrypt("").equals(callbackMethod)) {
                                listener.onSkippedVideo();
                            } else if (StringFog.decrypt("").equals(callbackMethod)) {
                                listener.onDestroy();
                            }
                        }
                    } catch (Throwable throwable) {
                        Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + callbackMethod + StringFog.decrypt(""), throwable);
                    }
                }
                remoteCallbackList.finishBroadcast();
                if (StringFog.decrypt("").equals(callbackMethod)) {
                    remoteCallbackList.kill();
                }
            }
        } catch (Throwable throwable) {
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + callbackMethod + StringFog.decrypt(""), throwable);
        }
    }
}
