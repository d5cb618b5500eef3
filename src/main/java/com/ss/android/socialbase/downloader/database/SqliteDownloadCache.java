package com.ss.android.socialbase.downloader.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.SparseArray;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ss.android.socialbase.downloader.config.DownloadKeys;
import com.ss.android.socialbase.downloader.downloader.DownloadBinder;
import com.ss.android.socialbase.downloader.downloader.DownloadEnvironment;
import com.ss.android.socialbase.downloader.downloader.IdResolver;
import com.ss.android.socialbase.downloader.ipc2.DownloadInfo;
import com.ss.android.socialbase.downloader.ipc2.DownloadSegment;
import com.ss.android.socialbase.downloader.setting.ConfigManager;
import com.ss.android.socialbase.downloader.util.DownloadUtils;
import com.ss.android.socialbase.downloader.util.DownloadUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

public class SqliteDownloadCache extends DownloadCacheRemote.Stub implements DownloadBinder {

   private static volatile SQLiteDatabase database;
   private TableStatements segmentStatements;
   MapCallback listener = null;
   private TableStatements infoStatements;
   private volatile boolean loadFailed;

   public SqliteDownloadCache() {
      this(false);
   }

   public SqliteDownloadCache(boolean loadNow) {
      if(loadNow) {
         this.loadFailed = false;
         this.getInstance();
      }
   }

   private void initDatabase() {
      if(database == null) {
         synchronized(SqliteDownloadCache.class) {
            if(database == null) {
               try {
                  database = DownloadDatabaseHelper.getInstance().getWritableDatabase();
                  this.infoStatements = new TableStatements(database, StringFog.decrypt(""), DownloadKeys.settingKeys, DownloadKeys.defaultKeys);
                  this.segmentStatements = new TableStatements(database, StringFog.decrypt(""), DownloadKeys.eventKeys, DownloadKeys.fallbackKeys);
               } catch (Throwable t) {
                  t.printStackTrace();
               }
            }
         }
      }

   }

   @Override
   public void loadCache(final SparseArray<DownloadInfo> infoCache, final SparseArray<List<DownloadSegment>> segmentCache, final StatementSet callback) {
      try {
         Runnable loadTask = new Runnable() {

            @Override
            public void run() {
               initDatabase();
               if(database == null) {
                  return;
               }
               SparseArray<DownloadInfo> infos = infoCache == null ? new SparseArray<DownloadInfo>() : infoCache;
               SparseArray<List<DownloadSegment>> segments = segmentCache == null ? new SparseArray<List<DownloadSegment>>() : segmentCache;
               IdResolver idResolver = DownloadEnvironment.getIdResolver();
               SparseArray<DownloadInfo> changedInfos = new SparseArray<>();
               List<Integer> removedIds = new ArrayList<>();
               List<DownloadInfo> removedInfos = new ArrayList<>();
               Cursor cursor = null;
               try {
                  cursor = database.rawQuery(StringFog.decrypt(""), null);
                  while(cursor.moveToNext()) {
                     DownloadInfo info = new DownloadInfo(cursor);
                     if(info.isDownloadStarted()) {
                        info.setStatus(-5);
                     }
                     // Entries without a usable file or that cannot be resumed are dropped
                     boolean remove;
                     if(!TextUtils.isEmpty(info.getSavePath()) && !TextUtils.isEmpty(info.getName())) {
                        File file = new File(info.getSavePath(), info.getName());
                        if(DownloadUtils.isFeatureEnabled(131072)) {
                           if(info.getStatus() != 1 || info.getCurBytes() > 0L) {
                              if(info.getStatus() != -3 && !info.canResume()) {
                                 info.resetData();
                              }
                              remove = false;
                           } else {
                              remove = true;
                           }
                        } else if((info.getStatus() != 1 || info.getCurBytes() > 0L) && (info.getStatus() == -3 || info.canResume())) {
                           remove = false;
                        } else {
                           remove = true;
                        }
                        if(DownloadUtils.isFeatureEnabled(33554432) && info.getStatus() == -3 && !file.exists()) {
                           remove = true;
                        }
                     } else {
                        remove = true;
                     }
                     if(remove) {
                        removedIds.add(Integer.valueOf(info.getId()));
                        removedInfos.add(info);
                        continue;
                     }
                     int oldId = info.getId();
                     int newId;
                     if(idResolver != null) {
                        newId = idResolver.generateTaskId(info.getUrl(), info.getSavePath());
                     } else {
                        newId = 0;
                     }
                     if(newId != oldId) {
                        info.setId(newId);
                        changedInfos.put(oldId, info);
                     }
                     if(infos != null) {
                        synchronized(infos) {
                           infos.put(info.getId(), info);
                        }
                     }
                  }
               } catch (Throwable t) {
                  t.printStackTrace();
               } finally {
                  if(cursor != null) {
                     try {
                        cursor.close();
                     } catch (Throwable t) {
                        t.printStackTrace();
                     }
                  }
                  deleteFiles(removedInfos);
                  persistCache(removedInfos, removedIds, changedInfos, infos, segments);
                  try {
                     if(infos != null) {
                        synchronized(infos) {
                           List<Integer> invalidIds = new ArrayList<>();
                           for(int i = 0; i < infos.size(); i++) {
                              int key = infos.keyAt(i);
                              if(key != 0) {
                                 DownloadInfo info = infos.get(key);
                                 if(DownloadUtils.isFeatureEnabled(8192)) {
                                    if(info != null && info.isUrlOrPathEmpty() && info.getStatus() != -3) {
                                       invalidIds.add(Integer.valueOf(info.getId()));
                                       segments.remove(info.getId());
                                    }
                                 } else if(info != null && info.isUrlOrPathEmpty()) {
                                    invalidIds.add(Integer.valueOf(info.getId()));
                                    segments.remove(info.getId());
                                 }
                              }
                           }
                           for(Integer invalidId : invalidIds) {
                              infos.remove(invalidId);
                           }
                        }
                     }
                  } catch (Throwable t) {
                     t.printStackTrace();
                  } finally {
                     if(callback != null) {
                        callback.onLoaded();
                        loadFailed = true;
                     }
                     notifyListener(infos, segments);
                  }
               }
            }
         };
         Executor executor = DownloadEnvironment.getDbExecutor();
         if(executor != null) {
            executor.execute(loadTask);
         }
      } catch (Throwable t) {
         t.printStackTrace();
      }

   }

   private void deleteFiles(List<DownloadInfo> infos) {
      if(infos != null) {
         try {
            Iterator<DownloadInfo> iterator = infos.iterator();

            while(iterator.hasNext()) {
               DownloadInfo info = iterator.next();
               if(info != null && info.isDeleteCacheIfCheckFailed()) {
                  DownloadUtils2.cleanupStaleFiles(info);
               }
            }
         } catch (Throwable ignored) {
         }

      }
   }

   private void beginTransaction() {
      database.beginTransaction();
   }

   private void persistCache(List<DownloadInfo> removedInfos, List<Integer> removedIds, SparseArray<DownloadInfo> changedInfos, SparseArray<DownloadInfo> infos, SparseArray<List<DownloadSegment>> segments) {
      int changedCount = changedInfos.size();
      if(changedCount >= 0 && database != null) {
         synchronized(database) {
            try {
               this.beginTransaction();
               if(!removedInfos.isEmpty()) {
                  if(ConfigManager.getInstance().isEnabled(StringFog.decrypt(""))) {
                     String[] whereArgs = new String[removedInfos.size()];

                     for(int i = 0; i < removedInfos.size(); ++i) {
                        whereArgs[i] = String.valueOf(removedInfos.get(i));
                     }

                     String where = StringFog.decrypt("") + (new String(new char[removedInfos.size() - 1])).replace("\u0000", StringFog.decrypt("")) + StringFog.decrypt("");
                     database.delete(StringFog.decrypt(""), where, whereArgs);
                     database.delete(StringFog.decrypt(""), where, whereArgs);
                  } else {
                     String joinedIds = TextUtils.join(StringFog.decrypt(""), removedIds);
                     database.delete(StringFog.decrypt(""), StringFog.decrypt(""), new String[]{joinedIds});
                     database.delete(StringFog.decrypt(""), StringFog.decrypt(""), new String[]{joinedIds});
                  }
               }

               // Re-store entries whose id changed, moving their segments to the new id
               for(int i = 0; i < changedCount; ++i) {
                  int oldId = changedInfos.keyAt(i);
                  DownloadInfo info = changedInfos.get(oldId);
                  database.delete(StringFog.decrypt(""), StringFog.decrypt(""), new String[]{String.valueOf(oldId)});
                  database.insert(StringFog.decrypt(""), null, info.toContentValues());
                  if(info.getChunkCount() > 1) {
                     List<DownloadSegment> oldSegments = this.getSegments(oldId);
                     if(oldSegments.size() > 0) {
                        database.delete(StringFog.decrypt(""), StringFog.decrypt(""), new String[]{String.valueOf(oldId)});
                        Iterator<DownloadSegment> iterator = oldSegments.iterator();

                        while(iterator.hasNext()) {
                           DownloadSegment segment = iterator.next();
                           segment.setDownloadId(info.getId());
                           database.insert(StringFog.decrypt(""), null, segment.toContentValues());
                        }
                     }
                  }
               }

               if(infos != null && segments != null) {
                  synchronized(infos) {
                     int infoCount = infos.size();

                     for(int i = 0; i < infoCount; ++i) {
                        int id = infos.valueAt(i).getId();
                        List<DownloadSegment> segmentTree = DownloadUtils2.buildChunkTree(this.getSegments(id));
                        if(segmentTree != null && segmentTree.size() > 0) {
                           segments.put(id, segmentTree);
                        }
                     }
                  }
               }

               database.setTransactionSuccessful();
            } catch (Throwable t) {
               t.printStackTrace();
            } finally {
               this.endTransaction();
            }
         }
      }

   }

   @Override
   public boolean hasDownloadInfo(int id) {
      try {
         return this.getDownloadInfo(id) != null;
      } catch (Throwable t) {
         t.printStackTrace();
         return false;
      }
   }

   @Override
   public DownloadInfo getDownloadInfo(int id) {
      this.initDatabase();
      if(database != null) {
         Cursor cursor = null;
         try {
            cursor = database.rawQuery(String.format(StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt("")), new String[]{Integer.toString(id)});
            if(cursor.moveToNext()) {
               return new DownloadInfo(cursor);
            }
         } catch (Throwable t) {
            t.printStackTrace();
         } finally {
            if(cursor != null) {
               try {
                  cursor.close();
               } catch (Throwable t) {
                  t.printStackTrace();
               }
            }
         }
      }
      return null;
   }

   @Override
   public List<DownloadInfo> getDownloadInfosByUrl(String url) {
      this.initDatabase();
      List<DownloadInfo> result = new ArrayList<>();
      if(database != null) {
         Cursor cursor = null;
         try {
            cursor = database.rawQuery(String.format(StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt("")), new String[]{url});
            if(cursor.moveToNext()) {
               result.add(new DownloadInfo(cursor));
            }
         } catch (Throwable t) {
            t.printStackTrace();
         } finally {
            if(cursor != null) {
               try {
                  cursor.close();
               } catch (Throwable t) {
                  t.printStackTrace();
               }
            }
         }
      }

      return result;
   }

   @Override
   public List<DownloadSegment> getSegments(int id) {
      List<DownloadSegment> result = new ArrayList<>();
      this.initDatabase();
      if(database != null) {
         Cursor cursor = null;
         try {
            cursor = database.rawQuery(String.format(StringFog.decrypt(""), StringFog.decrypt(""), StringFog.decrypt("")), new String[]{Integer.toString(id)});
            while(cursor.moveToNext()) {
               result.add(new DownloadSegment(cursor));
            }
         } catch (Throwable t) {
            t.printStackTrace();
         } finally {
            if(cursor != null) {
               try {
                  cursor.close();
               } catch (Throwable t) {
                  t.printStackTrace();
               }
            }
         }
      }

      return result;
   }

   @Override
   public void removeTask(final int id) {
      this.initDatabase();
      if(database != null && this.segmentStatements != null) {
         if(DownloadUtils2.isMainThread()) {
            Executor executor = DownloadEnvironment.getDbExecutor();
            if(executor == null) {
               return;
            }

            executor.execute(new Runnable() {
               @Override
               public void run() {
                  try {
                     SQLiteStatement statement = segmentStatements.getDeleteStatement();
                     deleteTaskRow(id, statement);
                  } catch (Throwable t) {
                     t.printStackTrace();
                  }

               }
            });
         } else {
            try {
               this.deleteTaskRow(id, this.segmentStatements.getDeleteStatement());
            } catch (Throwable t) {
               t.printStackTrace();
            }
         }
      }

   }

   private void deleteTaskRow(int id, SQLiteStatement statement) {
      if(statement != null) {
         try {
            synchronized(statement) {
               statement.bindLong(1, id);
               statement.execute();
            }
         } catch (Throwable t) {
            t.printStackTrace();
         }
      }

   }

   @Override
   public void insertSegment(final DownloadSegment segment) {
      this.initDatabase();
      if(database != null) {
         if(this.segmentStatements != null) {
            if(DownloadUtils2.isMainThread()) {
               Executor executor = DownloadEnvironment.getDbExecutor();
               if(executor == null) {
                  return;
               }

               executor.execute(new Runnable() {
                  @Override
                  public void run() {
                     try {
                        SQLiteStatement statement = segmentStatements.getInsertStatement();
                        insertSegmentRow(segment, statement);
                     } catch (Throwable t) {
                        t.printStackTrace();
                     }

                  }
               });
            } else {
               try {
                  this.insertSegmentRow(segment, this.segmentStatements.getInsertStatement());
               } catch (Throwable t) {
                  t.printStackTrace();
               }
            }
         }
      }

   }

   @Override
   public void updateSegment(DownloadSegment segment) {
      this.insertSegment(segment);
   }

   private void insertTaskRow(DownloadInfo info, SQLiteStatement statement) {
      if(info != null) {
         if(statement != null) {
            try {
               synchronized(statement) {
                  info.bindValue(statement);
                  statement.executeInsert();
               }
            } catch (Throwable t) {
               t.printStackTrace();
            }
         }
      }

   }

   private void insertSegmentRow(DownloadSegment segment, SQLiteStatement statement) {
      if(segment != null && statement != null) {
         try {
            synchronized(statement) {
               segment.bindToStatement(statement);
               statement.executeInsert();
            }
         } catch (Throwable t) {
            t.printStackTrace();
         }
      }

   }

   @Override
   public void updateDownloadBytes(final int id, final int index, final long offset) {
      this.initDatabase();
      if(id != 0 && index >= 0) {
         if(offset >= 0L) {
            if(database != null) {
               if(this.segmentStatements != null) {
                  if(DownloadUtils2.isMainThread()) {
                     Executor executor = DownloadEnvironment.getDbExecutor();
                     if(executor == null) {
                        return;
                     }

                     executor.execute(new Runnable() {
                        @Override
                        public void run() {
                           try {
                              SQLiteStatement statement = segmentStatements.getUpdateStatement();
                              updateSegmentProgressRow(id, index, offset, statement);
                           } catch (Throwable t) {
                              t.printStackTrace();
                           }

                        }
                     });
                  } else {
                     try {
                        this.updateSegmentProgressRow(id, index, offset, this.segmentStatements.getUpdateStatement());
                     } catch (Throwable t) {
                        t.printStackTrace();
                     }
                  }
               }
            }

         }
      }
   }

   @Override
   public void updateSegmentBytes(final int id, final int index, final int parentIndex, final long offset) {
      this.initDatabase();
      if(id != 0 && index >= 0) {
         if(parentIndex >= 0) {
            if(offset >= 0L) {
               if(database != null) {
                  if(this.segmentStatements != null) {
                     if(DownloadUtils2.isMainThread()) {
                        Executor executor = DownloadEnvironment.getDbExecutor();
                        if(executor == null) {
                           return;
                        }

                        executor.execute(new Runnable() {
                           @Override
                           public void run() {
                              try {
                                 SQLiteStatement statement = segmentStatements.getUpdateStatement();
                                 updateSegmentProgressRowAt(id, index, parentIndex, offset, statement);
                              } catch (Throwable t) {
                                 t.printStackTrace();
                              }

                           }
                        });
                     } else {
                        try {
                           this.updateSegmentProgressRowAt(id, index, parentIndex, offset, this.segmentStatements.getUpdateStatement());
                        } catch (Throwable t) {
                           t.printStackTrace();
                        }
                     }
                  }
               }

            }
         }
      }
   }

   @Override
   public void updateSegmentStatus(final int id, final int index, final int parentIndex, final int newIndex) {
      this.initDatabase();
      if(id != 0 && parentIndex >= 0 && newIndex != index && newIndex >= 0) {
         if(database != null) {
            if(this.segmentStatements != null) {
               if(DownloadUtils2.isMainThread()) {
                  Executor executor = DownloadEnvironment.getDbExecutor();
                  if(executor == null) {
                     return;
                  }

                  executor.execute(new Runnable() {
                     @Override
                     public void run() {
                        try {
                           SQLiteStatement statement = segmentStatements.getUpdateStatement();
                           updateSegmentEndRow(id, index, parentIndex, newIndex, statement);
                        } catch (Throwable t) {
                           t.printStackTrace();
                        }

                     }
                  });
               } else {
                  try {
                     this.updateSegmentEndRow(id, index, parentIndex, newIndex, this.segmentStatements.getUpdateStatement());
                  } catch (Throwable t) {
                     t.printStackTrace();
                  }
               }
            }
         }

      }
   }

   private void updateSegmentEndRow(int id, int index, int parentIndex, int newIndex, SQLiteStatement statement) {
      try {
         synchronized(statement) {
            ContentValues values = new ContentValues();
            Integer newValue = Integer.valueOf(newIndex);
            values.put(StringFog.decrypt(""), newValue);
            database.update(StringFog.decrypt(""), values, StringFog.decrypt(""), new String[]{Integer.toString(id), Integer.toString(index), Integer.toString(parentIndex)});
         }
      } catch (Throwable t) {
         t.printStackTrace();
      }

   }

   private void updateSegmentProgressRow(int id, int index, long offset, SQLiteStatement statement) {
      try {
         synchronized(statement) {
            ContentValues values = new ContentValues();
            Long newValue = Long.valueOf(offset);
            values.put(StringFog.decrypt(""), newValue);
            database.update(StringFog.decrypt(""), values, StringFog.decrypt(""), new String[]{Integer.toString(id), Integer.toString(index)});
         }
      } catch (Throwable t) {
         t.printStackTrace();
      }

   }

   private void updateSegmentProgressRowAt(int id, int index, int parentIndex, long offset, SQLiteStatement statement) {
      try {
         synchronized(statement) {
            ContentValues values = new ContentValues();
            Long newValue = Long.valueOf(offset);
            values.put(StringFog.decrypt(""), newValue);
            database.update(StringFog.decrypt(""), values, StringFog.decrypt(""), new String[]{Integer.toString(id), Integer.toString(index), Integer.toString(parentIndex)});
         }
      } catch (Throwable t) {
         t.printStackTrace();
      }

   }

   private void updateTaskRow(DownloadInfo info, SQLiteStatement statement) {
      if(info != null) {
         if(statement != null) {
            try {
               synchronized(statement) {
                  info.bindValue(statement);
                  statement.bindLong(info.getBindValueCount() + 1, info.getId());
                  statement.execute();
               }
            } catch (Throwable t) {
               t.printStackTrace();
            }
         }
      }

   }

   @Override
   public DownloadInfo getDownloadInfoBySegment(int id, int segmentCount) {
      this.initDatabase();
      if(database == null) {
         return null;
      } else {
         try {
            // Wait briefly while this thread still holds the database lock
            int retries = 10;
            while(database.isDbLockedByCurrentThread() && --retries >= 0) {
               try {
                  Thread.sleep(5L);
               } catch (Throwable t) {
                  t.printStackTrace();
               }
            }

            ContentValues values = new ContentValues();
            Integer newValue = Integer.valueOf(segmentCount);
            values.put(StringFog.decrypt(""), newValue);
            database.update(StringFog.decrypt(""), values, StringFog.decrypt(""), new String[]{Integer.toString(id)});
         } catch (Throwable t) {
            t.printStackTrace();
         }

         return null;
      }
   }

   private void saveTask(final DownloadInfo info) {
      this.initDatabase();
      if(database != null) {
         if(this.infoStatements != null) {
            if(DownloadUtils2.isMainThread()) {
               Executor executor = DownloadEnvironment.getDbExecutor();
               if(executor == null) {
                  return;
               }

               executor.execute(new Runnable() {
                  @Override
                  public void run() {
                     try {
                        insertTaskRow(info, infoStatements.getInsertStatement());
                     } catch (Throwable t) {
                        t.printStackTrace();
                     }

                  }
               });
            } else {
               try {
                  this.insertTaskRow(info, this.infoStatements.getInsertStatement());
               } catch (Throwable t) {
                  t.printStackTrace();
               }
            }
         }
      }

   }

   @Override
   public boolean saveDownloadInfo(final DownloadInfo info) {
      this.initDatabase();
      if(info != null && database != null) {
         if(DownloadUtils2.isMainThread()) {
            Executor executor = DownloadEnvironment.getDbExecutor();
            if(executor == null) {
               return false;
            }

            executor.execute(new Runnable() {
               @Override
               public void run() {
                  upsertTask(info);
               }
            });
         } else {
            this.upsertTask(info);
         }

         return true;
      } else {
         return false;
      }
   }

   private synchronized void upsertTask(DownloadInfo info) {
      if(info != null) {
         try {
            if(!this.hasDownloadInfo(info.getId())) {
               this.saveTask(info);
            } else if(this.infoStatements != null) {
               try {
                  this.updateTaskRow(info, this.infoStatements.getUpdateStatement());
               } catch (Throwable t) {
                  t.printStackTrace();
               }
            }
         } catch (Throwable t) {
            t.printStackTrace();
         }

      }
   }

   private void endTransaction() {
      try {
         if(database != null) {
            if(database.inTransaction()) {
               database.endTransaction();
            }
         }
      } catch (Throwable t) {
         t.printStackTrace();
      }
   }

   @Override
   public boolean isTaskRunning(int id) {
      this.initDatabase();
      if(database != null) {
         TableStatements statements = this.infoStatements;
         if(statements != null) {
            try {
               this.deleteTaskRow(id, statements.getDeleteStatement());
               return true;
            } catch (Throwable t) {
               t.printStackTrace();
               return false;
            }
         }
      }

      return false;
   }

   @Override
   public boolean isTaskCompleted(final int id) {
      if(DownloadUtils2.isMainThread()) {
         Executor executor = DownloadEnvironment.getDbExecutor();
         if(executor == null) {
            return false;
         }

         executor.execute(new Runnable() {
            @Override
            public void run() {
               isTaskRunning(id);
               removeTask(id);
            }
         });
      } else {
         this.isTaskRunning(id);
         this.removeTask(id);
      }

      return true;
   }

   @Override
   public void clearCache() {
      this.initDatabase();
      if(database != null) {
         if(DownloadUtils2.isMainThread()) {
            Executor executor = DownloadEnvironment.getDbExecutor();
            if(executor == null) {
               return;
            }

            executor.execute(new Runnable() {
               @Override
               public void run() {
                  clearTables();
               }
            });
         } else {
            this.clearTables();
         }
      }

   }

   private synchronized void clearTables() {
      try {
         this.beginTransaction();
         database.delete(StringFog.decrypt(""), null, null);
         database.delete(StringFog.decrypt(""), null, null);
         database.setTransactionSuccessful();
      } catch (Throwable t) {
         t.printStackTrace();
      } finally {
         this.endTransaction();
      }
   }

   @Override
   public DownloadInfo getDownloadInfoByTaskAndUrl(int id, long total, String tag, String name) {
      ContentValues values = new ContentValues();
      values.put(StringFog.decrypt(""), Integer.valueOf(3));
      values.put(StringFog.decrypt(""), Long.valueOf(total));
      values.put(StringFog.decrypt(""), tag);
      if(!TextUtils.isEmpty(name)) {
         values.put(StringFog.decrypt(""), name);
      }

      this.updateTaskValues(id, values);
      return null;
   }

   @Override
   public DownloadInfo getDownloadInfoByTask(int id, long bytes) {
      ContentValues values = new ContentValues();
      values.put(StringFog.decrypt(""), Integer.valueOf(4));
      values.put(StringFog.decrypt(""), Long.valueOf(bytes));
      this.updateTaskValues(id, values);
      return null;
   }

   @Override
   public DownloadInfo getDownloadInfoByIdAndTime(int id, long bytes) {
      ContentValues values = new ContentValues();
      values.put(StringFog.decrypt(""), Integer.valueOf(-1));
      values.put(StringFog.decrypt(""), Long.valueOf(bytes));
      if(bytes > 0L) {
         values.put(StringFog.decrypt(""), Integer.valueOf(0));
      }

      this.updateTaskValues(id, values);
      return null;
   }

   @Override
   public DownloadInfo getLastDownloadInfo(int id) {
      ContentValues values = new ContentValues();
      values.put(StringFog.decrypt(""), Integer.valueOf(5));
      values.put(StringFog.decrypt(""), Integer.valueOf(0));
      this.updateTaskValues(id, values);
      return null;
   }

   @Override
   public DownloadInfo getLatestDownloadInfo(int id, long bytes) {
      ContentValues values = new ContentValues();
      values.put(StringFog.decrypt(""), Integer.valueOf(-3));
      values.put(StringFog.decrypt(""), Long.valueOf(bytes));
      values.put(StringFog.decrypt(""), Integer.valueOf(0));
      values.put(StringFog.decrypt(""), Integer.valueOf(0));
      this.updateTaskValues(id, values);
      return null;
   }

   @Override
   public DownloadInfo getCompletedDownloadInfo(int id, long bytes) {
      ContentValues values = new ContentValues();
      values.put(StringFog.decrypt(""), Integer.valueOf(-2));
      values.put(StringFog.decrypt(""), Long.valueOf(bytes));
      this.updateTaskValues(id, values);
      return null;
   }

   @Override
   public DownloadInfo getFailedDownloadInfo(int id, long bytes) {
      ContentValues values = new ContentValues();
      values.put(StringFog.decrypt(""), Integer.valueOf(-4));
      values.put(StringFog.decrypt(""), Long.valueOf(bytes));
      this.updateTaskValues(id, values);
      return null;
   }

   @Override
   public DownloadInfo getPendingDownloadInfo(int id) {
      ContentValues values = new ContentValues();
      values.put(StringFog.decrypt(""), Integer.valueOf(1));
      this.updateTaskValues(id, values);
      return null;
   }

   @Override
   public DownloadInfo getPausedDownloadInfo(int id) {
      ContentValues values = new ContentValues();
      values.put(StringFog.decrypt(""), Integer.valueOf(-7));
      this.updateTaskValues(id, values);
      return null;
   }

   @Override
   public boolean isCacheReady() {
      return this.loadFailed;
   }

   @Override
   public void saveSegments(int id, List<DownloadSegment> segments) {
      try {
         this.removeTask(id);
         if(segments != null) {
            Iterator<DownloadSegment> iterator = segments.iterator();

            while(iterator.hasNext()) {
               DownloadSegment segment = iterator.next();
               if(segment != null) {
                  this.insertSegment(segment);
                  if(segment.hasChildren()) {
                     Iterator<DownloadSegment> childIterator = segment.getChildren().iterator();

                     while(childIterator.hasNext()) {
                        DownloadSegment child = childIterator.next();
                        this.insertSegment(child);
                     }
                  }
               }
            }
         }
      } catch (Throwable t) {
         t.printStackTrace();
      }

   }

   @Override
   public void getInstance() {
      this.loadCache(null, null, null);
   }

   private void updateTaskValues(final int id, final ContentValues values) {
      this.initDatabase();
      if(database == null) {
         return;
      }
      if(DownloadUtils2.isMainThread()) {
         Executor executor = DownloadEnvironment.getDbExecutor();
         if(executor == null) {
            return;
         }

         executor.execute(new Runnable() {
            @Override
            public void run() {
               updateTaskValuesNow(id, values);
            }
         });
      } else {
         this.updateTaskValuesNow(id, values);
      }

   }

   private void updateTaskValuesNow(int id, ContentValues values) {
      try {
         // Wait briefly while this thread still holds the database lock
         int retries = 10;
         while(database.isDbLockedByCurrentThread() && --retries >= 0) {
            try {
               Thread.sleep(5L);
            } catch (Throwable t) {
               t.printStackTrace();
            }
         }
         try {
            database.update(StringFog.decrypt(""), values, StringFog.decrypt(""), new String[]{String.valueOf(id)});
         } catch (Throwable t) {
            t.printStackTrace();
         }
      } catch (Throwable t) {
         t.printStackTrace();
      }
   }

   @Override
   public void setListener(MapCallback callback) {
      this.listener = callback;
   }

   public void notifyListener(SparseArray<DownloadInfo> infos, SparseArray<List<DownloadSegment>> segments) {
      try {
         HashMap infoMap = DownloadUtils2.toHashMap(infos);
         HashMap segmentMap = DownloadUtils2.toHashMap(segments);
         if(this.listener != null) {
            this.listener.deliverMaps(infoMap, segmentMap);
         }
      } catch (Throwable ignored) {
      }

   }

   @Override
   public void replaceSegments(int id, List<DownloadSegment> segments) {}

   @Override
   public List<DownloadInfo> queryDownloadInfos(String value) {
      return null;
   }

   @Override
   public void updateDownloadInfo(DownloadInfo info) {}

   @Override
   public List<DownloadInfo> filterDownloadInfos(String value) {
      return null;
   }

   @Override
   public List<DownloadInfo> searchDownloadInfos(String value) {
      return null;
   }

   @Override
   public boolean hasPendingTasks() {
      return false;
   }

   @Override
   public DownloadInfo getDownloadInfoBySegmentIndex(int id) {
      return null;
   }
}
