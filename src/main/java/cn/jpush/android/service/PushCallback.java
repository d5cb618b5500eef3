package cn.jpush.android.service;

import android.content.Intent;
import android.text.TextUtils;

import cn.asus.push.DataBuffer;
import cn.asus.push.IAIDLCallback;
import cn.jiguang.push.asus.PushMessageReceiver;
import cn.jpush.android.core.PushCore;
import cn.jpush.android.helper.Logger;

import com.valdevan.games.free.merge.building.android.StringFog;

public final class PushCallback extends IAIDLCallback.Stub {

    @Override
    public final void call(final DataBuffer dataBuffer) {
        try {

            Logger.v(StringFog.decrypt(""), StringFog.decrypt("") + String.valueOf(dataBuffer) + StringFog.decrypt("") + dataBuffer.cmd);
            final String cmd = dataBuffer.cmd;
            // 消息唯一编号
            final long rid = dataBuffer.bundle.getLong(StringFog.decrypt(""), -1);
            final String message = dataBuffer.bundle.getString(StringFog.decrypt(""));
    		
            String receiverName = PushCore.getReceiverName(PushCore.appContext);
            if (!TextUtils.isEmpty(receiverName)) {
				Class<?> clz = Class.forName(receiverName);
				PushMessageReceiver receiver = (PushMessageReceiver) clz.newInstance();
				receiver.onMessage(PushCore.appContext, rid, cmd, message);
			} else {
				Intent intent = new Intent();
	            dataBuffer.bundle.putString(StringFog.decrypt(""), dataBuffer.cmd);
	            intent.putExtras(dataBuffer.bundle);
	            intent.setAction(StringFog.decrypt(""));
	            intent.setPackage(PushCore.packageName);
	            PushCore.appContext.sendBroadcast(intent);
			}

        }
        catch (Throwable e) {
        }
    }

}
