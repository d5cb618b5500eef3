package com.daltedex.lamech.push.thirdparty;

import android.content.Context;
import android.text.TextUtils;

import com.daltedex.lamech.common.log.TLog;
import com.daltedex.lamech.push.Channel;
import com.daltedex.lamech.push.client.ProcessUtils;
import com.daltedex.lamech.xingev4.IXinGeCallback;
import com.daltedex.lamech.xingev4.XinGeClientWrapper;
import com.valdevan.games.free.merge.building.android.StringFog;

public class XinGePush implements IThirdPartyPush, IXinGeCallback
{
    private static final String TAG = XinGePush.class.getSimpleName();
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
        Context context = mContext;
        if (ProcessUtils.isMainProcess(context))
        {
            XinGeClientWrapper.registerPush(context, this);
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
                mListener.onTokenUpdate(Channel.XINGE, token);
            }
        }
    }

    @Override
    public void onPassThroughMessageReceived(String message)
    {
        if (mListener != null)
        {
            mListener.onPassThroughMessageReceived(Channel.XINGE, message);
        }
    }

    @Override
    public void onNotifyMessageShown(String json) {
    }

    @Override
    public void onNotifyMessageClicked(String json) {
    }
}
