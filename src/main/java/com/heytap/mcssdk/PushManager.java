package com.heytap.mcssdk;

import android.content.Context;

import com.heytap.mcssdk.mode.Message;
import com.heytap.mcssdk.parser.AppMessageParser;
import com.heytap.mcssdk.parser.CommandMessageParser;
import com.heytap.mcssdk.parser.MessageParser;
import com.heytap.mcssdk.parser.SptDataMessageParser;
import com.heytap.mcssdk.utils.LogUtil;

import java.util.Arrays;
import java.util.List;

/**
 * The push SDK's hub: the parsers for the push service's intents and the app's callback for the parsed
 * messages. The message statistics go to the push service on the phone, which is not here: they are logged.
 */
public final class PushManager {
  /** Hears the messages that {@link PushService} received. */
  public interface PushCallback {
    void onMessage(Context context, Message message);
  }

  private static final PushManager INSTANCE = new PushManager();

  private final List<MessageParser> mParsers =
      Arrays.<MessageParser>asList(new AppMessageParser(), new SptDataMessageParser(), new CommandMessageParser());
  private volatile PushCallback mPushCallback;

  private PushManager() {
  }

  public static PushManager getInstance() {
    return INSTANCE;
  }

  public List<MessageParser> getParsers() {
    return mParsers;
  }

  public void setPushCallback(PushCallback callback) {
    mPushCallback = callback;
  }

  void dispatch(Context context, Message message) {
    PushCallback callback = mPushCallback;
    if (callback != null) {
      callback.onMessage(context, message);
    }
  }

  public static void statisticMessage(Context context, Message message, String event) {
    if (message != null) {
      LogUtil.d("statistic " + event + " " + message.getMessageID() + " " + message.getTaskID());
    }
  }
}
