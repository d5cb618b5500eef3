package cn.jiguang.ag;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.at.StringCipher;
import cn.jiguang.option.Option;
import cn.jiguang.option.SpHelper;
import cn.jiguang.util.DateFormats;
import cn.jiguang.util.FileUtils;
import cn.jiguang.util.JsonHelper;
import cn.jiguang.util.NetUtils2;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class a {

    private Map<String, Set<String>> b_3 = new HashMap<String, Set<String>>();
    private long a_4;
    private static volatile a c_3;
    private static final Object d_3 = new Object();

    private a() {
    }

    public static a a() {
        if (c_3 == null) {
            synchronized (d_3) {
                if (c_3 == null) {
                    c_3 = new a();
                }
            }
        }
        return c_3;
    }

    /**
     * 查询规则缓存表
     *
     * @param platforms 平台列表
     * @return 各平台归一化后对应字段集合的交集；任一平台无规则或交集为空时返回默认规则
     */
    public final Set<String> b(Set<String> platforms) {
        Set<String> lastResult = null;
        do {
            if (platforms == null || platforms.isEmpty()) {
                break;
            }
            for (String platform : platforms) {
                platform = a(platform);
                Set<String> fieldSet = b_3.get(platform);
                if (fieldSet == null || fieldSet.isEmpty()) {
                    lastResult = null;
                    break;
                }
                if (lastResult == null) {
                    // 复制一份，避免求交集时改动缓存中的集合
                    lastResult = new LinkedHashSet<String>(fieldSet);
                    continue;
                }
                lastResult.retainAll(fieldSet);
                if (lastResult.isEmpty()) {
                    break;
                }
            }
            if (lastResult != null && !lastResult.isEmpty()) {
                return lastResult;
            }
        } while (false);

        return b_3.get(StringFog.decrypt(""));
    }

    /**
     * 所有平台归一化后的键一致时返回该键，否则返回默认键
     *
     * @param platforms 平台列表
     * @return String 归一化后的键
     */
    public final String a(Set<String> platforms) {
        try {
            if (platforms == null || platforms.isEmpty()) {
                return StringFog.decrypt("");
            }
            String key = null;
            for (String str : platforms) {
                String value = a(str);
                if (key == null) {
                    key = value;
                    continue;
                }
                if (!key.equals(value)) {
                    cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""),
                            StringFog.decrypt(""));
                    return StringFog.decrypt("");
                }
            }
            return key;
        } catch (Throwable e) {
            return StringFog.decrypt("");
        }
    }

    /**
     * 键值归一化
     *
     * @param src 原始键
     * @return 归一化后的键；无法识别时返回默认键
     */
    private String a(String src) {
        if (TextUtils.isEmpty(src)) {
            return StringFog.decrypt("");
        }
        if (src.equals(StringFog.decrypt(""))
                || src.equals(StringFog.decrypt(""))
                || src.equals(StringFog.decrypt(""))
                || src.equals(StringFog.decrypt(""))
                || src.equals(StringFog.decrypt(""))) {
            return StringFog.decrypt("");
        }
        if (src.equals(StringFog.decrypt(""))
                || src.equals(StringFog.decrypt(""))
                || src.equals(StringFog.decrypt(""))) {
            return StringFog.decrypt("");
        }
        if (src.equals(StringFog.decrypt(""))
                || src.equals(StringFog.decrypt(""))
                || src.equals(StringFog.decrypt(""))) {
            return StringFog.decrypt("");
        }
        if (!src.equals(StringFog.decrypt("")) && b_3.containsKey(src)) {
            return src;
        }
        return StringFog.decrypt("");
    }

    /**
     * 解析规则映射，仅在结果非空时替换缓存
     *
     * @param datas 键到字段数组的映射
     */
    private void a(JSONObject datas) {
        do {
            if (datas == null || datas.length() == 0) {
                break;
            }
            try {
                Map<String, Set<String>> tmpRules = new HashMap<String, Set<String>>();
                for (Iterator it = datas.keys(); it.hasNext(); ) {
                    String platform = (String) it.next();
                    JSONArray jsonObject = datas.optJSONArray(platform);
                    Set<String> fieldSet = new LinkedHashSet<String>();
                    if (jsonObject != null) {
                        for (int i = 0; i < jsonObject.length(); i++) {
                            fieldSet.add(jsonObject.getString(i));
                        }
                    }
                    tmpRules.put(platform, fieldSet);
                }
                if (!tmpRules.isEmpty()) {
                    this.b_3 = tmpRules;
                    return;
                }
            } catch (JSONException e) {
            }
        } while (false);
    }

    /**
     * 读取本地保存的规则，更新时间变化时重新解析
     *
     * @return 自身
     */
    public final a a(Context context) {
        try {
            long updatetime = SpHelper.getValue(context, Option.defaultZeroLongU());
            if (a_4 != 0 && a_4 == updatetime) {
                return this;
            }
            a_4 = updatetime;
            String rules = SpHelper.getValue(context, Option.defaultEmptyValueS());
            if (!TextUtils.isEmpty(rules)) {
                try {
                    JSONObject tmpRules = new JSONObject(rules);
                    a(tmpRules);
                } catch (JSONException e) {
                }
            }
        } catch (Throwable e) {
        }
        return this;
    }

    /**
     * 保存下发的配置并更新规则缓存
     *
     * @param json 下发的配置
     */
    public final void a(Context cx, JSONObject json) {
        JSONArray platforms = json.optJSONArray(StringFog.decrypt(""));
        long ttl = 3600000L;
        try {
            long time = json.getLong(StringFog.decrypt(""));
            if (time >= 0) {
                ttl = time;
            }
        } catch (JSONException e) {
        }
        JSONObject rules = json.optJSONObject(StringFog.decrypt(""));

        SpHelper.save(cx, Option.defaultEmptyValueT().setValue(platforms.toString()),
                Option.defaultOneHourLong().setValue(ttl * 1000), Option.defaultZeroLongU().setValue(System.currentTimeMillis()),
                Option.defaultEmptyValueS().setValue(rules != null ? rules.toString() : ""));
        a(rules);
    }

    /**
     * 刷新本地缓存，过期时请求更新
     *
     * @return 自身
     */
    public final a b(Context cx) {
        try {
            long now = System.currentTimeMillis();
            a(cx);
            long ttl = SpHelper.getValue(cx, Option.defaultOneHourLong());
            if (ttl < 0) {
                ttl = 1000 * 60 * 60;
            } else if (ttl < 1000 * 60) {
                ttl = 1000 * 60;
            }
            if (ttl > 1000 * 60 * 60 * 24 * 7) {
                ttl = 1000 * 60 * 60 * 24 * 7;
            }
            SimpleDateFormat sdf = DateFormats.getFormat(StringFog.decrypt(""));
            cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt(""))
                    .append(sdf.format(new Date(a_4))).append(StringFog.decrypt("")).append(sdf.format(new Date(now)))
                    .append(StringFog.decrypt("")).append(ttl / 1000).toString());
            if (a_4 == 0 || a_4 + ttl < now) {
                cn.jiguang.logging.Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                i.a(cx, b_3 == null || b_3.isEmpty());
            }
        } catch (Throwable e) {
            cn.jiguang.logging.Logger2.warn(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt(""))
                    .append(e).toString());
        }
        return this;
    }
}
