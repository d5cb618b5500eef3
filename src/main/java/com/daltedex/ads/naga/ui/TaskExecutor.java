package com.daltedex.ads.naga.ui;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.concurrent.Executor;

/**
 * Starts async tasks on the shared executor, always from the main thread.
 */
public class TaskExecutor {
  public static Executor executor = AdConfig.DEFAULT;

  public static Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * Executes an async task on the shared executor. Calls made off the main thread are posted
   * to the main thread before the task is started.
   *
   * @param task   the task to run
   * @param params the task parameters
   * @param <P>    the parameter type
   */
  public static <P> void executeTask(final AsyncTask<P, ?, ?> task, final P... params) {
    NagaUtils.checkNotNull(task);
    if (Looper.getMainLooper() == Looper.myLooper()) {
      // Already on the main thread: start directly
      task.executeOnExecutor(executor, params);
    } else {
      // Not on the main thread: post the start there
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          task.executeOnExecutor(executor, params);
        }
      });
    }
  }
}
