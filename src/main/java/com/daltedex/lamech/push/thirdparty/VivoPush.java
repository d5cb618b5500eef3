package com.daltedex.lamech.push.thirdparty;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.push.Channel;
import com.daltedex.lamech.push.LamechPush;
import com.daltedex.lamech.push.client.ProcessUtils;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

public class VivoPush extends BroadcastReceiver implements IThirdPartyPush
{
    private Context mContext;
    private ThirdPartyPushListener mListener;
    private String mToken = "";

    @Override
    public void initialize(Context context)
    {
        mContext = context;
    }

    @Override
    public void setPushInfo(String appId, String appKey, ThirdPartyPushListener listener)
    {
        mListener = listener;
    }

    @Override
    public void start()
    {
        if (mContext == null)
        {
            return;
        }
        if (ProcessUtils.isMainProcess(mContext)) {
            PushClient.getInstance(mContext).initialize();
            PushClient.getInstance(mContext).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int i) {
                    TLog.d(StringFog.decrypt(""), StringFog.decrypt("") + i);
                }
            });
        }
    }

    @Override
    public String getToken()
    {
        if (TextUtils.isEmpty(mToken)) {
            mToken = PushClient.getInstance(mContext).getRegId();
        }
        return mToken;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if (StringFog.decrypt("").equals(intent.getAction()))
        {
            String token = intent.getStringExtra(StringFog.decrypt(""));
            TLog.d(StringFog.decrypt(""), StringFog.decrypt("") + token);
            if (!TextUtils.isEmpty(token) && !TextUtils.equals(mToken, token))
            {
                mToken = token;
                if (mListener != null)
                {
                    mListener.onTokenUpdate(Channel.VIVO, token);
                }
            }
        }
        else if (StringFog.decrypt("").equals(intent.getAction()))
        {
            TLog.d(StringFog.decrypt(""), intent.getStringExtra(StringFog.decrypt("")));
            if (mListener != null)
            {
                mListener.onNotifyMessageClicked(Channel.VIVO, String.valueOf(intent.getLongExtra(StringFog.decrypt(""), 0L)));
            }
            if (StringFog.decrypt("").equals(intent.getStringExtra(StringFog.decrypt("")))) {
                LamechPush.processThirdPartyClickData(intent.getStringExtra(StringFog.decrypt("")));
            }
        }
    }
}
