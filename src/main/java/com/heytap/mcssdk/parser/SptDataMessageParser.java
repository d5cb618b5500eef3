package com.heytap.mcssdk.parser;

import android.content.Context;
import android.content.Intent;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.heytap.mcssdk.PushManager;
import com.heytap.mcssdk.mode.Message;
import com.heytap.mcssdk.mode.SptDataMessage;
import com.heytap.mcssdk.utils.CryptoUtil;
import com.heytap.mcssdk.utils.LogUtil;

/**
 * SptDataMessage 解析类
 */
public final class SptDataMessageParser extends BaseMessageParser {
  @Override
  public Message parse(Context context, int messageType, Intent intent) {
    if (4103 == messageType) {
      Message message = parseMessage(intent);
      PushManager.statisticMessage(context, (SptDataMessage) message,
          StringFog.decrypt(""));
      return message;
    }
    return null;
  }

  @Override
  public Message parseMessage(Intent intent) {
    try {
      SptDataMessage message = new SptDataMessage();
      // intent  数据解析以及设置
      message.setMessageID(Integer.parseInt(CryptoUtil.desDecrypt(intent.getStringExtra(StringFog.decrypt("")))));
      message.setTaskID(CryptoUtil.desDecrypt(intent.getStringExtra(StringFog.decrypt(""))));
      message.setAppPackage(CryptoUtil.desDecrypt(intent.getStringExtra(StringFog.decrypt(""))));
      message.setContent(CryptoUtil.desDecrypt(intent.getStringExtra(StringFog.decrypt(""))));
      message.setDescription(CryptoUtil.desDecrypt(intent.getStringExtra(StringFog.decrypt(""))));

      message.setAppID(CryptoUtil.desDecrypt(intent.getStringExtra(StringFog.decrypt(""))));
      message.setGlobalID(CryptoUtil.desDecrypt(intent.getStringExtra(StringFog.decrypt(""))));

      return message;
    } catch (Exception e) {
      LogUtil.d(StringFog.decrypt("") + e.getMessage());
    }
    return null;
  }
}
