package com.alibaba.sdk.android.httpdns.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.List;

class DbHelper extends SQLiteOpenHelper {

    private static final Object lock = new Object();

    DbHelper(Context context) {
        super(context, StringFog.decrypt(""), null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            db.execSQL(StringFog.decrypt(""));
            db.execSQL(StringFog.decrypt(""));
        } catch (Exception e) {
            // Do nothing
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion != newVersion) {
            try {
                db.beginTransaction();
                db.execSQL(StringFog.decrypt(""));
                db.execSQL(StringFog.decrypt(""));
                db.setTransactionSuccessful();
                db.endTransaction();
                onCreate(db);
            } catch (Exception e) {
                // Do nothing
            }
        }
    }

    private long insertIpRecord(SQLiteDatabase db, IpRecord ipRecord) {
        ContentValues values = new ContentValues();
        values.put(StringFog.decrypt(""), ipRecord.hostId);
        values.put(StringFog.decrypt(""), ipRecord.ip);
        values.put(StringFog.decrypt(""), ipRecord.value);

        try {
            return db.insert(StringFog.decrypt(""), null, values);
        } catch (Exception e) {
            return 0;
        }
    }

    private List<IpRecord> queryIpRecords(long hostId) {
        List<IpRecord> list = new ArrayList<IpRecord>();
        Cursor c = null;
        SQLiteDatabase db = null;

        StringBuilder sql = new StringBuilder();
        sql.append(StringFog.decrypt("")).append(StringFog.decrypt(""));
        sql.append(StringFog.decrypt("")).append(StringFog.decrypt(""));
        sql.append(StringFog.decrypt(""));

        try {
            db = this.getWritableDatabase();
            c = db.rawQuery(sql.toString(), new String[]{String.valueOf(hostId)});
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                do {
                    IpRecord ipRecord = new IpRecord();
                    ipRecord.id = c.getInt(c.getColumnIndex(StringFog.decrypt("")));
                    ipRecord.hostId = c.getInt(c.getColumnIndex(StringFog.decrypt("")));
                    ipRecord.ip = c.getString(c.getColumnIndex(StringFog.decrypt("")));
                    ipRecord.value = c.getString(c.getColumnIndex(StringFog.decrypt("")));
                    list.add(ipRecord);
                } while (c.moveToNext());
            }

        } catch (Exception e) {
            // Do nothing
        } finally {
            if (c != null) {
                c.close();
            }
            if (db != null) {
                db.close();
            }
        }
        return list;
    }

    private List<IpRecord> queryIpRecords(final HostRecord hostRecord) {
        return queryIpRecords(hostRecord.id);
    }

    private void deleteHostRecordById(long hostId) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            db.delete(StringFog.decrypt(""), StringFog.decrypt(""), new String[]{String.valueOf(hostId)});
        } catch (Exception e) {
            // Do nothing
        } finally {
            if (db != null) {
                db.close();
            }
        }

    }

    private void deleteIpRecord(final IpRecord ipRecord) {
        deleteIpRecordById(ipRecord.id);
    }

    private void deleteIpRecordById(long ipId) {
        SQLiteDatabase db = null;
        try {
            db = this.getWritableDatabase();
            db.delete(StringFog.decrypt(""), StringFog.decrypt(""), new String[]{String.valueOf(ipId)});
        } catch (Exception e) {
            // Do nothing
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    private void removeHostRecord(HostRecord hostRecord) {
        deleteHostRecordById(hostRecord.id);
    }

    long insertHostRecord(HostRecord hostRecord) {
        synchronized (lock)
        {
            //先删除本地残留的缓存三元组
            deleteHostRecord(hostRecord.ip, hostRecord.host);
            SQLiteDatabase db = null;
            ContentValues values = new ContentValues();
            long hostId = 0;

            try {
                db = this.getWritableDatabase();
                db.beginTransaction();
                values.put(StringFog.decrypt(""), hostRecord.host);
                values.put(StringFog.decrypt(""), hostRecord.ip);
                values.put(StringFog.decrypt(""), TimeUtils.formatTime(hostRecord.expireTime));
                hostId = db.insert(StringFog.decrypt(""), null, values);
                hostRecord.id = hostId;
                if (hostRecord.ipRecords != null) {
                    long ipId = 0;
                    for (IpRecord ipRecord : hostRecord.ipRecords) {
                        ipRecord.hostId = hostId;
                        ipId = this.insertIpRecord(db, ipRecord);
                        ipRecord.id = ipId;
                    }
                }
                db.setTransactionSuccessful();
                return hostId;
            } catch (Exception e) {
                return 0;
            } finally {
                if (db != null) {
                    db.endTransaction();
                    db.close();
                }
            }
        }
    }

    HostRecord queryHostRecord(String cip, String host) {
        synchronized (lock)
        {
            HostRecord hostRecord = null;
            Cursor c = null;
            SQLiteDatabase db = null;

            StringBuilder sql = new StringBuilder();
            sql.append(StringFog.decrypt("")).append(StringFog.decrypt(""));
            sql.append(StringFog.decrypt("")).append(StringFog.decrypt(""));
            sql.append(StringFog.decrypt(""));
            sql.append(StringFog.decrypt("")).append(StringFog.decrypt(""));
            sql.append(StringFog.decrypt(""));

            try {
                db = this.getReadableDatabase();
                c = db.rawQuery(sql.toString(), new String[]{cip, host});
                if (c != null && c.getCount() > 0) {
                    c.moveToFirst();
                    hostRecord = new HostRecord();
                    hostRecord.id = c.getInt(c.getColumnIndex(StringFog.decrypt("")));
                    hostRecord.host = c.getString(c.getColumnIndex(StringFog.decrypt("")));
                    hostRecord.ip = c.getString(c.getColumnIndex(StringFog.decrypt("")));
                    hostRecord.expireTime = TimeUtils.parseTime(c.getString(c.getColumnIndex(StringFog.decrypt(""))));
                    hostRecord.ipRecords = (ArrayList<IpRecord>) queryIpRecords(hostRecord);
                }
            } catch (Exception e) {
                // Do nothing
            } finally {
                if (c != null) {
                    c.close();
                }
                if (db != null) {
                    db.close();
                }
            }
            return hostRecord;
        }
    }

    List<HostRecord> queryAllHostRecords() {
        synchronized (lock)
        {
            List<HostRecord> list = new ArrayList<HostRecord>();
            Cursor c = null;
            SQLiteDatabase db = null;

            StringBuilder sql = new StringBuilder();
            sql.append(StringFog.decrypt("")).append(StringFog.decrypt(""));
            sql.append(StringFog.decrypt(""));

            try {
                db = this.getReadableDatabase();
                c = db.rawQuery(sql.toString(), null);
                if (c != null && c.getCount() > 0) {
                    c.moveToFirst();
                    do {
                        HostRecord hostRecord = new HostRecord();
                        hostRecord.id = c.getInt(c.getColumnIndex(StringFog.decrypt("")));
                        hostRecord.host = c.getString(c.getColumnIndex(StringFog.decrypt("")));
                        hostRecord.ip = c.getString(c.getColumnIndex(StringFog.decrypt("")));
                        hostRecord.expireTime = TimeUtils.parseTime(c.getString(c.getColumnIndex(StringFog.decrypt(""))));
                        hostRecord.ipRecords = (ArrayList<IpRecord>) queryIpRecords(hostRecord);
                        list.add(hostRecord);
                    } while (c.moveToNext());
                }
            } catch (Exception e) {
                // Do nothing
            } finally {
                if (c != null) {
                    c.close();
                }
                if (db != null) {
                    db.close();
                }
            }

            return list;
        }
    }

    void deleteHostRecord(String cip, String host) {
        synchronized (lock) {
            HostRecord hostRecord = queryHostRecord(cip, host);
            if (hostRecord != null) {
                removeHostRecord(hostRecord);
                if (hostRecord.ipRecords != null) {
                    for (IpRecord ipRecord : hostRecord.ipRecords) {
                        this.deleteIpRecord(ipRecord);
                    }
                }
            }
        }
    }
}
