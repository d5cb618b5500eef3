package com.heytap.mcssdk.parser;

import android.content.Context;
import android.content.Intent;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.heytap.mcssdk.PushManager;
import com.heytap.mcssdk.mode.Message;
import com.heytap.mcssdk.utils.CryptoUtil;
import com.heytap.mcssdk.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息解析基类
 */
public abstract class BaseMessageParser implements MessageParser {
  public abstract Message parseMessage(Intent intent);

  public static List<Message> parseAll(Context context, Intent intent) {
    if (intent == null) {
      // 如果 intent  为空，返回 null
      return null;
    }

    int messageType = 4096;

    try {
      messageType = Integer.parseInt(CryptoUtil.desDecrypt(intent.getStringExtra(StringFog.decrypt(""))));
    } catch (Exception e) {
      LogUtil.e(StringFog.decrypt("") + e.getMessage());
    }

    LogUtil.d(StringFog.decrypt("") + messageType);

    List<Message> messages = new ArrayList<>();

    List<MessageParser> parsers = PushManager.getInstance().getParsers();

    for (MessageParser parser : parsers) {
      if (parser != null) {
        Message message = parser.parse(context, messageType, intent);
        if (message != null) {
          messages.add(message);
        }
      }
    }

    return messages;
  }
}
