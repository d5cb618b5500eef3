package com.heytap.mcssdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.mcssdk.mode.Message;
import com.heytap.mcssdk.parser.BaseMessageParser;

import java.util.List;

/** Started by the phone's push service with a message intent: parses it and hands the messages to the app. */
public class PushService extends Service {
  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    List<Message> messages = BaseMessageParser.parseAll(this, intent);
    if (messages != null) {
      for (Message message : messages) {
        PushManager.getInstance().dispatch(this, message);
      }
    }
    return super.onStartCommand(intent, flags, startId);
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
