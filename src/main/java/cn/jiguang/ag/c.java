package cn.jiguang.ag;

import android.text.TextUtils;

import cn.jiguang.at.StringCipher;
import cn.jiguang.option.Option;
import cn.jiguang.option.SpHelper;
import cn.jiguang.util.DateFormats;
import cn.jiguang.util.FileUtils;
import cn.jiguang.util.JsonHelper;
import cn.jiguang.util.NetUtils2;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class c {
    private File c;
    public JSONObject b;
    private JSONObject d;
    public long a;
    private boolean e_3;
    private boolean f;

    private c(File file, JSONObject json, JSONObject data, boolean hasExtra) {
        this.c = file;
        this.d = json;
        this.b = data;
        this.a = file.length();
        this.f = hasExtra;
        this.e_3 = hasExtra;
    }

    public static c a(File file, Set<String> set) {
        JSONObject object = a(file);
        if (object != null) {
            return new c(file, object, JsonHelper.pick(object, set), false);
        }
        FileUtils.deleteFile(file);
        return null;
    }

    public static c a(File file, JSONObject json) {
        JSONObject object = a(file);
        if (object != null) {
            return new c(file, object, json, true);
        }
        FileUtils.deleteFile(file);
        return null;
    }

    public static JSONObject a(File file) {
        try {
            String content = FileUtils.readString(file);
            if (!TextUtils.isEmpty(content)) {
                JSONObject jSONObject = new JSONObject(content);
                JSONArray optJSONArray = jSONObject.optJSONArray(StringFog.decrypt(""));
                if (optJSONArray != null && optJSONArray.length() > 0) {
                    return jSONObject;
                }
                return null;
            }
            return null;
        } catch (Throwable th) {
            return null;
        }
    }

    public final boolean a(c cacheFile, File file) {
        try {
            // entries are merged only while both files together stay within 40960 bytes
            if (cacheFile == null || this.a + cacheFile.a > 40960) {
                if (!file.exists()) {
                    file.mkdirs();
                }
                File target = new File(file, this.c.getName());
                if (this.f) {
                    JsonHelper.merge(this.d, this.b);
                }
                boolean moved = this.c.equals(target) ? false : true;
                if (this.e_3 || moved) {
                    FileUtils.writeString(target, this.d.toString());
                }
                if (moved) {
                    FileUtils.deleteFile(this.c);
                    return false;
                }
                return false;
            }
            JSONArray jSONArray = this.d.getJSONArray(StringFog.decrypt(""));
            JSONArray jSONArray2 = cacheFile.d.getJSONArray(StringFog.decrypt(""));
            for (int i = 0; i < jSONArray2.length(); i++) {
                jSONArray.put(jSONArray2.getJSONObject(i));
            }
            this.a += cacheFile.a;
            this.e_3 = true;
            FileUtils.deleteFile(cacheFile.c);
            return true;
        } catch (Throwable th) {
            return false;
        }
    }
}
