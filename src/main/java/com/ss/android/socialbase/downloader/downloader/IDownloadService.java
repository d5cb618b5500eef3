package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.ipc.IDownloadControlService;
import com.ss.android.socialbase.downloader.ipc.IDownloadListener;
import com.ss.android.socialbase.downloader.ipc.IDownloadRemote;
import com.ss.android.socialbase.downloader.ipc.IDownloadStateService;
import com.ss.android.socialbase.downloader.ipc.RemoteUriService;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.ipc2.DownloadSegment;
import com.ss.android.socialbase.downloader.ipc2.IDownloadCallback;

import java.util.List;

public interface IDownloadService extends IInterface {
   void addChunk(DownloadSegment segment) throws RemoteException;

   void addTaskChunks(int taskId, List<DownloadSegment> segments) throws RemoteException;

   boolean addTask(DownloadInfo info) throws RemoteException;

   boolean canResume(int taskId) throws RemoteException;

   void cancelTask(int taskId) throws RemoteException;

   void clearTaskCache(int taskId) throws RemoteException;

   void deleteTask(int taskId) throws RemoteException;

   RemoteUriService getDownloadExecutor(int taskId) throws RemoteException;

   IDownloadControlService getDownloadRecord(int taskId) throws RemoteException;

   long getDownloadedBytes(int taskId) throws RemoteException;

   int getRetryCount(int taskId) throws RemoteException;

   int getTaskCountByKey(String key, String value) throws RemoteException;

   DownloadInfo getTaskByKey(String key, String value) throws RemoteException;

   List<DownloadSegment> getTaskChunks(int taskId) throws RemoteException;

   DownloadInfo getTaskInfo(int taskId) throws RemoteException;

   List<DownloadInfo> getTasksByDomain(String domain) throws RemoteException;

   List<DownloadInfo> getTasksByGroup(String group) throws RemoteException;

   List<DownloadInfo> getTasksByName(String name) throws RemoteException;

   List<DownloadInfo> getTasksByTag(String tag) throws RemoteException;

   List<DownloadInfo> getTasksByUrl(String url) throws RemoteException;

   IDownloadRemote getObserver(int taskId) throws RemoteException;

   int getTaskStatus(int taskId) throws RemoteException;

   boolean hasActiveTasks() throws RemoteException;

   boolean hasPendingTasks() throws RemoteException;

   boolean hasSegments(int taskId) throws RemoteException;

   boolean isServiceIdle() throws RemoteException;

   boolean isTaskCompleted(int taskId) throws RemoteException;

   boolean isTaskFailed(int taskId) throws RemoteException;

   boolean isTaskRunning(int taskId) throws RemoteException;

   void pauseAll() throws RemoteException;

   void pauseTask(int taskId) throws RemoteException;

   void registerCallback(IDownloadCallback callback) throws RemoteException;

   void registerEngineCallback(IDownloadStateService callback) throws RemoteException;

   void registerListener(int taskId, int listenerType, IDownloadListener listener, int uiContext, boolean notify) throws RemoteException;

   void removeTasks(List<String> taskIds) throws RemoteException;

   boolean removeTask(DownloadInfo info) throws RemoteException;

   void resetTask(int taskId) throws RemoteException;

   void resumeAll() throws RemoteException;

   void retryTask(int taskId) throws RemoteException;

   void setDebugMode(boolean debug) throws RemoteException;

   void setDownloadObserver(int taskId, IDownloadRemote observer) throws RemoteException;

   void setNotifyEnabled(int taskId, boolean enabled) throws RemoteException;

   void setOnlyWifi(int taskId, boolean onlyWifi) throws RemoteException;

   void setSilent(int taskId, boolean silent) throws RemoteException;

   void setTaskChunks(int taskId, List<DownloadSegment> segments) throws RemoteException;

   void showNotification(int taskId, Notification notification) throws RemoteException;

   void unregisterListener(int taskId, int listenerType, IDownloadListener listener, int uiContext, boolean notify) throws RemoteException;

   void updateSegmentOffset(int taskId, int segmentIndex, long offset) throws RemoteException;

   void updateSegmentProgress(int taskId, int segmentIndex, int chunkIndex, long progress) throws RemoteException;

   void updateSegmentRange(int taskId, int segmentIndex, int start, int end) throws RemoteException;

   void updateTaskState(int taskId, int state) throws RemoteException;

   /**
    * Stub side of the Binder interface: a subclass supplies the service methods, and onTransact
    * turns each incoming transaction code back into one call. Every code here must match the
    * number the proxy below sends for the same method. Renumbering or reordering one side alone
    * sends calls to the wrong method, or reads arguments in the wrong shape.
    */
   public abstract static class DownloadServiceStub extends Binder implements IDownloadService {
      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // 1598968902 is Binder's INTERFACE_TRANSACTION code. The system sends it to ask for the
         // interface descriptor, so it is answered before the switch, with no enforceInterface
         // check and no exception header.
         if (code != 1598968902) {
            switch (code) {
               case 1:
                  // Every case starts by checking the interface token the proxy wrote with
                  // writeInterfaceToken. The string is decrypted at runtime and must equal the
                  // proxy's value exactly, or the call is rejected before any argument is read.
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  // A null binder from the caller is passed through to asInterface unchanged. What
                  // registerCallback does with a null callback is up to the implementation.
                  IDownloadCallback callback = IDownloadCallback.Stub.asInterface(data.readStrongBinder());
                  this.registerCallback(callback);
                  // Two-way calls write the exception header before any result. The proxy's
                  // readException expects it first and throws if the remote side reported an
                  // exception.
                  reply.writeNoException();
                  return true;
               case 2:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  int taskId = data.readInt();
                  this.pauseTask(taskId);
                  reply.writeNoException();
                  return true;
               case 3:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  // Booleans travel as ints. Any nonzero value reads as true, matching the proxy,
                  // which writes 1 or 0.
                  boolean notifyEnabled = data.readInt() != 0;
                  this.setNotifyEnabled(taskId, notifyEnabled);
                  reply.writeNoException();
                  return true;
               case 4:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  boolean running = this.isTaskRunning(taskId);
                  reply.writeNoException();
                  // The result goes back as 1 or 0 after the exception header, because the proxy
                  // reads readException and then readInt in that order.
                  reply.writeInt(running ? 1 : 0);
                  return true;
               case 5:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  this.cancelTask(taskId);
                  reply.writeNoException();
                  return true;
               case 6:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  this.deleteTask(taskId);
                  reply.writeNoException();
                  return true;
               case 7:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  this.pauseAll();
                  reply.writeNoException();
                  return true;
               case 8:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  long downloadedBytes = this.getDownloadedBytes(taskId);
                  reply.writeNoException();
                  // The result is written as a 64-bit long. The proxy must read it with readLong,
                  // or every later read in the reply is misaligned.
                  reply.writeLong(downloadedBytes);
                  return true;
               case 9:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  int taskStatus = this.getTaskStatus(taskId);
                  reply.writeNoException();
                  reply.writeInt(taskStatus);
                  return true;
               case 10:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  boolean completed = this.isTaskCompleted(taskId);
                  reply.writeNoException();
                  reply.writeInt(completed ? 1 : 0);
                  return true;
               case 11:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  DownloadInfo taskInfo = this.getTaskInfo(taskId);
                  reply.writeNoException();
                  // A nullable parcelable reply is framed as an int marker (1 present, 0 null)
                  // followed by the object. The proxy branches on this marker before it calls
                  // createFromParcel.
                  if (taskInfo != null) {
                     reply.writeInt(1);
                     // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which tells
                     // writeToParcel this object is a return value rather than an argument.
                     taskInfo.writeToParcel(reply, 1);
                  } else {
                     reply.writeInt(0);
                  }

                  return true;
               case 12:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  // Strings may arrive null. Null is forwarded to the lookup as is, not mapped to
                  // an empty string.
                  String name = data.readString();
                  List tasksByName = this.getTasksByName(name);
                  reply.writeNoException();
                  // writeTypedList writes a -1 count for a null list. The proxy's
                  // createTypedArrayList then returns null rather than an empty list, so callers
                  // see the same null-or-list result the implementation produced.
                  reply.writeTypedList(tasksByName);
                  return true;
               case 13:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  List taskChunks = this.getTaskChunks(taskId);
                  reply.writeNoException();
                  reply.writeTypedList(taskChunks);
                  return true;
               case 14:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  // The key is read before the value, matching the proxy's write order. Swapping
                  // the two reads would swap the arguments without any error.
                  String key = data.readString();
                  String value = data.readString();
                  int taskCount = this.getTaskCountByKey(key, value);
                  reply.writeNoException();
                  reply.writeInt(taskCount);
                  return true;
               case 15:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  key = data.readString();
                  value = data.readString();
                  DownloadInfo taskByKey = this.getTaskByKey(key, value);
                  reply.writeNoException();
                  // Same presence marker as for getTaskInfo. A missing match is returned as 0 with
                  // no object after it.
                  if (taskByKey != null) {
                     reply.writeInt(1);
                     taskByKey.writeToParcel(reply, 1);
                  } else {
                     reply.writeInt(0);
                  }

                  return true;
               case 16:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  String url = data.readString();
                  List tasksByUrl = this.getTasksByUrl(url);
                  reply.writeNoException();
                  reply.writeTypedList(tasksByUrl);
                  return true;
               case 17:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  String tag = data.readString();
                  List tasksByTag = this.getTasksByTag(tag);
                  reply.writeNoException();
                  reply.writeTypedList(tasksByTag);
                  return true;
               case 18:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  String group = data.readString();
                  List tasksByGroup = this.getTasksByGroup(group);
                  reply.writeNoException();
                  reply.writeTypedList(tasksByGroup);
                  return true;
               case 19:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  // The id list is rebuilt from the string list the proxy wrote. A null list on
                  // the caller's side arrives as null here.
                  List<String> taskIds = data.createStringArrayList();
                  this.removeTasks(taskIds);
                  reply.writeNoException();
                  return true;
               case 20:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  boolean onlyWifi = data.readInt() != 0;
                  this.setOnlyWifi(taskId, onlyWifi);
                  reply.writeNoException();
                  return true;
               case 21:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  this.retryTask(taskId);
                  reply.writeNoException();
                  return true;
               case 22:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  int listenerType = data.readInt();
                  // The listener arrives as a strong binder and is wrapped as an IDownloadListener
                  // before use. The field order is taskId, listenerType, binder, uiContext,
                  // notify, and it must mirror the proxy exactly.
                  IDownloadListener listener = IDownloadListener.Stub.asInterface(data.readStrongBinder());
                  int uiContext = data.readInt();
                  boolean notify = data.readInt() != 0;
                  this.registerListener(taskId, listenerType, listener, uiContext, notify);
                  reply.writeNoException();
                  return true;
               case 23:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  listenerType = data.readInt();
                  // Unregistering reads the same five fields in the same order as registering. An
                  // implementation that matches listeners by binder can then pair the two calls.
                  listener = IDownloadListener.Stub.asInterface(data.readStrongBinder());
                  uiContext = data.readInt();
                  notify = data.readInt() != 0;
                  this.unregisterListener(taskId, listenerType, listener, uiContext, notify);
                  reply.writeNoException();
                  return true;
               case 24:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  DownloadInfo info;
                  // The argument is present only when the marker int is nonzero. With 0 the
                  // service receives null, and nothing else is read for this field.
                  if (data.readInt() != 0) {
                     info = DownloadInfo.CREATOR.createFromParcel(data);
                  } else {
                     info = null;
                  }

                  // The addTask result is sent back as 1 or 0 after the exception header.
                  boolean added = this.addTask(info);
                  reply.writeNoException();
                  reply.writeInt(added ? 1 : 0);
                  return true;
               case 25:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  // The Notification uses the same presence-marker framing as the other parcelable
                  // arguments.
                  Notification notification;
                  if (data.readInt() != 0) {
                     notification = Notification.CREATOR.createFromParcel(data);
                  } else {
                     notification = null;
                  }

                  // This call is one-way: the proxy sends it with flag 1 (FLAG_ONEWAY) and no
                  // reply parcel. So nothing is written to reply, and any exception the method
                  // throws is not reported back to the caller.
                  this.showNotification(taskId, notification);
                  return true;
               case 26:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  // Also one-way, like showNotification. No exception header or result may be
                  // written, because the caller never waits for a reply.
                  boolean debug = data.readInt() != 0;
                  this.setDebugMode(debug);
                  return true;
               case 27:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  boolean activeTasks = this.hasActiveTasks();
                  reply.writeNoException();
                  reply.writeInt(activeTasks ? 1 : 0);
                  return true;
               case 28:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  String domain = data.readString();
                  List tasksByDomain = this.getTasksByDomain(domain);
                  reply.writeNoException();
                  reply.writeTypedList(tasksByDomain);
                  return true;
               case 29:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  boolean failed = this.isTaskFailed(taskId);
                  reply.writeNoException();
                  reply.writeInt(failed ? 1 : 0);
                  return true;
               case 30:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  this.resetTask(taskId);
                  reply.writeNoException();
                  return true;
               case 31:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  boolean idle = this.isServiceIdle();
                  reply.writeNoException();
                  reply.writeInt(idle ? 1 : 0);
                  return true;
               case 32:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  boolean silent = data.readInt() != 0;
                  this.setSilent(taskId, silent);
                  reply.writeNoException();
                  return true;
               case 33:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  int retryCount = this.getRetryCount(taskId);
                  reply.writeNoException();
                  reply.writeInt(retryCount);
                  return true;
               case 34:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  DownloadSegment segment;
                  // The segment is null when the marker is 0. addChunk receives that null as is.
                  if (data.readInt() != 0) {
                     segment = DownloadSegment.CREATOR.createFromParcel(data);
                  } else {
                     segment = null;
                  }

                  this.addChunk(segment);
                  reply.writeNoException();
                  return true;
               case 35:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  // This case reuses the info variable declared for addTask, since every case
                  // shares the one switch scope. It is always assigned before use on both
                  // branches.
                  if (data.readInt() != 0) {
                     info = DownloadInfo.CREATOR.createFromParcel(data);
                  } else {
                     info = null;
                  }

                  boolean removed = this.removeTask(info);
                  reply.writeNoException();
                  reply.writeInt(removed ? 1 : 0);
                  return true;
               case 36:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  boolean resumable = this.canResume(taskId);
                  reply.writeNoException();
                  reply.writeInt(resumable ? 1 : 0);
                  return true;
               case 37:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  this.clearTaskCache(taskId);
                  reply.writeNoException();
                  return true;
               case 38:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  int segmentIndex = data.readInt();
                  // The offset is read as a long, unlike the 32-bit start and end values of
                  // updateSegmentRange further down. Changing either type means changing the proxy
                  // in the same way.
                  long offset = data.readLong();
                  this.updateSegmentOffset(taskId, segmentIndex, offset);
                  reply.writeNoException();
                  return true;
               case 39:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  segmentIndex = data.readInt();
                  // The order is segmentIndex, then chunkIndex, then the long progress value,
                  // matching the proxy's writes.
                  int chunkIndex = data.readInt();
                  long progress = data.readLong();
                  this.updateSegmentProgress(taskId, segmentIndex, chunkIndex, progress);
                  reply.writeNoException();
                  return true;
               case 40:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  segmentIndex = data.readInt();
                  // Start and end travel as 32-bit ints here.
                  int startOffset = data.readInt();
                  int endOffset = data.readInt();
                  this.updateSegmentRange(taskId, segmentIndex, startOffset, endOffset);
                  reply.writeNoException();
                  return true;
               case 41:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  boolean segmentsPresent = this.hasSegments(taskId);
                  reply.writeNoException();
                  reply.writeInt(segmentsPresent ? 1 : 0);
                  return true;
               case 42:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  this.resumeAll();
                  reply.writeNoException();
                  return true;
               case 43:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  // The segment list is rebuilt with DownloadSegment.CREATOR. A null list written
                  // by the proxy comes back as null, not as an empty list.
                  List<DownloadSegment> segments = data.createTypedArrayList(DownloadSegment.CREATOR);
                  this.setTaskChunks(taskId, segments);
                  reply.writeNoException();
                  return true;
               case 44:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  // Same framing as setTaskChunks. Only the method that receives the list differs,
                  // so the two codes must not be swapped.
                  segments = data.createTypedArrayList(DownloadSegment.CREATOR);
                  this.addTaskChunks(taskId, segments);
                  reply.writeNoException();
                  return true;
               case 45:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  // The engine callback binder is wrapped as an IDownloadStateService before it is
                  // handed to the service.
                  IDownloadStateService stateService = IDownloadStateService.StateServiceStub.asInterface(data.readStrongBinder());
                  this.registerEngineCallback(stateService);
                  reply.writeNoException();
                  return true;
               case 46:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  int state = data.readInt();
                  this.updateTaskState(taskId, state);
                  reply.writeNoException();
                  return true;
               case 47:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  IDownloadRemote observer = this.getObserver(taskId);
                  reply.writeNoException();
                  // An interface result is returned as a binder, and null is written as a null
                  // binder. The caller rebuilds the interface from it with asInterface.
                  reply.writeStrongBinder(observer != null ? observer.asBinder() : null);
                  return true;
               case 48:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  IDownloadControlService record = this.getDownloadRecord(taskId);
                  reply.writeNoException();
                  reply.writeStrongBinder(record != null ? record.asBinder() : null);
                  return true;
               case 49:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  observer = IDownloadRemote.Stub.asInterface(data.readStrongBinder());
                  this.setDownloadObserver(taskId, observer);
                  reply.writeNoException();
                  return true;
               case 50:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  taskId = data.readInt();
                  RemoteUriService executor = this.getDownloadExecutor(taskId);
                  reply.writeNoException();
                  reply.writeStrongBinder(executor != null ? executor.asBinder() : null);
                  return true;
               case 51:
                  data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
                  boolean pendingTasks = this.hasPendingTasks();
                  reply.writeNoException();
                  reply.writeInt(pendingTasks ? 1 : 0);
                  return true;
               // Unknown codes go to Binder's default handling, which returns false for codes it
               // does not recognise.
               default:
                  return super.onTransact(code, data, reply, flags);
            }
         } else {
            // Only the descriptor string is written here. The caller reads it with readString, so
            // adding writeNoException first would shift what the caller reads.
            reply.writeString(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
            return true;
         }
      }

      /**
       * attachInterface registers this object under the descriptor. queryLocalInterface in
       * asInterface can then return it directly when the caller is in the same process.
       */
      public DownloadServiceStub() {
         this.attachInterface(this, StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
      }

      /**
       * Returns null for a null binder. For a binder in the same process it returns the local
       * object itself, so calls skip parceling. Any other binder is wrapped in a proxy that turns
       * each method into a transaction.
       */
      public static IDownloadService asInterface(IBinder obj) {
         if (obj == null) {
            return null;
         } else {
            IInterface iin = obj.queryLocalInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
            // Besides the descriptor match, the instanceof check guards the cast in case some
            // other interface was registered under the same descriptor.
            if (iin != null && iin instanceof IDownloadService) {
               return (IDownloadService)iin;
            } else {
               return new DownloadServiceProxy(obj);
            }
         }
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      /**
       * Client-side proxy. Each method writes the token and arguments in the order its stub case
       * reads them, sends its transaction code, then reads the reply. Field order and codes are
       * the wire contract with onTransact above.
       */
      private static class DownloadServiceProxy implements IDownloadService {
         private IBinder remote;

         DownloadServiceProxy(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public IBinder asBinder() {
            // Returns the remote binder, not this proxy, so the proxy can be passed on again as
            // the same binder identity.
            return this.remote;
         }

         @Override
         public void registerCallback(IDownloadCallback cb) throws RemoteException {
            // Parcels come from a shared pool. Both are recycled in finally, so they go back on
            // every path: after an exception from transact, after readException, or after an early
            // return.
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeStrongBinder(cb != null ? cb.asBinder() : null);
               // Flag 0 makes this a blocking two-way call. The thread waits until the remote side
               // has finished and written its reply.
               this.remote.transact(1, _data, _reply, 0);
               // readException rethrows any exception the remote side reported. Without it, that
               // exception would be lost and an error reply read as a normal result.
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public void pauseTask(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               this.remote.transact(2, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public void setNotifyEnabled(int taskId, boolean enabled) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               // The boolean is sent as 1 or 0. The stub reads any nonzero value as true.
               _data.writeInt(enabled ? 1 : 0);
               this.remote.transact(3, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public boolean isTaskRunning(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean result;
            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               this.remote.transact(4, _data, _reply, 0);
               _reply.readException();
               // The result may only be read after readException, since the exception header comes
               // first in the reply.
               result = _reply.readInt() != 0;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public void cancelTask(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               this.remote.transact(5, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public void deleteTask(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               this.remote.transact(6, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public void pauseAll() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               this.remote.transact(7, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public long getDownloadedBytes(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            long result;
            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               this.remote.transact(8, _data, _reply, 0);
               _reply.readException();
               // Read as a long, matching writeLong in case 8.
               result = _reply.readLong();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int getTaskStatus(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               this.remote.transact(9, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public boolean isTaskCompleted(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean result;
            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               this.remote.transact(10, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt() != 0;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public DownloadInfo getTaskInfo(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            DownloadInfo result;
            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               this.remote.transact(11, _data, _reply, 0);
               _reply.readException();
               // Checks the presence marker first. When it is 0 no object follows and the method
               // returns null.
               if (_reply.readInt() != 0) {
                  result = DownloadInfo.CREATOR.createFromParcel(_reply);
                  // Returning inside try still runs finally, so both parcels are recycled before
                  // the value reaches the caller.
                  return result;
               }

               result = null;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public List<DownloadInfo> getTasksByName(String name) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            List result;
            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeString(name);
               this.remote.transact(12, _data, _reply, 0);
               _reply.readException();
               // Returns null, not an empty list, when the stub wrote a null list.
               result = _reply.createTypedArrayList(DownloadInfo.CREATOR);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public List<DownloadSegment> getTaskChunks(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            List result;
            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               this.remote.transact(13, _data, _reply, 0);
               _reply.readException();
               result = _reply.createTypedArrayList(DownloadSegment.CREATOR);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public int getTaskCountByKey(String key, String value) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               // Key first, then value, matching the stub. Swapping these writes would silently
               // swap the arguments on the service side.
               _data.writeString(key);
               _data.writeString(value);
               this.remote.transact(14, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public DownloadInfo getTaskByKey(String key, String value) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            DownloadInfo result;
            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeString(key);
               _data.writeString(value);
               this.remote.transact(15, _data, _reply, 0);
               _reply.readException();
               if (_reply.readInt() != 0) {
                  // Same early return as getTaskInfo. The finally block still recycles both
                  // parcels.
                  result = DownloadInfo.CREATOR.createFromParcel(_reply);
                  return result;
               }

               result = null;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public List<DownloadInfo> getTasksByUrl(String url) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            List result;
            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeString(url);
               this.remote.transact(16, _data, _reply, 0);
               _reply.readException();
               result = _reply.createTypedArrayList(DownloadInfo.CREATOR);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public List<DownloadInfo> getTasksByTag(String tag) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            List result;
            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeString(tag);
               this.remote.transact(17, _data, _reply, 0);
               _reply.readException();
               result = _reply.createTypedArrayList(DownloadInfo.CREATOR);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public List<DownloadInfo> getTasksByGroup(String group) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            List result;
            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeString(group);
               this.remote.transact(18, _data, _reply, 0);
               _reply.readException();
               result = _reply.createTypedArrayList(DownloadInfo.CREATOR);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public void removeTasks(List<String> taskIds) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               // A null list is written as a null marker and arrives as null on the service side.
               _data.writeStringList(taskIds);
               this.remote.transact(19, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public void setOnlyWifi(int taskId, boolean onlyWifi) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               _data.writeInt(onlyWifi ? 1 : 0);
               this.remote.transact(20, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public void retryTask(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               this.remote.transact(21, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public void registerListener(int taskId, int listenerType, IDownloadListener listener, int uiContext, boolean notify) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               _data.writeInt(listenerType);
               // A null listener is sent as a null binder, so the service side receives null. Each
               // non-null listener goes across as its own binder.
               _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
               _data.writeInt(uiContext);
               _data.writeInt(notify ? 1 : 0);
               this.remote.transact(22, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public void unregisterListener(int taskId, int listenerType, IDownloadListener listener, int uiContext, boolean notify) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               _data.writeInt(listenerType);
               // The same five fields in the same order as registerListener, so the service
               // receives both calls in one shape.
               _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
               _data.writeInt(uiContext);
               _data.writeInt(notify ? 1 : 0);
               this.remote.transact(23, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public boolean addTask(DownloadInfo info) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean result;
            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               // A null info is sent as marker 0 with nothing after it. Otherwise marker 1 and the
               // object follow, as case 24 expects.
               if (info != null) {
                  _data.writeInt(1);
                  // Flag 0 marks this as an ordinary argument, not a return value.
                  info.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }

               this.remote.transact(24, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt() != 0;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public void showNotification(int taskId, Notification notification) throws RemoteException {
            // No reply parcel is obtained, because this call is one-way and never receives a
            // reply.
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               if (notification != null) {
                  _data.writeInt(1);
                  notification.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }

               // Flag 1 is FLAG_ONEWAY. transact returns without waiting for the service, and no
               // reply is read, so failures inside showNotification are not reported here.
               this.remote.transact(25, _data, null, 1);
            } finally {
               _data.recycle();
            }

         }

         @Override
         public void setDebugMode(boolean debug) throws RemoteException {
            Parcel _data = Parcel.obtain();

            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(debug ? 1 : 0);
               // One-way as well. Debug mode takes effect on the service side at some later point,
               // with no confirmation to this caller.
               this.remote.transact(26, _data, null, 1);
            } finally {
               _data.recycle();
            }

         }

         @Override
         public boolean hasActiveTasks() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean result;
            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               this.remote.transact(27, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt() != 0;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public List<DownloadInfo> getTasksByDomain(String domain) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            List result;
            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeString(domain);
               this.remote.transact(28, _data, _reply, 0);
               _reply.readException();
               result = _reply.createTypedArrayList(DownloadInfo.CREATOR);
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public boolean isTaskFailed(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean result;
            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               this.remote.transact(29, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt() != 0;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public void resetTask(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               this.remote.transact(30, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public boolean isServiceIdle() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean result;
            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               this.remote.transact(31, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt() != 0;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public void setSilent(int taskId, boolean silent) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               _data.writeInt(silent ? 1 : 0);
               this.remote.transact(32, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public int getRetryCount(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            int result;
            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               this.remote.transact(33, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public void addChunk(DownloadSegment chunk) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               // A null chunk is framed with marker 0, matching the null branch in case 34.
               if (chunk != null) {
                  _data.writeInt(1);
                  chunk.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }

               this.remote.transact(34, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public boolean removeTask(DownloadInfo info) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean result;
            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               if (info != null) {
                  _data.writeInt(1);
                  info.writeToParcel(_data, 0);
               } else {
                  _data.writeInt(0);
               }

               this.remote.transact(35, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt() != 0;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public boolean canResume(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean result;
            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               this.remote.transact(36, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt() != 0;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public void clearTaskCache(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               this.remote.transact(37, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public void updateSegmentOffset(int taskId, int segmentIndex, long offset) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               _data.writeInt(segmentIndex);
               _data.writeLong(offset);
               this.remote.transact(38, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public void updateSegmentProgress(int taskId, int segmentIndex, int chunkIndex, long progress) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               _data.writeInt(segmentIndex);
               _data.writeInt(chunkIndex);
               _data.writeLong(progress);
               this.remote.transact(39, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public void updateSegmentRange(int taskId, int segmentIndex, int start, int end) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               _data.writeInt(segmentIndex);
               _data.writeInt(start);
               _data.writeInt(end);
               this.remote.transact(40, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public boolean hasSegments(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean result;
            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               this.remote.transact(41, _data, _reply, 0);
               _reply.readException();
               result = _reply.readInt() != 0;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public void resumeAll() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               this.remote.transact(42, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public void setTaskChunks(int taskId, List<DownloadSegment> chunks) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               // A null list is written as a -1 count, and the stub rebuilds it as null.
               _data.writeTypedList(chunks);
               this.remote.transact(43, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public void addTaskChunks(int taskId, List<DownloadSegment> chunks) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               // Same framing as setTaskChunks, but under code 44. The two codes must stay paired
               // with their own stub cases.
               _data.writeTypedList(chunks);
               this.remote.transact(44, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public void registerEngineCallback(IDownloadStateService cb) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               // A null callback is sent as a null binder, and the service side receives that
               // null.
               _data.writeStrongBinder(cb != null ? cb.asBinder() : null);
               this.remote.transact(45, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public void updateTaskState(int taskId, int status) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               // The status int is passed through unchanged. Its meaning is decided by the service
               // implementation.
               _data.writeInt(status);
               this.remote.transact(46, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public IDownloadRemote getObserver(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            IDownloadRemote result;
            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               this.remote.transact(47, _data, _reply, 0);
               _reply.readException();
               // Rebuilds the observer from the returned binder. A null binder in the reply comes
               // back as a null result.
               result = IDownloadRemote.Stub.asInterface(_reply.readStrongBinder());
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public IDownloadControlService getDownloadRecord(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            IDownloadControlService result;
            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               this.remote.transact(48, _data, _reply, 0);
               _reply.readException();
               // Wraps the returned binder as an IDownloadControlService, the type case 48
               // returns.
               result = IDownloadControlService.ControlServiceStub.asInterface(_reply.readStrongBinder());
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public void setDownloadObserver(int taskId, IDownloadRemote remote) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               // The observer goes across as a binder. Inside this method the parameter named
               // remote hides the field of the same name, so this.remote is the service binder
               // here.
               _data.writeStrongBinder(remote != null ? remote.asBinder() : null);
               this.remote.transact(49, _data, _reply, 0);
               _reply.readException();
            } finally {
               _reply.recycle();
               _data.recycle();
            }

         }

         @Override
         public RemoteUriService getDownloadExecutor(int taskId) throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            RemoteUriService result;
            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               _data.writeInt(taskId);
               this.remote.transact(50, _data, _reply, 0);
               _reply.readException();
               // Wraps the returned binder as a RemoteUriService, the type case 50 returns.
               result = RemoteUriService.RemoteUriStub.asInterface(_reply.readStrongBinder());
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }

         @Override
         public boolean hasPendingTasks() throws RemoteException {
            Parcel _data = Parcel.obtain();
            Parcel _reply = Parcel.obtain();

            boolean result;
            try {
               _data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEKTwhdWQJSUkoecCVXEVpZClkCcF8HWmRdQk8IWwM="));
               this.remote.transact(51, _data, _reply, 0);
               _reply.readException();
               // Read only after readException, as for the other boolean replies.
               result = _reply.readInt() != 0;
            } finally {
               _reply.recycle();
               _data.recycle();
            }

            return result;
         }
      }
   }
}
