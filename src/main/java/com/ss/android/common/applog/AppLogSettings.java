package com.ss.android.common.applog;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.prefs.SharedPrefsCompat;
import com.bytedance.common.utility.thread.BackgroundThread;
import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class AppLogSettings {

    public static boolean enabled = true;

	private static AppLogSettings instance;
	
	private String deviceIdValue = "";
	private String installId = "";

    private long apkModifiedTime = -1;
    private int versionCode = -1;
    private long cacheFileTime = -1;
	private boolean sendEnabled = false;
	
	private boolean pendingFlag = false;
	private WeakReference<Context> contextRef;
	
	AtomicBoolean requesting = new AtomicBoolean(false);
	
	private AppLogSettings(Context context) {
		contextRef = new WeakReference<Context>(context.getApplicationContext());
	}
	
	public static AppLogSettings inst(Context context) {
		if (instance == null) {
			synchronized (AppLogSettings.class) {
				if (instance == null) {
					instance = new AppLogSettings(context);
				}
			}
		}
		return instance;
	}
	
	public void fromJson(JSONObject ob) {
		if (ob == null) {
			return;
		}
		try {
			deviceIdValue = ob.optString(StringFog.decrypt(""), "");
			installId = ob.optString(StringFog.decrypt(""), "");
            apkModifiedTime = ob.optLong(StringFog.decrypt(""), -1);
            versionCode = ob.optInt(StringFog.decrypt(""), -1);
            cacheFileTime = ob.optLong(StringFog.decrypt(""), -1);
		} catch (Exception e) {
			//ignore
		}
	}

	public JSONObject toJson() {		
		if (StringUtils.isEmpty(deviceIdValue) 
				&& StringUtils.isEmpty(installId)				
				&& apkModifiedTime == -1
				&& versionCode == -1
				&& cacheFileTime == -1
				) {
			return null;
		}
		
		JSONObject object = new JSONObject();
		try {	
			//device info			
			if (!StringUtils.isEmpty(deviceIdValue)) {
				object.put(StringFog.decrypt(""), deviceIdValue);
			}
			if (!StringUtils.isEmpty(installId)) {
				object.put(StringFog.decrypt(""), installId);
			}

            if (apkModifiedTime != -1) {
                object.put(StringFog.decrypt(""), apkModifiedTime);
            }
            if (versionCode != -1) {
                object.put(StringFog.decrypt(""), versionCode);
            }
            if (cacheFileTime != -1) {
                object.put(StringFog.decrypt(""), cacheFileTime);
            }
		} catch (Exception e) {
			//ignore
		}
		
		return object;
	}
	public JSONObject toInstallIdJson() {
		if (StringUtils.isEmpty(installId)) {
			return null;
		}
		JSONObject object = new JSONObject();
		try {	
			//device info			
			if (!StringUtils.isEmpty(installId)) {
				object.put(StringFog.decrypt(""), installId);
			}
		} catch (Exception e) {
			//ignore
		}		
		return object;
	}
	
	public boolean isSendEnabled() {
		return sendEnabled;
	}

	public void setSendEnabled(boolean sendEnabled) {
		this.sendEnabled = sendEnabled;
		save();
	}

	public boolean isPendingFlag() {
		return pendingFlag;
	}
	public void setPendingFlag(boolean pendingFlag) {
		this.pendingFlag = pendingFlag;
	}

    public boolean hasFileTimes() {
        return apkModifiedTime != -1 && cacheFileTime != -1;
    }
    public void requestRemote() {
    	if (contextRef.get() == null) return;
    	
    	if (!requesting.compareAndSet(false, true)) {
    		return;
    	}
    	
    	ConfigFetchTask r = new ConfigFetchTask(this);
    	BackgroundThread bw = new BackgroundThread(r, StringFog.decrypt(""), true);
    	bw.launch();
    }
	void checkInstallId() {
		if (Logger.debug()) {
    		Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
    	}
		if(!StringUtils.isEmpty(installId)){
			return;
		}
		if (Logger.debug()) {
    		Logger.d(StringFog.decrypt(""), StringFog.decrypt("")+installId);
    	}
		
	}
    void readApkInfo() {

        if (Logger.debug()) {
            Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
        }

        if (contextRef.get() == null) return;

        String path = null;
        try {
            path = contextRef.get().getPackageManager().getApplicationInfo(contextRef.get().getPackageName(), 0).publicSourceDir;
            apkModifiedTime = getFileModifiedTime(path) / 1000;

            if (Logger.debug()) {
                Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + apkModifiedTime);
            }
        } catch (Exception e) {
        }

        if (path == null) {
            return;
        }

        try {
            path = path.trim();
            Pattern p = Pattern.compile(StringFog.decrypt(""));
            Matcher m = p.matcher(path);
            if (m.find()) {
                versionCode = Integer.parseInt(m.group(2));
            } else {
                versionCode = -1;
            }

            if (Logger.debug()) {
                Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + versionCode);
            }
        } catch (Exception e) {
        }
    }
    void readCacheFileTime(){

        if (Logger.debug()) {
            Logger.d(StringFog.decrypt(""), StringFog.decrypt(""));
        }

        try {
            File dir = new File(StringFog.decrypt(""));
            if (dir.isDirectory()) {

                File[] files = dir.listFiles();
                List<Long> modified = new ArrayList<Long>();

                int fileCount = 5;
                int i = 0;
                for (File f : files) {
                    if (f.exists() && i < fileCount) {
                        modified.add(f.lastModified() / 1000);
                        i++;
                    }
                }

                // median of the collected modification times, in seconds
                Collections.sort(modified);
                cacheFileTime = modified.get(modified.size()/2);

                if (Logger.debug()) {
                    Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + cacheFileTime);
                }
            }
        } catch (Exception e) {
            //ignore
        }
    }

	private static long getFileModifiedTime(String path) {
		if (StringUtils.isEmpty(path)) {
			return -1;
		}
        try {
			File file = new File(path);
			return file.exists() ? file.lastModified(): -1;
        } catch (Exception e) {
        }
        return -1;
	}
	 
	public void save() {
		if (contextRef.get() == null) return;
		
		Context context = contextRef.get();
		AppLogSettings Inst = AppLogSettings.inst(context);
		
		JSONObject object = Inst.toJson();
		if (object != null) {
			try {
            	if (Logger.debug()) {
            		Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + object);
            	}
            	synchronized (StringFog.decrypt("")) {
            		object.put(StringFog.decrypt(""), sendEnabled);
            		SharedPreferences.Editor editor = context.getSharedPreferences(StringFog.decrypt(""), Context.MODE_PRIVATE).edit();
                	editor.putString(StringFog.decrypt(""), object.toString());
                	SharedPrefsCompat.persist(editor);
            	}
            	
			} catch (Exception e) {
				// ignora
			}
		}
	}
	
	public void restore() {
		if (contextRef.get() == null) return;
		
		Context context = contextRef.get();
		try {
			synchronized (StringFog.decrypt("")) {
				String dataStr = context.getSharedPreferences(StringFog.decrypt(""), Context.MODE_PRIVATE)
						.getString(StringFog.decrypt(""), "");
				JSONObject data = new JSONObject(dataStr);
				AppLogSettings.inst(context).fromJson(data);
				if (Logger.debug()) {
					Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + data);
				}
				sendEnabled = data.optBoolean(StringFog.decrypt(""), false);
			}
		} catch (Exception e) {
		}
	}
}
