package com.bytedance.embedapplog.scheduler;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.bytedance.embedapplog.AppLog;
import com.bytedance.embedapplog.collector.Collector;
import com.bytedance.embedapplog.collector.LifecycleCollector;
import com.bytedance.embedapplog.database.BaseEvent;
import com.bytedance.embedapplog.database.EventDatabase;
import com.bytedance.embedapplog.database.EventRecord;
import com.bytedance.embedapplog.database.SessionRecord;
import com.bytedance.embedapplog.header.ConfigStore;
import com.bytedance.embedapplog.header.EventCache;
import com.bytedance.embedapplog.header.HeaderUtils;
import com.bytedance.embedapplog.util.Assertions;
import com.bytedance.embedapplog.util.Logger2;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class EventDispatcher implements Handler.Callback, Comparator<BaseEvent> {
  private static EventDispatcher instance;

  public Application application;
  private HeaderUtils settings;

  private EventDatabase reporter;
  private final ArrayList<BaseEvent> pendingEvents = new ArrayList<BaseEvent>(32);
  private Handler handler;
  private Handler workerHandler;
  private AbConfigTask abConfigTask;
  private ConfigStore config;
  private SessionManager session;
  private boolean activeRequested;

  private EventDispatcher() {
  }

  public static void flush() {
    if (instance != null) {
      instance.sendEvents(null);
    }
  }

  public static EventDispatcher getInstance() {
    if (instance == null) {
      synchronized (EventDispatcher.class) {
        if (instance == null) {
          instance = new EventDispatcher();
        }
      }
    }
    return instance;
  }

  public static String getAppPackageName() {
    return getSessionManager().sessionId;
  }

  public static SessionManager getSessionManager() {
    if (instance != null) {
      return instance.session;
    }
    Logger2.error(null);
    return null;
  }

  public void init(Application app, ConfigStore config, HeaderUtils settings,
      LifecycleCollector lifecycleCollector) {
    application = app;
    reporter = new EventDatabase(app, settings, config);
    this.config = config;
    this.settings = settings;
    session = new SessionManager(settings, config);
    application.registerActivityLifecycleCallbacks(lifecycleCollector);
    HandlerThread dispatcher = new HandlerThread(StringFog.decrypt(""));
    dispatcher.start();
    handler = new Handler(dispatcher.getLooper(), this);
    handler.sendEmptyMessage(1);
    Assertions.check(config.getSampleRate() != 0);
  }

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
        Logger2.sEnable = config.isLogEnabled();
        if (settings.refreshHeader()) {
          if (config.isMainProcess()) {
            HandlerThread worker = new HandlerThread(StringFog.decrypt(""));
            worker.start();
            workerHandler = new Handler(worker.getLooper(), this);

            workerHandler.sendEmptyMessage(2);
            if (pendingEvents.size() > 0) {
              handler.removeMessages(4);
              handler.sendEmptyMessageDelayed(4, 1000);
            }
            Logger2.info(StringFog.decrypt(""), null);
          }
        } else {
          // header not ready yet, check again in a second
          handler.removeMessages(1);
          handler.sendEmptyMessageDelayed(1, 1000);
        }
        EventCache.drain();
        break;
      case 2:
        ArrayList<BaseTask> tasks = new ArrayList<BaseTask>(4);
        tasks.add(new RegisterTask(application, settings, session));
        tasks.add(new SettingsTask(application, settings, config));
        tasks.add(new EventUploadTask(application, settings, reporter));
        tasks.add(new SessionState(application, reporter, config, settings));
        for (BaseTask task : tasks) {
          long delay = task.getDelay();
          // delays of ten days or more are not scheduled
          if (delay < 864000000L) {
            workerHandler.sendMessageDelayed(handler.obtainMessage(6, task), delay);
          }
        }
        syncAbConfigTask();
        break;
      case 4:
        sendEvents(null);
        break;
      case 5:
        sendEvents((String[]) msg.obj);
        break;
      case 6:
        BaseTask task = (BaseTask) msg.obj;
        if (!task.isCancelled()) {
          long delay = task.getDelay();
          if (delay < 864000000L) {
            workerHandler.sendMessageDelayed(handler.obtainMessage(6, task), delay);
          }
          syncAbConfigTask();
        }
        break;
      case 7:
        synchronized (pendingEvents) {
          pendingEvents.add(SessionManager.getTerminateMarker());
        }
        sendEvents(null);
        break;
      default:
        Logger2.error(null);
        break;
    }
    return true;
  }

  private void syncAbConfigTask() {
    if (config.isAbEnabled()) {
      if (abConfigTask == null) {
        abConfigTask = new AbConfigTask(application, settings, config);
        workerHandler.obtainMessage(6, abConfigTask).sendToTarget();
      }
    } else {
      if (abConfigTask != null) {
        abConfigTask.cancel();
        abConfigTask = null;
      }
    }
  }

  public boolean requestActive() {
    activeRequested = true;
    BaseTask task = new ActiveTask(application, settings);
    if (workerHandler != null) {
      workerHandler.obtainMessage(6, task).sendToTarget();
      return true;
    }
    return false;
  }

  private void sendEvents(String[] events) {
    ArrayList<BaseEvent> eventList;
    synchronized (pendingEvents) {
      eventList = (ArrayList<BaseEvent>) pendingEvents.clone();
      pendingEvents.clear();
    }

    if (events != null) {
      eventList.ensureCapacity(eventList.size() + events.length);
      for (String str : events) {
        eventList.add(BaseEvent.fromJson(str));
      }
    }

    final boolean shouldSend = config.shouldSend(eventList);
    if (eventList.size() > 0) {
      if (config.isMainProcess()) {

        if (shouldSend || eventList.size() > 100) {
          Collections.sort(eventList, this);
          ArrayList<BaseEvent> events2 = new ArrayList<BaseEvent>(eventList.size());
          boolean sessionCleared = false;
          boolean hasSession = false;
          for (BaseEvent event : eventList) {
            if (session.process(event, events2)) {
              requestSync();
            }
            if (event instanceof SessionRecord) {
              hasSession = true;
              sessionCleared = SessionManager.isUnsetRecord(event);
            }
          }
          if (hasSession) {
            if (sessionCleared) {
              handler.removeMessages(7);
            } else {
              handler.sendEmptyMessageDelayed(7, config.getBatchInterval());
            }
          }

          reporter.insertAll(events2);

          if (!activeRequested && session.isActive()) {
            if (workerHandler != null) {
              if (AppLog.getAutoActiveState()) {
                requestActive();
              }
            }
          }
        } else {
          ArrayList<BaseEvent> pendingEvents2 = pendingEvents;
          synchronized (pendingEvents2) {
            pendingEvents.addAll(eventList);
          }
        }
      } else {
        // other processes hand their events to the main process
        Intent intent = new Intent(application, Collector.class);
        int fullLength = 0;
        String[] eventJsonStrs = new String[eventList.size()];
        for (int i = 0; i < eventJsonStrs.length; ++i) {
          eventJsonStrs[i] = eventList.get(i).toJson().toString();
          fullLength += eventJsonStrs[i].length();
        }
        if (fullLength >= 307200) {
          Logger2.error(null);
        }
        intent.putExtra(StringFog.decrypt(""), eventJsonStrs);
        try {
          application.sendBroadcast(intent);
        } catch (Exception e) {
          Logger2.error(e);
        }
      }
    }
  }

  private void requestSync() {
    if (Logger2.sEnable) {
      Logger2.debug(StringFog.decrypt("") + session.sessionId  + StringFog.decrypt("") + session.isActive(), null);
    }
    if (workerHandler != null) {
      workerHandler.sendMessage(handler.obtainMessage(6,
              new EventUploadTask(application, settings, reporter)));
      workerHandler.sendMessage(handler.obtainMessage(6,
              new SessionState(application, reporter, config, settings)));
    }
  }

  public static void addEvent(BaseEvent event) {
    if (instance == null) {
      Logger2.warn(StringFog.decrypt(""), null);
      EventCache.add(event);
      return;
    }
    if (event.createTime == 0) {
      Logger2.error(null);
    }
    if (event instanceof EventRecord) {
      ((EventRecord) event).successRate = instance.config.getSampleRate();
    }
    int pendingEventSize;
    synchronized (instance.pendingEvents) {
      pendingEventSize = instance.pendingEvents.size();
      instance.pendingEvents.add(event);
    }
    if ((pendingEventSize % 10) == 0) {
      if (instance.handler != null) {
        instance.handler.removeMessages(4);
        int delay = (pendingEventSize == 0) ? 500 : 250;
        instance.handler.sendEmptyMessageDelayed(4, delay);
      }
    }
  }

  public static void enqueueEvents(String[] events) {
    if (instance == null) {
      Logger2.error(new RuntimeException(StringFog.decrypt("")));
      return;
    }
    if (instance.handler != null) {
      instance.handler.removeMessages(4);
      Handler h = instance.handler;
      h.obtainMessage(5, events).sendToTarget();
    }
  }

  @Override
  public int compare(BaseEvent event1, BaseEvent event2) {
    long now = event1.createTime - event2.createTime;
    if (now < 0) {
      return -1;
    } else if (now > 0) {
      return 1;
    } else {
      return 0;
    }
  }
}
