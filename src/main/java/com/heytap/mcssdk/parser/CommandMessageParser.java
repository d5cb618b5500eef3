package com.heytap.mcssdk.parser;

import android.content.Context;
import android.content.Intent;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.heytap.mcssdk.mode.CommandMessage;
import com.heytap.mcssdk.mode.Message;
import com.heytap.mcssdk.utils.CryptoUtil;
import com.heytap.mcssdk.utils.LogUtil;

/**
 * 命令型消息解析类
 */
public final class CommandMessageParser extends BaseMessageParser {
  @Override
  public Message parse(Context context, int messageType, Intent intent) {
    if (4105 == messageType) {
      return parseMessage(intent);
    }
    return null;
  }

  @Override
  public Message parseMessage(Intent intent) {
    try {
      CommandMessage message = new CommandMessage();
      // intent  数据解析以及设置
      message.setCommand(Integer.parseInt(CryptoUtil.desDecrypt(intent.getStringExtra(StringFog.decrypt(""))))); // 返回类型
      message.setResponseCode(Integer.parseInt(CryptoUtil.desDecrypt(intent.getStringExtra(StringFog.decrypt("")))));
      message.setContent(CryptoUtil.desDecrypt(intent.getStringExtra(StringFog.decrypt("")))); // 具体的返回值

      message.setAppKey(CryptoUtil.desDecrypt(intent.getStringExtra(StringFog.decrypt(""))));
      message.setAppSecret(CryptoUtil.desDecrypt(intent.getStringExtra(StringFog.decrypt(""))));
      message.setAppPackage(CryptoUtil.desDecrypt(intent.getStringExtra(StringFog.decrypt(""))));

      LogUtil.d(StringFog.decrypt("") + message.toString());

      return message;
    } catch (Exception e) {
      LogUtil.d(StringFog.decrypt("") + e.getMessage());
    }
    return null;
  }
}
