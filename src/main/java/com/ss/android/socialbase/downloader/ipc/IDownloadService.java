package com.ss.android.socialbase.downloader.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.listener.BaseException2;

/**
 * Binder contract for a download service that may run in another process. Every call blocks until
 * the far side replies, and a failure on the far side comes back as an exception on the caller.
 */
public interface IDownloadService extends IInterface {
   int getServicePid() throws RemoteException;

   void startTask(DownloadInfo info) throws RemoteException;

   void startTaskWithListener(DownloadInfo info, BaseException2 error) throws RemoteException;

   void pauseTask(DownloadInfo info) throws RemoteException;

   void pauseTaskWithListener(DownloadInfo info, BaseException2 error) throws RemoteException;

   void cancelTask(DownloadInfo info) throws RemoteException;

   void cancelTaskWithListener(DownloadInfo info, BaseException2 error) throws RemoteException;

   void restartTask(DownloadInfo info) throws RemoteException;

   void deleteTask(DownloadInfo info) throws RemoteException;

   void removeTask(DownloadInfo info) throws RemoteException;

   void updateTask(DownloadInfo info) throws RemoteException;

   void queryTask(DownloadInfo info) throws RemoteException;

   /**
    * Server side. Incoming transaction codes 1 to 12 map to the interface methods: 1
    * getServicePid, 2 startTask, 3 pauseTask, 4 cancelTask, 5 restartTask, 6 deleteTask, 7
    * startTaskWithListener, 8 removeTask, 9 updateTask, 10 queryTask, 11 pauseTaskWithListener, 12
    * cancelTaskWithListener. Proxy2 must send exactly these numbers, so renumbering one side alone
    * sends calls to the wrong method.
    */
   public abstract static class Stub extends Binder implements IDownloadService {
      public Stub() {
         // The descriptor registered here must be the same string used by queryLocalInterface,
         // enforceInterface, writeInterfaceToken and the descriptor reply below, or lookups and
         // token checks fail.
         this.attachInterface(this, StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
      }

      /**
       * Returns null for a null binder. If the binder belongs to this process, the local Stub is
       * returned and calls skip parceling entirely. Otherwise calls go through a Proxy2 that
       * marshals them.
       */
      public static IDownloadService asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface iin = binder.queryLocalInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
            // The instanceof check keeps an unrelated local interface from being cast and used as
            // this service.
            return (IDownloadService)(iin != null && iin instanceof IDownloadService ? (IDownloadService)iin : new Proxy2(binder));
         }
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         // Declared once and shared by all cases. Each case either parses the value or leaves it
         // null, so no value carries over from an earlier call.
         BaseException2 error = null;
         DownloadInfo info = null;
         // 1598968902 is the interface transaction: reply with the descriptor
         if (code != 1598968902) {
            switch(code) {
            case 1:
               data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
               int pid = this.getServicePid();
               reply.writeNoException();
               // The result follows writeNoException because the proxy reads the exception header
               // first and then the int.
               reply.writeInt(pid);
               return true;
            case 2:
               data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
               // Each parcelable is preceded by a presence flag: nonzero means an object follows,
               // zero means null. This must mirror the 1 and 0 that Proxy2 writes.
               if (data.readInt() != 0) {
                  info = (DownloadInfo)DownloadInfo.CREATOR.createFromParcel(data);
               }

               this.startTask(info);
               reply.writeNoException();
               return true;
            case 3:
               data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
               if (data.readInt() != 0) {
                  info = (DownloadInfo)DownloadInfo.CREATOR.createFromParcel(data);
               } else {
                  info = null;
               }

               this.pauseTask(info);
               reply.writeNoException();
               return true;
            case 4:
               data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
               if (data.readInt() != 0) {
                  info = (DownloadInfo)DownloadInfo.CREATOR.createFromParcel(data);
               } else {
                  info = null;
               }

               this.cancelTask(info);
               reply.writeNoException();
               return true;
            case 5:
               data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
               if (data.readInt() != 0) {
                  info = (DownloadInfo)DownloadInfo.CREATOR.createFromParcel(data);
               } else {
                  info = null;
               }

               this.restartTask(info);
               reply.writeNoException();
               return true;
            case 6:
               data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
               if (data.readInt() != 0) {
                  info = (DownloadInfo)DownloadInfo.CREATOR.createFromParcel(data);
               } else {
                  info = null;
               }

               this.deleteTask(info);
               reply.writeNoException();
               return true;
            case 7:
               data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
               if (data.readInt() != 0) {
                  info = (DownloadInfo)DownloadInfo.CREATOR.createFromParcel(data);
               } else {
                  info = null;
               }

               // The second flag and object are read only after the DownloadInfo because Proxy2
               // writes info first and error second. Reading in another order would misparse the
               // parcel.
               if (data.readInt() != 0) {
                  error = (BaseException2)BaseException2.CREATOR.createFromParcel(data);
               }

               this.startTaskWithListener(info, error);
               reply.writeNoException();
               return true;
            case 8:
               data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
               if (data.readInt() != 0) {
                  info = (DownloadInfo)DownloadInfo.CREATOR.createFromParcel(data);
               } else {
                  info = null;
               }

               this.removeTask(info);
               reply.writeNoException();
               return true;
            case 9:
               data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
               if (data.readInt() != 0) {
                  info = (DownloadInfo)DownloadInfo.CREATOR.createFromParcel(data);
               } else {
                  info = null;
               }

               this.updateTask(info);
               reply.writeNoException();
               return true;
            case 10:
               data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
               if (data.readInt() != 0) {
                  info = (DownloadInfo)DownloadInfo.CREATOR.createFromParcel(data);
               } else {
                  info = null;
               }

               this.queryTask(info);
               reply.writeNoException();
               return true;
            case 11:
               data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
               if (data.readInt() != 0) {
                  info = (DownloadInfo)DownloadInfo.CREATOR.createFromParcel(data);
               } else {
                  info = null;
               }

               if (data.readInt() != 0) {
                  error = (BaseException2)BaseException2.CREATOR.createFromParcel(data);
               }

               this.pauseTaskWithListener(info, error);
               reply.writeNoException();
               return true;
            case 12:
               data.enforceInterface(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
               if (data.readInt() != 0) {
                  info = (DownloadInfo)DownloadInfo.CREATOR.createFromParcel(data);
               } else {
                  info = null;
               }

               if (data.readInt() != 0) {
                  error = (BaseException2)BaseException2.CREATOR.createFromParcel(data);
               }

               this.cancelTaskWithListener(info, error);
               reply.writeNoException();
               return true;
            // Unknown codes go to Binder, which handles the standard system transactions and
            // otherwise reports the call as not handled.
            default:
               return super.onTransact(code, data, reply, flags);
            }
         } else {
            reply.writeString(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
            return true;
         }
      }

      /**
       * Client side. Each call writes the token, then the flagged arguments, sends a synchronous
       * transaction (flags 0), and rethrows any remote exception. The methods appear in
       * alphabetical order, not code order, so check each transaction number against the Stub
       * table.
       */
      private static class Proxy2 implements IDownloadService {
         /**
          * The binder of the remote service. It is never replaced after construction.
          */
         private IBinder remote;

         Proxy2(IBinder remote) {
            this.remote = remote;
         }

         @Override
         public IBinder asBinder() {
            // Returns the remote binder rather than this proxy, so callers that compare or link to
            // death see the real service object.
            return this.remote;
         }

         @Override
         public void cancelTask(DownloadInfo info) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
               // A null info is sent as flag 0 with no body, and the Stub then passes null to the
               // implementation.
               if (info != null) {
                  data.writeInt(1);
                  info.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // Code 4 must match the cancelTask case in Stub.onTransact.
               this.remote.transact(4, data, reply, 0);
               // Throws here if the remote implementation wrote an exception instead of
               // writeNoException.
               reply.readException();
            } finally {
               // Both parcels come from a shared pool and are returned in every outcome, including
               // a thrown RemoteException. They must not be touched after recycling.
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public void cancelTaskWithListener(DownloadInfo info, BaseException2 error) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
               if (info != null) {
                  data.writeInt(1);
                  info.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // error is optional and written after info, matching the Stub's read order.
               if (error != null) {
                  data.writeInt(1);
                  error.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // Code 12 must match the cancelTaskWithListener case.
               this.remote.transact(12, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public void deleteTask(DownloadInfo info) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
               if (info != null) {
                  data.writeInt(1);
                  info.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // Code 6 must match the deleteTask case.
               this.remote.transact(6, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public int getServicePid() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
               // Code 1 sends no arguments beyond the interface token.
               this.remote.transact(1, data, reply, 0);
               // The exception header must be consumed before the int, otherwise readInt would
               // read the header instead of the pid.
               reply.readException();
               int result = reply.readInt();
               return result;
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public void pauseTask(DownloadInfo info) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
               if (info != null) {
                  data.writeInt(1);
                  info.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // Code 3 must match the pauseTask case.
               this.remote.transact(3, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public void pauseTaskWithListener(DownloadInfo info, BaseException2 error) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
               if (info != null) {
                  data.writeInt(1);
                  info.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               if (error != null) {
                  data.writeInt(1);
                  error.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // Code 11 must match the pauseTaskWithListener case.
               this.remote.transact(11, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public void queryTask(DownloadInfo info) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
               if (info != null) {
                  data.writeInt(1);
                  info.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // Code 10 must match the queryTask case. Nothing is read back beyond the exception
               // header, so any query result does not come through this reply.
               this.remote.transact(10, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public void removeTask(DownloadInfo info) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
               if (info != null) {
                  data.writeInt(1);
                  info.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // Code 8 must match the removeTask case.
               this.remote.transact(8, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public void restartTask(DownloadInfo info) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
               if (info != null) {
                  data.writeInt(1);
                  info.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // Code 5 must match the restartTask case.
               this.remote.transact(5, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public void startTask(DownloadInfo info) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
               if (info != null) {
                  data.writeInt(1);
                  info.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // Code 2 must match the startTask case.
               this.remote.transact(2, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public void startTaskWithListener(DownloadInfo info, BaseException2 error) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
               if (info != null) {
                  data.writeInt(1);
                  info.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               if (error != null) {
                  data.writeInt(1);
                  error.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // Code 7 must match the startTaskWithListener case.
               this.remote.transact(7, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public void updateTask(DownloadInfo info) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(StringFog.decrypt("Wg5VSEdGS1kIVUQMX1MWQ1YCUQdYVwRLAx9SDEFZVF9YBV0UGlEASANfUk1/c1dHVw1XB1B0DFwKfV8QQlJWVUs="));
               if (info != null) {
                  data.writeInt(1);
                  info.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // Code 9 must match the updateTask case.
               this.remote.transact(9, data, reply, 0);
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }
      }
   }
}
