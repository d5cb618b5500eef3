package com.daltedex.ads.naga.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.concurrent.TimeUnit;

public class DownloadProgressPoller implements Runnable {

  public final Context context;
  public final long downloadId;
  public final DownloadProgressPoller.DownloadCallback listener;

  public DownloadProgressPoller(DownloadCallback listener, long downloadId, Context context) {
    this.listener = listener;
    this.downloadId = downloadId;
    this.context = context;
  }

  @Override public void run() {
    DownloadManager downloadManager = null;
    Object objService = this.context.getSystemService(StringFog.decrypt(""));
    if (objService instanceof DownloadManager) {
      downloadManager = (DownloadManager) objService;
    } else {
      return;
    }

    DownloadManager.Query query = new DownloadManager.Query().setFilterById(this.downloadId);
    while (true) {
      try {
        TimeUnit.SECONDS.sleep(1L);
      } catch (InterruptedException ie) {
        return;
      }

      Cursor cursor = null;
      try {
        cursor = downloadManager.query(query);
        if (cursor != null && cursor.moveToFirst()) {
          int statusIndex = cursor.getColumnIndexOrThrow(StringFog.decrypt(""));
          int status = cursor.getInt(statusIndex);
          int downloadedIndex = cursor.getColumnIndexOrThrow(StringFog.decrypt(""));
          final int downloaded = cursor.getInt(downloadedIndex);
          int totalIndex = cursor.getColumnIndexOrThrow(StringFog.decrypt(""));
          final int total = cursor.getInt(totalIndex);
          if (status == DownloadManager.STATUS_RUNNING) {
            MainThread.post(new Runnable() {
              @Override public void run() {
                if (downloaded > 0) {
                  listener.onProgress(downloadId, downloaded, total);
                }
              }
            });
          } else if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
            break;
          }
        } else {
          break;
        }
      } catch (Exception e) {
        break;
      } finally {
        if (cursor != null) {
          cursor.close();
        }
      }
    }
  }

  public interface DownloadCallback {
    void onProgress(final long downloadId, final int progress, final int total);
  }

}
