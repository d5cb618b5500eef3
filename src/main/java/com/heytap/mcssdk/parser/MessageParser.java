package com.heytap.mcssdk.parser;

import android.content.Context;
import android.content.Intent;

import com.heytap.mcssdk.mode.Message;

/** Turns an intent from the push service into a message of one type; null if the intent is of another type. */
public interface MessageParser {
  Message parse(Context context, int messageType, Intent intent);
}
