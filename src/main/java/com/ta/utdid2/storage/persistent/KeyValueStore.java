package com.ta.utdid2.storage.persistent;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.ta.utdid2.b.a.StringUtils2;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

/**
 * 封装了SharedPreferences的实现。实现同时存储在内置存储和外置存储。
 */
public class KeyValueStore {
    /**
     * The preferences are the internal copy and the PrefsStore is the mirror on external storage.
     * Both hold the same keys plus a commit-time key and a creation-time key.
     */
    private SharedPreferences mPrefs = null;
    private PrefsStore mExternalStore = null;
    private SharedPreferences.Editor mEditor = null;

    private PrefsStore.Editor mExternalEditor = null;
    private Context mContext = null;
    private String mName = "";
    private String mDirName = "";
    private boolean mSync = false;
    private FileStore mFileStore = null;
    private boolean mUseMaxTime = false;
    private boolean mExternalMounted = false;
    private boolean mExternalWritable = false;

    /**
     * 参数useMaxTime用来切换数据的同步方式： 当为true，则比对两个文件记录的创建时间，然后把时间较早（非零）的内容覆盖到另一方！
     * 当为false，则比对两个文件的最后提交时间，然后把时间较大的内容覆盖到时间较小的！
     */
    public KeyValueStore(Context context, String dirName, String name, boolean sync, boolean useMaxTime) {
        // When useMaxTime is true the stores are synced by creation time; otherwise they are
        // synced by last commit time.
        this.mSync = sync;
        this.mUseMaxTime = useMaxTime;
        this.mName = name;
        this.mDirName = dirName;
        this.mContext = context;
        long prefsTime = 0;
        long externalStoreTime = 0;
        if (this.mContext != null) {
            this.mPrefs = this.mContext.getSharedPreferences(name, Context.MODE_PRIVATE);
            prefsTime = this.mPrefs.getLong(StringFog.decrypt("TQ=="), 0);
        }
        String state = null;
        try{
            state = android.os.Environment.getExternalStorageState();
        }catch (Exception e){
            e.printStackTrace();
        }
        // An empty or failing storage state is treated as unmounted, so only the preferences are
        // used.
        if(StringUtils2.isEmpty(state)){
            mExternalWritable = false;
            mExternalMounted = false;
        }else {
            if (state.equals(StringFog.decrypt("VA5NCEBQAQ=="))) { // 表示可写
                mExternalWritable = true;
                mExternalMounted = true;
            } else if (state.equals(StringFog.decrypt("VA5NCEBQAWcUXg=="))) {//表示只读
                mExternalMounted = true;
                mExternalWritable = false;
            } else {//表示无法读也无法写
                mExternalWritable = false;
                mExternalMounted = false;
            }
        }

        // The external copy is only used with a Context and a non-empty directory name. A
        // read-only mount still opens it for reading.
        if ((mExternalMounted || mExternalWritable) && this.mContext != null
                && !StringUtils2.isEmpty(dirName)) {
            this.mFileStore = openExternalStore(dirName);
            if (this.mFileStore != null) {
                try {
                    this.mExternalStore = this.mFileStore.open(name,
                            Context.MODE_PRIVATE);
                    externalStoreTime = this.mExternalStore.getLong(
                            StringFog.decrypt("TQ=="), 0);
                    if (!useMaxTime) {
                        // 采用最后提交时间作为同步比对依据，时间较大的覆盖较小的。若大小相同也存储sd卡
                        if (prefsTime > externalStoreTime) {
                            copyPrefsToStore(this.mPrefs,
                                    this.mExternalStore);
                            // Reopens the external store after copying so that later reads see the
                            // freshly committed contents.
                            this.mExternalStore = this.mFileStore.open(name,
                                    Context.MODE_PRIVATE);
                        } else {
                            if (prefsTime < externalStoreTime) {
                                copyStoreToPrefs(this.mExternalStore,
                                        this.mPrefs);
                                // Fetches the preferences again after the copy so that this
                                // instance reads the replaced contents.
                                this.mPrefs = mContext.getSharedPreferences(
                                        name, Context.MODE_PRIVATE);
                            } else {
                                if (prefsTime == externalStoreTime) {
                                    copyPrefsToStore(this.mPrefs,
                                            this.mExternalStore);
                                    this.mExternalStore = this.mFileStore.open(
                                            name, Context.MODE_PRIVATE);
                                }
                            }
                        }
                    } else {
                        // 采用创建时间作为同步比对依据，时间较早（非零）的覆盖另一方
                        prefsTime = this.mPrefs.getLong(
                                StringFog.decrypt("TVM="), 0);
                        externalStoreTime = this.mExternalStore.getLong(
                                StringFog.decrypt("TVM="),
                                0);
                        // In creation-time mode the earlier non-zero time wins. For example,
                        // prefs=1000 and external=2000 copies prefs to the external store. A zero
                        // time means never stamped, so the side that has a time wins, as in the
                        // two branches below.
                        if ((prefsTime < externalStoreTime)
                                && (prefsTime > 0)) {
                            copyPrefsToStore(this.mPrefs,
                                    this.mExternalStore);
                            this.mExternalStore = this.mFileStore.open(name,
                                    Context.MODE_PRIVATE);
                        } else {
                            if (prefsTime > externalStoreTime
                                    && (externalStoreTime > 0)) {
                                copyStoreToPrefs(this.mExternalStore,
                                        this.mPrefs);
                                this.mPrefs = mContext.getSharedPreferences(
                                        name, Context.MODE_PRIVATE);
                            } else if ((prefsTime == 0)
                                    && (externalStoreTime > 0)) {
                                copyStoreToPrefs(this.mExternalStore,
                                        this.mPrefs);
                                this.mPrefs = mContext.getSharedPreferences(
                                        name, Context.MODE_PRIVATE);
                            } else if ((externalStoreTime == 0)
                                    && (prefsTime > 0)) {
                                copyPrefsToStore(this.mPrefs,
                                        this.mExternalStore);
                                this.mExternalStore = this.mFileStore.open(name,
                                        Context.MODE_PRIVATE);
                            } else {
                                if (prefsTime == externalStoreTime) {
                                    copyPrefsToStore(this.mPrefs,
                                            this.mExternalStore);
                                    this.mExternalStore = this.mFileStore.open(
                                            name, Context.MODE_PRIVATE);
                                }
                            }
                        }
                    }
                } catch (Exception localException) {
                }

            }
        }
        // Returns when both stores hold the same non-zero time, so nothing needs stamping. Zero on
        // both sides means neither store has ever been written or stamped.
        if ((prefsTime == externalStoreTime)
                && ((prefsTime != 0) || (externalStoreTime != 0))) {
            return;
        }
        long now = System.currentTimeMillis();
        // Returns when creation times are compared and either side already has one, so an existing
        // creation time is never overwritten. Without creation-time mode, this check never
        // returns, and both stores are stamped with the current time whenever line 149 did not
        // return.
        if ((this.mUseMaxTime)
                && ((!this.mUseMaxTime)
                || (prefsTime != 0)
                || (externalStoreTime != 0))) {
            return;
        }
        if (this.mPrefs != null) {
            SharedPreferences.Editor localEditor = this.mPrefs.edit();
            localEditor.putLong(StringFog.decrypt("TVM="),
                    now);
            localEditor.commit();
        }
        try {
            if (this.mExternalStore != null) {
                PrefsStore.Editor localEditor = this.mExternalStore.edit();
                localEditor.putLong(StringFog.decrypt("TVM="),
                        now);
                localEditor.commit();
            }
        } catch (Exception localException) {
        }
    }

    private FileStore openExternalStore(String dirName) {
        File localFile = getExternalDir(dirName);
        if (localFile != null) {
            // Assigns the field as well as returning it, so commit() later reopens from the same
            // FileStore.
            this.mFileStore = new FileStore(localFile.getAbsolutePath());
            return this.mFileStore;
        } else {
            return null;
        }
    }

    private File getExternalDir(String dirName) {
        File file = Environment.getExternalStorageDirectory();
        if (file != null) {
            // Builds the directory path under the external storage root from the root path, the
            // file separator and dirName. It creates the directory when it is missing, and the
            // result of mkdirs is not checked.
            File localFile = new File(String.format(StringFog.decrypt("HBIdFRFG"),
                    file.getAbsolutePath(),
                    File.separator, dirName));
            if (!localFile.exists()) {
                localFile.mkdirs();
            }
            return localFile;
        }
        return null;
    }

    /**
     * Replaces the whole external store with the preferences. Values of types other than String,
     * Integer, Long, Float and Boolean are dropped, so string sets are not carried over.
     */
    private void copyPrefsToStore(SharedPreferences localSharedPreferences,
                                  PrefsStore localPrefsStore) {
        if ((localSharedPreferences != null) && (localPrefsStore != null)) {
            PrefsStore.Editor localObject = localPrefsStore.edit();
            if (localObject != null) {
                localObject.clear();
                Iterator localIterator = localSharedPreferences.getAll()
                        .entrySet().iterator();
                while (localIterator.hasNext()) {
                    Map.Entry localEntry = (Map.Entry) localIterator.next();
                    String str = (String) localEntry.getKey();
                    Object localObject2 = localEntry.getValue();
                    if ((localObject2 instanceof String)) {
                        localObject
                                .putString(str, (String) localObject2);
                    } else if ((localObject2 instanceof Integer)) {
                        localObject.putInt(str,
                                ((Integer) localObject2)
                                        .intValue());
                    } else if ((localObject2 instanceof Long)) {
                        localObject.putLong(str,
                                ((Long) localObject2)
                                        .longValue());
                    } else if ((localObject2 instanceof Float)) {
                        localObject.putFloat(str,
                                ((Float) localObject2)
                                        .floatValue());
                    } else if ((localObject2 instanceof Boolean)) {
                        localObject
                                .putBoolean(
                                        str,
                                        ((Boolean) localObject2)
                                                .booleanValue());
                    }
                }
                localObject.commit();
            }
        }
    }

    /**
     * This is the reverse of copyPrefsToStore. It clears the preferences first, so keys missing
     * from the external store are lost.
     */
    private void copyStoreToPrefs(PrefsStore localPrefsStore,
                                  SharedPreferences localSharedPreferences) {
        if ((localPrefsStore != null) && (localSharedPreferences != null)) {
            SharedPreferences.Editor localObject = localSharedPreferences.edit();

            if (localObject != null) {
                localObject.clear();
                Iterator localIterator = localPrefsStore.getAll().entrySet()
                        .iterator();
                while (localIterator.hasNext()) {
                    Map.Entry localEntry = (Map.Entry) localIterator.next();
                    String str = (String) localEntry.getKey();
                    Object localObject2 = localEntry.getValue();
                    if ((localObject2 instanceof String)) {
                        localObject
                                .putString(str, (String) localObject2);
                    } else if ((localObject2 instanceof Integer)) {
                        localObject.putInt(str,
                                (Integer) localObject2);
                    } else if ((localObject2 instanceof Long)) {
                        localObject.putLong(str,
                                (Long) localObject2);
                    } else if ((localObject2 instanceof Float)) {
                        localObject.putFloat(str,
                                (Float) localObject2);
                    } else if ((localObject2 instanceof Boolean)) {
                        localObject.putBoolean(str,
                                (Boolean) localObject2);
                    }
                }
                localObject.commit();
            }
        }
    }

    /**
     * If the flush fails, commit() is called. That can open and resync the external store when it
     * is missing, so every edit or read may trigger a full commit.
     */
    private boolean flushExternal() {
        if (this.mExternalStore != null) {
            boolean result = this.mExternalStore.flush();
            if (!result) {
                commit();
            }
            return result;
        }
        return false;
    }

    private void prepareEditors() {
        if ((this.mEditor == null) && (this.mPrefs != null)) {
            this.mEditor = this.mPrefs.edit();
        }
        // The external editor is only created while storage was writable at construction time.
        if ((this.mExternalWritable) && (this.mExternalEditor == null)
                && (this.mExternalStore != null)) {
            this.mExternalEditor = this.mExternalStore.edit();
        }
        flushExternal();
    }

    public void putString(String key, String value) {
        // Empty keys are ignored. The commit-time key is reserved, so callers cannot overwrite or
        // remove it.
        if (StringUtils2.isEmpty(key)
                || key.equals(StringFog.decrypt("TQ=="))) {
            return;
        }
        prepareEditors();
        if (this.mEditor != null) {
            this.mEditor.putString(key, value);
        }
        if (this.mExternalEditor != null) {
            this.mExternalEditor.putString(key, value);
        }
    }

    public void remove(String key) {
        if (StringUtils2.isEmpty(key)
                || key.equals(StringFog.decrypt("TQ=="))) {
            return;
        }
        prepareEditors();
        if (this.mEditor != null) {
            this.mEditor.remove(key);
        }
        if (this.mExternalEditor != null) {
            this.mExternalEditor.remove(key);
        }
    }

    /**
     * Stamps the commit time only in commit-time mode. In creation-time mode the time stays as set
     * at construction.
     */
    public boolean commit() {
        long now = System.currentTimeMillis();
        boolean result = true;
        if (this.mEditor != null) {
            if ((!this.mUseMaxTime) && (this.mPrefs != null)) {
                this.mEditor.putLong(
                        StringFog.decrypt("TQ=="), now);
            }
            // A failed commit of the preferences makes the result false but does not stop the
            // external write.
            result = this.mEditor.commit();
            if (!result) {
                result = false;
            }
        }
        if ((this.mPrefs != null) && (this.mContext != null)) {
            // Reloads the preferences so reads after the commit see the committed values.
            this.mPrefs = mContext.getSharedPreferences(this.mName,
                    Context.MODE_PRIVATE);
        }
        String status = null;
        try{
            status = android.os.Environment.getExternalStorageState();
        }catch (Exception e){
            e.printStackTrace();
        }
        if (!StringUtils2.isEmpty(status)) {
            if (status.equals(StringFog.decrypt("VA5NCEBQAQ=="))) {
                // The external store can appear after construction, for example when storage is
                // mounted later. It is opened and synced here, using the same direction rule as
                // the constructor's mode.
                if (this.mExternalStore == null) {
                    FileStore fileStore = openExternalStore(this.mDirName);
                    if (fileStore != null) {
                        this.mExternalStore = fileStore.open(this.mName,
                                Context.MODE_PRIVATE);
                        if (!this.mUseMaxTime) {
                            copyPrefsToStore(this.mPrefs,
                                    this.mExternalStore);
                        } else {
                            copyStoreToPrefs(this.mExternalStore,
                                    this.mPrefs);
                        }
                        // The new editor only receives later edits. Edits made before this commit
                        // reached the external store only through the copy above.
                        this.mExternalEditor = this.mExternalStore.edit();
                    }
                } else if ((this.mExternalEditor != null)
                        && (!this.mExternalEditor.commit())) {
                    result = false;
                }
            }
            if (status.equals(StringFog.decrypt("VA5NCEBQAQ=="))
                    || ((status
                    .equals(StringFog.decrypt("VA5NCEBQAWcUXg==")))
                    && (this.mExternalStore != null))) {
                try {
                    if (this.mFileStore != null) {
                        // Reopens the external store so that its in-memory view matches what was
                        // just written.
                        this.mExternalStore = this.mFileStore.open(
                                this.mName, Context.MODE_PRIVATE);
                    }
                } catch (Exception localException) {
                }
            }
        }
        return result;
    }

    public String getString(String key) {
        // Flushing first gives pending external changes a chance to be written before reading.
        flushExternal();
        String result = null;
        if (this.mPrefs != null) {
            // The preferences take precedence. An empty string there falls back to the external
            // store, so an empty value cannot be told apart from a missing one, and "" is returned
            // when neither store has a value.
            result = this.mPrefs.getString(key, "");
            if ((result != null) && (!StringUtils2.isEmpty(result))) {
                return result;
            }
        }
        if (this.mExternalStore != null) {
            return this.mExternalStore.getString(key, "");
        }
        return "";
    }
}
