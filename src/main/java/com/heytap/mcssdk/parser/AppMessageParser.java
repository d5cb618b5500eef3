package com.heytap.mcssdk.parser;

import android.content.Context;
import android.content.Intent;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.heytap.mcssdk.PushManager;
import com.heytap.mcssdk.mode.AppMessage;
import com.heytap.mcssdk.mode.Message;
import com.heytap.mcssdk.utils.CryptoUtil;
import com.heytap.mcssdk.utils.LogUtil;

/**
 * AppMessage 解析类
 */
public final class AppMessageParser extends BaseMessageParser {
  @Override
  public Message parse(Context context, int messageType, Intent intent) {
    if (4098 == messageType) {
      Message message = parseMessage(intent);
      PushManager.statisticMessage(context, (AppMessage) message, StringFog.decrypt(""));
      return message;
    }
    return null;
  }

  @Override
  public Message parseMessage(Intent intent) {
    try {
      AppMessage message = new AppMessage();
      // intent  数据解析以及设置
      message.setMessageID(Integer.parseInt(CryptoUtil.desDecrypt(intent.getStringExtra(StringFog.decrypt("")))));
      message.setTaskID(CryptoUtil.desDecrypt(intent.getStringExtra(StringFog.decrypt(""))));
      message.setAppPackage(CryptoUtil.desDecrypt(intent.getStringExtra(StringFog.decrypt(""))));
      message.setContent(CryptoUtil.desDecrypt(intent.getStringExtra(StringFog.decrypt(""))));
      message.setBalanceTime(Integer.parseInt(CryptoUtil.desDecrypt(intent.getStringExtra(StringFog.decrypt("")))));
      message.setStartDate(Long.parseLong(CryptoUtil.desDecrypt(intent.getStringExtra(StringFog.decrypt("")))));
      message.setEndDate(Long.parseLong(CryptoUtil.desDecrypt(intent.getStringExtra(StringFog.decrypt("")))));
      message.setTimeRanges(CryptoUtil.desDecrypt(intent.getStringExtra(StringFog.decrypt(""))));
      message.setTitle(CryptoUtil.desDecrypt(intent.getStringExtra(StringFog.decrypt(""))));
      message.setRule(CryptoUtil.desDecrypt(intent.getStringExtra(StringFog.decrypt(""))));
      message.setForcedDelivery(Integer.parseInt(CryptoUtil.desDecrypt(intent.getStringExtra(StringFog.decrypt("")))));
      message.setDistinctBycontent(Integer.parseInt(CryptoUtil.desDecrypt(intent.getStringExtra(StringFog.decrypt("")))));

      LogUtil.d(StringFog.decrypt("") + message.toString());

      return message;
    } catch (Exception e) {
      LogUtil.d(StringFog.decrypt("") + e.getMessage());
      return null;
    }
  }
}
