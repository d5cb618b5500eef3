package com.daltedex.lamech.push.thirdparty;

import android.text.TextUtils;
import android.util.Pair;

import com.daltedex.lamech.common.Lamech;
import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.push.Channel;
import com.daltedex.lamech.push.client.EnvironmentUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ConcurrentHashMap;

public class ThirdPartyPushMgr
{
    private static final String TAG = ThirdPartyPushMgr.class.getSimpleName();
    private static Timer sTimer;
    private static Map<Channel, Pair<String, String>> sPushServiceMetadata = new ConcurrentHashMap<>();
    /**
     * 记录通道的对象，用来定期获取相应通道的token
     */
    private static Map<Channel, IThirdPartyPush> sPushServiceInfos = new ConcurrentHashMap<>();
    private static String sLastTpToken;
    private static Map<Channel, String> sLastChannelToken = new HashMap<>();
    private static ThirdPartyPushListener sListener;

    public static void setThirdpartyPushInfo(Channel channel, String appId, String appKey)
    {
        if (EnvironmentUtils.isThirdPartyEnable(channel))
        {
            sPushServiceMetadata.put(channel, new Pair<>(appId, appKey));
        }
    }

    public static void start(ThirdPartyPushListener listener) {
        sLastTpToken = Lamech.getPlatform().getToken();
        sListener = listener;
        for (Channel channel : Channel.values())
        {
            if (sPushServiceMetadata.containsKey(channel) && OSUtil.isThirdPartyEnableByDevice(channel))
            {
                Pair<String, String> pair = sPushServiceMetadata.get(channel);
                IThirdPartyPush push = ThirdPartyPushFactory.create(channel);
                push.initialize(Lamech.getContext().getApplicationContext());
                push.setPushInfo(pair.first, pair.second, sListener);
                push.start();
                sPushServiceInfos.put(channel, push);
            }
        }
        if (!sPushServiceInfos.isEmpty()) {
            startThirdPartyTokenCheck();
        }
    }

    private static void startThirdPartyTokenCheck() {
        if (sTimer == null) {
            sTimer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    String lastPlatformToken = Lamech.getPlatform().getToken();
                    for (Map.Entry<Channel, IThirdPartyPush> entry : sPushServiceInfos.entrySet())
                    {
                        if (entry != null) {
                            Channel channel = entry.getKey();
                            IThirdPartyPush push = entry.getValue();
                            String channelLastToken = sLastChannelToken.get(channel);
                            if (push != null) {
                                String updateToken = push.getToken();
                                TLog.i(StringFog.decrypt(""), channel.getChannelName() + StringFog.decrypt("") + updateToken);
                                if (TextUtils.isEmpty(updateToken)) {
                                    return;
                                }
                                if (TextUtils.equals(lastPlatformToken, sLastTpToken) && TextUtils.equals(updateToken, channelLastToken)) {
                                    // Nothing
                                } else {
                                    sListener.onTokenUpdate(channel, updateToken);
                                }
                                if (!TextUtils.equals(updateToken, channelLastToken)) {
                                    sLastChannelToken.put(channel, updateToken);
                                }
                            }
                        }
                    }
                    sLastTpToken = lastPlatformToken;
                }
            };
            sTimer.schedule(timerTask, 10000, 60000);
        }
    }

    public static void requestNotificationPermissionForOPPO()
    {
        IThirdPartyPush push = sPushServiceInfos.get(Channel.OPPO);
        if (push instanceof OPPOPush)
        {
            ((OPPOPush)push).requestNotificationPermission();
        }
    }
}
