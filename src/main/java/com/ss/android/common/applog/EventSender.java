package com.ss.android.common.applog;

import android.content.Context;

import com.bytedance.common.utility.CommonHttpException;
import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.NetworkClient;
import com.bytedance.common.utility.NetworkUtils;
import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.common.util.DeviceUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class EventSender extends Thread {
   private final Context context;
   private static final FilenameFilter logFileFilter = new LogFileFilter2();
   static final FilenameFilter jsonFileFilter = new JsonFileFilter();
   private final JSONObject commonHeader;
   private final LinkedList<QueueItem> queue;
   private final AtomicBoolean stopped;
   private final AppLog.PackListener callback;
   private long nextEventId = 0L;
   private long lastFlushTime = 0L;
   private long lastSendTime = 0L;
   private AtomicLong sendInterval = new AtomicLong();
   private int pendingCount = 0;
   private volatile JSONObject cursor = null;
   private volatile long retryIntervalMs = 120000L;
   private String lastCrashFileName = null;
   private String lastSessionFileName = null;
   private EventRecord pendingRecord;
   private final ConcurrentHashMap<String, String> blockedEvents;
   private final ConcurrentHashMap<String, String> blockedCategories;
   static final Thread.UncaughtExceptionHandler crashHandler = new CrashUncaughtHandler();
   static Thread.UncaughtExceptionHandler previousHandler;
   static Context appContext;

   EventSender(Context context, JSONObject commonHeader, LinkedList<QueueItem> queue, AtomicBoolean stopped, AppLog.PackListener callback, EventRecord pendingRecord, ConcurrentHashMap<String, String> blockedEvents, ConcurrentHashMap<String, String> blockedCategories) {
      super(StringFog.decrypt(""));
      this.context = context;
      this.commonHeader = commonHeader;
      this.queue = queue;
      this.stopped = stopped;
      this.callback = callback;
      this.pendingRecord = pendingRecord;
      this.blockedEvents = blockedEvents;
      this.blockedCategories = blockedCategories;
   }

   void setSendInterval(long interval) {
      this.sendInterval.set(interval);
   }

   void setPendingCount(int count) {
      this.pendingCount = count;
   }

   void setCursor(JSONObject cursor) {
      this.cursor = cursor;
   }

   synchronized void copyHeaderFields(JSONObject source) {
      try {
         for (String key : AppLog.headerKeys) {
            this.commonHeader.put(key, source.opt(key));
         }
      } catch (Exception e) {
         Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + e);
      }
   }

   synchronized void saveEvent(JSONObject event) {
      if (event == null || event.length() == 0) {
         return;
      }

      try {
         EventDatabase db = EventDatabase.getInstance(this.context);
         event.put(StringFog.decrypt(""), StringFog.decrypt(""));
         event.put(StringFog.decrypt(""), this.commonHeader);
         String text = event.toString();
         if (Logger.debug()) {
            Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + text);
         }

         long rowId = db.insertText(text);
         if (Logger.debug()) {
            Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + rowId);
         }
      } catch (Exception e) {
         Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + e);
      }

   }

   private synchronized void dispatchQueueItem(QueueItem item) {
      if (item == null) return;

      if (item instanceof SendItem) {
         SendItem send = (SendItem) item;
         sendRecord(send.lastRecord, send.currentRecord, send.allowResend, send.threshold);
         pendingRecord = send.currentRecord;
         lastSendTime = System.currentTimeMillis();
      } else if (item instanceof ResendItem) {
         ResendItem resend = (ResendItem) item;
         requeueRecord(resend.recordId);
      }
   }

   private void requeueRecord(long r) {
      if (r <= 0L) return;
      Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + r);
      EventDatabase db = EventDatabase.getInstance(this.context);
      EventRecord record = db.querySessionById(r);
      if (record == null) return;
      sendRecord(record, null, false, 0L);
      ResendItem item = new ResendItem();
      item.recordId = record.id;
      synchronized (this.queue) {
         this.queue.add(item);
      }
   }

   private void sendRecord(EventRecord r, EventRecord p, boolean allowResend, long resendThreshold) {
      sendRecordInternal(r, p, allowResend, resendThreshold, true);
   }

   private void sendRecordInternal(EventRecord r, EventRecord p, boolean allowResend, long resendThreshold, boolean withSession) {
      String data = null;
      EventDatabase db = EventDatabase.getInstance(this.context);

      try {
         db.flushPendingItems(this.commonHeader, this.cursor);
      } catch (Throwable e) {
      }

      if (r == null && p == null) return;

      long[] nextThreshold;
      if (r != null) {
         nextThreshold = new long[1];
         if (allowResend) {
            nextThreshold[0] = resendThreshold;
         } else {
            nextThreshold[0] = 0L;
         }
         String[] packBuffer = new String[1];

         long packedThreshold = db.buildPackage(r, p, this.commonHeader, allowResend, nextThreshold, packBuffer, this.callback, withSession, this.cursor);
         if (packedThreshold <= 0L) return;
         data = packBuffer[0];
         if (nextThreshold[0] > resendThreshold && withSession) {
            SendItem retry = new SendItem();
            retry.lastRecord = r;
            retry.allowResend = true;
            retry.threshold = nextThreshold[0];
            synchronized (this.queue) {
               this.queue.add(retry);
            }
         }

         if (NetworkUtils.b(this.context)) {
            boolean serverAck = false;
            try {
               Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
               // the server asked to back off; try again later
               if (AppLog.isThrottleEnabled() && this.retryIntervalMs == 15L * 60L * 1000L) {
                  return;
               }
               serverAck = this.sendPayload(AppLog.getSendUrl(), data, true);
               if (serverAck && p != null && this.canSend()) {
                  p.sent = true;
                  db.markAsSent(p.id);
               }
            } catch (Throwable e) {
               Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + e);
            }

            db.checkRetryLimit(packedThreshold, serverAck);
            if (!serverAck && this.nextEventId < 0L) {
               this.nextEventId = packedThreshold;
            }
         }
      } else if (p != null && NetworkUtils.b(this.context) && this.pendingCount > 0 && !p.inactive) {
         try {
            if (this.canSend()) {
               JSONObject obj = new JSONObject();
               obj.put(StringFog.decrypt(""), StringFog.decrypt(""));
               obj.put(StringFog.decrypt(""), this.commonHeader);
               JSONArray arr = new JSONArray();
               JSONObject item = new JSONObject();
               item.put(StringFog.decrypt(""), AppLog.formatTime(p.timestamp));
               item.put(StringFog.decrypt(""), p.name);
               item.put(StringFog.decrypt(""), p.timestamp);
               item.put(StringFog.decrypt(""), p.duration);
               if (p.inactive) {
                  item.put(StringFog.decrypt(""), true);
               }

               arr.put(item);
               obj.put(StringFog.decrypt(""), arr);
               String dataFinal = obj.toString();
               this.sendPayload(AppLog.getSendUrl(), dataFinal, true);
            }
         } catch (Throwable e) {
            Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + e);
         }
      }

   }

   private boolean canSend() {
      try {
         return !com.bytedance.common.utility.e.a(this.commonHeader.optString(StringFog.decrypt(""), ""));
      } catch (Throwable e) {
         return false;
      }
   }

   private String withHeader(String payload) {
      try {
         JSONObject json = new JSONObject(payload);
         JSONObject header = json.optJSONObject(StringFog.decrypt(""));
         if (header != null) {
            payload = json.toString();
         }
      } catch (JSONException e) {
         e.printStackTrace();
      }

      return payload;
   }

   private boolean sendPayload(String url, String payload, boolean encrypt) throws Throwable {
      try {
         payload = this.withHeader(payload);
         if (Logger.debug()) {
            Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + payload);
         }
         byte[] bytes = payload.getBytes(StringFog.decrypt(""));
         String response;
         if (!com.bytedance.common.utility.e.a(url) && encrypt && context != null && AppLog.isEncryptEnabled()) {
            try {
               response = AppLogCommonParams.sendEncryptLog(url, bytes.clone(), context, false);
            } catch (RuntimeException e) {
               response = NetworkClient.getDefault().post(url, bytes, true, StringFog.decrypt(""), false);
            }
         } else {
            response = NetworkClient.getDefault().post(url, bytes, true, StringFog.decrypt(""), false);
         }

         if (response != null && response.length() != 0) {
            if (Logger.debug()) {
               Logger.v(StringFog.decrypt(""), StringFog.decrypt("") + response);
            }
            JSONObject responseJson = new JSONObject(response);
            boolean serverSuccess = StringFog.decrypt("").equals(responseJson.optString(StringFog.decrypt(""))) && StringFog.decrypt("").equals(responseJson.optString(StringFog.decrypt("")));
            if (serverSuccess) {
               try {
                  long cursorId = responseJson.optLong(StringFog.decrypt(""));
                  if (cursorId > 0L) {
                     JSONObject newCursor = new JSONObject();
                     newCursor.put(StringFog.decrypt(""), cursorId);
                     long nowSec = System.currentTimeMillis() / 1000L;
                     newCursor.put(StringFog.decrypt(""), nowSec);
                     this.cursor = newCursor;
                  }
               } catch (Exception e) {
               }
            }

            try {
               if (AppLog.isThrottleEnabled()) {
                  JSONObject blockListObj = responseJson.optJSONObject(StringFog.decrypt(""));
                  if (blockListObj != null) {
                     Logger.d(StringFog.decrypt(""), responseJson.optJSONObject(StringFog.decrypt("")).toString());
                     JSONArray blockedEvArr = responseJson.optJSONObject(StringFog.decrypt("")).optJSONArray(StringFog.decrypt(""));
                     String eventName;
                     int maxI;
                     int tgt;
                     int i;
                     if (blockedEvArr != null && blockedEvArr.length() > 0) {
                        maxI = blockedEvArr.length();
                        for (tgt = 0; tgt < maxI; ++ tgt) {
                           eventName = blockedEvArr.getString(tgt);
                           if (!com.bytedance.common.utility.e.a(eventName)) {
                              this.blockedEvents.put(eventName, StringFog.decrypt(""));
                           }
                        }
                     }

                     JSONArray blockedCatArr = responseJson.optJSONObject(StringFog.decrypt("")).optJSONArray(StringFog.decrypt(""));
                     if (blockedCatArr != null && blockedCatArr.length() > 0) {
                        i = blockedCatArr.length();

                        String catName;
                        for (tgt = 0; tgt < i; ++ tgt) {
                           catName = blockedCatArr.getString(tgt);
                           if (!com.bytedance.common.utility.e.a(catName)) {
                              this.blockedCategories.put(catName, StringFog.decrypt(""));
                           }
                        }
                     }
                  } else {
                     Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
                     if (!this.blockedEvents.isEmpty()) {
                        this.blockedEvents.clear();
                     }

                     if (!this.blockedCategories.isEmpty()) {
                        this.blockedCategories.clear();
                     }
                  }
               }
            } catch (Throwable e) {
            }

            this.retryIntervalMs = 120000L;
            return serverSuccess;
         } else {
            return false;
         }
      } catch (Throwable e) {
         if (AppLog.isThrottleEnabled() && e instanceof CommonHttpException && ((CommonHttpException) e).getResponseCode() == 509) {
            Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
            this.retryIntervalMs = 15 * 60 * 1000L;
         }
         throw e;
      }
   }

   private void flushStore() {
      EventDatabase db = EventDatabase.getInstance(this.context);
      db.deleteExpired();
   }

   static void installCrashHandler(Context context) {
      if (context == null) {
         return;
      }

      appContext = context.getApplicationContext();
      previousHandler = Thread.getDefaultUncaughtExceptionHandler();
      if (previousHandler == crashHandler) {
         previousHandler = null;
      } else {
         Thread.setDefaultUncaughtExceptionHandler(crashHandler);
      }

   }

   private void recoverJsonFiles() {
      Closeable pending = null;

      try {
         File[] files = new File(DeviceUtils.getDataDir(this.context), StringFog.decrypt("")).listFiles(jsonFileFilter);
         if (files == null || files.length <= 0) {
            return;
         }

         Arrays.sort(files, Collections.reverseOrder());
         String previousName = this.lastCrashFileName;
         this.lastCrashFileName = files[0].getName();

         // newest first: from the file seen in the previous pass, or past the fifth, files are only deleted
         boolean skip = false;
         for (int index = 0; index < files.length; ++index) {
            File file = files[index];
            if (index >= 5 || previousName != null && previousName.equals(file.getName())) {
               skip = true;
            }
            if (!skip && file.length() < 16384L) {
               try {
                  BufferedReader reader = new BufferedReader(new FileReader(file));
                  pending = reader;

                  try {
                     String line = reader.readLine();
                     reader.close();

                     try {
                        JSONObject event = new JSONObject(line);
                        this.saveEvent(event);
                     } catch (Exception e) {
                     }

                     pending = null;
                  } catch (Exception e) {
                  }
               } catch (Exception e) {
               }
            }

            try {
               file.delete();
            } catch (Exception e) {
            }
         }

      } catch (Exception e) {
      } finally {
         com.bytedance.common.utility.io.a.a(pending);
      }

   }

   private void recoverEventFiles() {
      BufferedReader r = null;

      try {
         File[] files = new File(DeviceUtils.getDataDir(this.context), StringFog.decrypt("")).listFiles(logFileFilter);
         if (files == null || files.length <= 0) {
            return;
         }

         Arrays.sort(files, Collections.reverseOrder());
         String previousName = this.lastSessionFileName;
         this.lastSessionFileName = files[0].getName();

         // newest first: from the file seen in the previous pass, or past the fifth, files are only deleted
         boolean skip = false;
         for (int index = 0; index < files.length; ++ index) {
            File file = files[index];
            if (index >= 5 || previousName != null && previousName.equals(file.getName())) {
               skip = true;
            }
            long timestamp = 0L;
            String title = null;
            StringBuffer content = new StringBuffer();
            if (!skip && file.length() < 16384L) {
               try {
                  r = new BufferedReader(new FileReader(file));
                  int line = 0;

                  // first line: time, second line: title, the rest: content
                  while (true) {
                     String readableString = r.readLine();
                     if (readableString == null) {
                        break;
                     }
                     if (line == 0) {
                        timestamp = Long.parseLong(readableString);
                     } else if (line == 1) {
                        title = readableString;
                     } else {
                        content.append(readableString + "\n");
                     }

                     ++ line;
                  }

                  r.close();

                  try {
                     JSONObject event = new JSONObject();
                     event.put(StringFog.decrypt(""), content.toString().trim());
                     event.put(StringFog.decrypt(""), 1);
                     if (!title.startsWith(StringFog.decrypt(""))) {
                        event.put(StringFog.decrypt(""), title);
                     }

                     if (timestamp > 0L) {
                        event.put(StringFog.decrypt(""), timestamp);
                     }

                     if (title != null && title.contains(StringFog.decrypt(""))) {
                        event.put(StringFog.decrypt(""), 1);
                     } else {
                        event.put(StringFog.decrypt(""), 0);
                     }

                     this.saveEvent(event);
                  } catch (Exception e) {
                  }
                  r = null;
               } catch (Exception e) {
               }
            }

            try {
               file.delete();
            } catch (Exception e) {
            }
         }
      } catch (Throwable e) {
         Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + e);
      } finally {
         com.bytedance.common.utility.io.a.a(r);
      }
   }

   private boolean trySendNext() {
      this.recoverJsonFiles();
      this.recoverEventFiles();
      if (!NetworkUtils.b(this.context)) {
         return false;
      }
      if (this.nextEventId < 0L && System.currentTimeMillis() - this.lastFlushTime > this.retryIntervalMs) {
         this.nextEventId = 0L;
         this.flushStore();
         this.lastFlushTime = System.currentTimeMillis();
      }

      if (this.nextEventId < 0L) {
         return false;
      }
      EventDatabase db = EventDatabase.getInstance(this.context);
      LogRecord rec = db.queryLogRecordById(this.nextEventId);
      if (rec == null) {
         this.nextEventId = -1L;
         return false;
      }

      if (this.nextEventId < rec.id) {
         this.nextEventId = rec.id;
      } else {
         this.nextEventId = this.nextEventId + 1L;
      }

      if (rec.text != null && rec.text.length() != 0) {
         boolean success = false;
         try {
            if (rec.logType == 0) {
               success = this.sendPayload(AppLog.getSendUrl(), rec.text, true);
            } else {
               if (rec.logType != 1) {
                  int type = rec.logType;
                  success = true;
               } else {
                  success = this.sendPayload(AppLog.getPlainSendUrl(), rec.text, false);
               }
            }
         } catch (Throwable e) {
            Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + e);
         }

         db.checkRetryLimit(rec.id, success);
      }
      return true;
   }

   @Override
   public void run() {
      Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
      this.flushStore();
      this.lastFlushTime = System.currentTimeMillis();
      this.lastSendTime = System.currentTimeMillis();

      QueueItem item = null;
      mainLoop:
      while (true) {
         int retryCount = 0;
         while (true) {
            if (item == null) {
               synchronized (this.queue) {
                  if (this.stopped.get()) {
                     break mainLoop;
                  }
                  if (!this.queue.isEmpty()) {
                     item = this.queue.poll();
                  }
               }
            }

            if (item != null) {
               this.dispatchQueueItem(item);
               item = null;
               continue;
            }

            long interval = this.sendInterval.get();
            if (interval < 20000L) {
               interval = 0L;
            }
            EventRecord current = this.pendingRecord;
            long pendingId = current != null && !current.inactive ? current.id : 0L;

            long now = System.currentTimeMillis();
            if (interval > 0L && pendingId > 0L) {
               if (now - this.lastSendTime > interval) {
                  if (NetworkUtils.b(this.context)) {
                     this.lastSendTime = now;
                     Logger.v(StringFog.decrypt(""), StringFog.decrypt("") + interval);
                     this.sendRecordInternal(current, null, true, 0L, false);
                  } else {
                     interval = 0L;
                  }
               }
            } else {
               interval = 0L;
            }

            if (this.trySendNext()) {
               if (!AppLog.isThrottleEnabled() || ++retryCount <= 4) {
                  continue;
               }
               this.nextEventId = -1L;
            }

            synchronized (this.queue) {
               if (this.queue.isEmpty()) {
                  try {
                     if (interval > 0L) {
                        Logger.v(StringFog.decrypt(""), StringFog.decrypt("") + interval);
                        this.queue.wait(interval);
                     } else {
                        this.queue.wait();
                     }
                  } catch (InterruptedException e) {
                  }

                  if (this.stopped.get()) {
                     break mainLoop;
                  }
               } else {
                  item = this.queue.poll();
               }
            }
            break;
         }
      }

      Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
   }
}
