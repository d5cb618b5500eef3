package com.daltedex.lamech.push.thirdparty;

import android.content.Context;
import android.text.TextUtils;

import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.mipushw.IXiaomiPushCallback;
import com.daltedex.lamech.mipushw.MiPushClientWrapper;
import com.daltedex.lamech.push.Channel;
import com.daltedex.lamech.push.client.ProcessUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

public class XiaomiPush implements IThirdPartyPush, IXiaomiPushCallback
{
    private static final String TAG = XiaomiPush.class.getSimpleName();
    private Context mContext;
    private String mAppId;
    private String mAppKey;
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
        mAppId = appId;
        mAppKey = appKey;
        mListener = listener;
    }

    @Override
    public void start()
    {
        Context context = mContext;
        if (ProcessUtils.isMainProcess(context))
        {
            MiPushClientWrapper.registerPushCallback(this);
            if (mAppId != null && mAppKey != null)
            {
                TLog.d(TAG, StringFog.decrypt("") + mAppId);
                MiPushClientWrapper.registerPush(context, mAppId, mAppKey);
                TLog.d(TAG, StringFog.decrypt(""));
            }
        }
    }

    @Override
    public String getToken()
    {
        return mToken;
    }

    @Override
    public void onTokenUpdate(String token)
    {
        TLog.d(TAG, StringFog.decrypt("") + token);
        if (!TextUtils.equals(mToken, token))
        {
            mToken = token;
            if (mListener != null)
            {
                mListener.onTokenUpdate(Channel.MI_PUSH, token);
            }
        }
    }

    @Override
    public void onPassThroughMessageReceived(String id, String message)
    {
        TLog.d(TAG, StringFog.decrypt("") + id + StringFog.decrypt("") + message);
        if (mListener != null)
        {
            mListener.onPassThroughMessageReceived(Channel.MI_PUSH, message);
        }
    }

    @Override
    public void onNotifyMessageReceived(String message)
    {
        TLog.d(TAG, StringFog.decrypt("") + message);
        if (mListener != null)
        {
            mListener.onNotifyMessageReceived(Channel.MI_PUSH, message);
        }
    }

    @Override
    public void onNotifyMessageClicked(String message)
    {
        TLog.d(TAG, StringFog.decrypt("") + message);
        if (mListener != null)
        {
            mListener.onNotifyMessageClicked(Channel.MI_PUSH, message);
        }
    }
}
