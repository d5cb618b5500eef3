package com.bytedance.embedapplog.database;

import android.content.ContentValues;
import android.database.Cursor;

import com.bytedance.embedapplog.AppLog;
import com.bytedance.embedapplog.network.NetworkClient2;
import com.bytedance.embedapplog.util.Logger2;
import com.bytedance.frameworks.core.encrypt.TTEncryptUtils;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CompressedBatch extends BaseEvent {

  private GenericEvent header;
  private TerminateRecord session;
  private JSONArray stats, eventArray, pendingArray, extras;
  private JSONObject info;

  public int sequence;

  public byte[] data;

  void init(long createTime, JSONObject info, GenericEvent header, TerminateRecord session, JSONArray stats, JSONArray eventArray, JSONArray pendingArray, JSONArray extras) {
    this.createTime = createTime;
    this.info = info;
    this.header = header;
    this.session = session;
    // Stats are dropped when a constant string contains either of two markers
    if (StringFog.decrypt("").contains(StringFog.decrypt("")) ||
        StringFog.decrypt("").contains(StringFog.decrypt(""))) {
      this.stats = null;
    } else {
      this.stats = stats;
    }
    this.eventArray = eventArray;
    this.pendingArray = pendingArray;
    this.extras = extras;
  }

  int retryCount;

  @Override
  protected String[] getColumns() {
    return new String[] {
      StringFog.decrypt(""),
      StringFog.decrypt(""),
      StringFog.decrypt(""),
      StringFog.decrypt(""),
      StringFog.decrypt(""),
      StringFog.decrypt(""),
      StringFog.decrypt(""),
      StringFog.decrypt("")
    };
  }

  @Override
  public BaseEvent fromCursor(Cursor cursor) {
    createTime = cursor.getLong(0);
    data = cursor.getBlob(1);
    retryCount = cursor.getInt(2);
    info = null;
    header = null;
    session = null;
    stats = null;
    eventArray = null;
    pendingArray = null;
    extras = null;
    return this;
  }

  @Override
  protected void fillContentValues(ContentValues v) {
    v.put(StringFog.decrypt(""), System.currentTimeMillis());
    String str = toUploadJson().toString();
    byte[] bytes = AppLog.toEncryptByte(str);
    v.put(StringFog.decrypt(""), bytes);
  }

  // Decrypts and unzips the stored data when encryption is enabled; returns null on I/O failure
  public String decompressPayload() {
    InputStream in = null;
    ByteArrayOutputStream out = null;
    try {
      if (AppLog.getEncryptAndCompress()) {
        data = TTEncryptUtils.decrypt(data, data.length);
        in = new GZIPInputStream(new ByteArrayInputStream(data));
      } else {
        in = new ByteArrayInputStream(data);
      }
      byte[] buf = new byte[8192];
      out = new ByteArrayOutputStream();
      int readlen;
      while ((readlen = in.read(buf)) != -1) {
        out.write(buf, 0, readlen);
      }
      return out.toString();
    } catch (IOException e) {
      e.printStackTrace();
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (Exception e) {
        }
      }
      if (out != null) {
        try {
          out.close();
        } catch (Exception e) {
        }
      }
    }
    return null;
  }

  @Override
  protected void fillJson(JSONObject json) {
    Logger2.logThrowable(null);
  }

  @Override
  protected JSONObject toJsonObject() throws JSONException {
    JSONObject json = new JSONObject();
    String fixedValue = StringFog.decrypt("");
    json.put(StringFog.decrypt(""), fixedValue);
    json.put(StringFog.decrypt(""), info);
    json.put(StringFog.decrypt(""), NetworkClient2.timeSyncInfo);

    if (this.header != null) {
      JSONArray headerArray = new JSONArray();
      headerArray.put(this.header.toUploadJson());
      json.put(StringFog.decrypt(""), headerArray);
    }

    if (session != null) {
      JSONObject sessionJson = session.toUploadJson();
      int statSize = stats != null ? stats.length() : 0;
      JSONArray statArray = new JSONArray();
      // Each stat becomes a two-element array; the second value is divided by 1000, rounded up
      for (int i = 0; i < statSize; i++) {
        JSONArray array = new JSONArray();
        JSONObject stat = new JSONObject(stats.optString(i));
        stat = new JSONObject(stat.optString(StringFog.decrypt("")));
        array.put(0, stat.optString(StringFog.decrypt(""), ""));
        int duration = stat.optInt(StringFog.decrypt(""), 0);
        array.put(1, (duration + 999) / 1000);
        statArray.put(array);
      }
      if (statSize > 0) {
        sessionJson.put(StringFog.decrypt(""), statArray);
      }
      statArray = new JSONArray();
      statArray.put(sessionJson);
      json.put(StringFog.decrypt(""), statArray);
    }

    int bizEventSize = eventArray != null ? eventArray.length() : 0;
    if (bizEventSize > 0) {
      json.put(StringFog.decrypt(""), eventArray);
    }

    // Appends the stats to the pending array, or uses the stats when there is none
    int terminateEventSize = stats != null ? stats.length() : 0;
    if (pendingArray == null) {
      pendingArray = stats;
    } else if (terminateEventSize > 0) {
      for (int i = 0; i < terminateEventSize; i++) {
        pendingArray.put(stats.get(i));
      }
    }

    int pendingEventSize = pendingArray != null ? pendingArray.length() : 0;
    if (pendingEventSize > 0) {
      json.put(StringFog.decrypt(""), pendingArray);
    }

    int fsendingSize = extras != null ? extras.length() : 0;
    if (fsendingSize > 0) {
      json.put(StringFog.decrypt(""), extras);
    }
    Object headerObj = this.header != null ? this.header : StringFog.decrypt("");
    Object sessionObj = session != null ? session : StringFog.decrypt("");
    Logger2.debug(
            StringFog.decrypt("") +
                    headerObj + StringFog.decrypt("") +
                    sessionObj + StringFog.decrypt("") +
                    terminateEventSize + StringFog.decrypt("") +
                    bizEventSize + StringFog.decrypt("") +
                    pendingEventSize + StringFog.decrypt("") +
                    StringFog.decrypt("") +
                    fsendingSize + StringFog.decrypt(""),
            null
    );
    return json;
  }

  @Override
  protected BaseEvent fromJsonObject(JSONObject obj) {
    Logger2.logThrowable(null);
    return null;
  }

  @Override
  String getEventName() {
    return StringFog.decrypt("");
  }
}
