package cn.jpush.android.tagalias;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.cache.TagAliasCacheHelper;
import cn.jpush.android.helper.Logger;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class ActionDispatcher {

    private static volatile ActionDispatcher instance;
    private static final Object LOCK = new Object();

    private ConcurrentHashMap<Long, CallBackParams> callBackMap = new ConcurrentHashMap<>();


    private class CallBackParams {

        /**
         * 动作类型：1 标签，2 别名
         */
        public int action;
        /**
         * 请求类型
         */
        public int type;
        /**
         * 请求序列号
         */
        public long sequence;
        /**
         * 标签
         */
        public ArrayList<String> tags;
        /**
         * 别名
         */
        public String alias;

        /**
         * 标签别名个数限制
         */
        public int limit = -1;
        /**
         * 标签别名个数
         */
        public int count = -1;
        /**
         * 重试次数
         */
        public int retryCount = 0;
        public int initialized = 0;

        public CallBackParams(int action, int type, long sequence, ArrayList<String> tags,
                String alias) {
            super();
            this.action = action;
            this.type = type;
            this.sequence = sequence;
            this.tags = tags;
            if (action == 1 && this.tags == null) {
                this.tags = new ArrayList<String>();
            }
            this.alias = alias;
            this.initialized = 1;
        }

        @Override
        public String toString() {
            return StringFog.decrypt("") + action
            + StringFog.decrypt("") + type
            + StringFog.decrypt("") + sequence
            + StringFog.decrypt("") + tags
            + StringFog.decrypt("") + alias + '\''
            + StringFog.decrypt("") + limit
            + StringFog.decrypt("") + count
            + StringFog.decrypt("") + retryCount
                    + '}';
        }
    }


    public static ActionDispatcher getInstance() {
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new ActionDispatcher();
                }
            }
        }
        return instance;
    }

    public int mapErrorCode(int action, int code) {
        if (action == 0) {
            return code;
        }
        switch (code) {
            case 17:
                try {
                    return JPushInterface.ErrorCode.ERROR_CODE_ALIAS_LIMIT;
                } catch (Throwable e) {
                    return JPushInterface.ErrorCode.ERROR_CODE_INVALIDREQ;
                }
            case 100:
                return JPushInterface.ErrorCode.ERROR_CODE_SERVER_UNAVAILABLE;
            case 0:
                return code;
            case 1:
            case 2:
                return JPushInterface.ErrorCode.ERROR_CODE_TOO_BUSY;
            case 3:
                return JPushInterface.ErrorCode.ERROR_CODE_BLACKLIST;
            case 4:
                return JPushInterface.ErrorCode.ERROR_CODE_INVALIDUSER;
            case 5:
                return JPushInterface.ErrorCode.ERROR_CODE_INVALIDREQ;
            case 6:
                return JPushInterface.ErrorCode.ERROR_CODE_TOO_MANY_TAGS;
            case 7:
            case 8:
                return JPushInterface.ErrorCode.ERROR_CODE_GET_FAILED;
        }

        return code;

    }


    /**
     * 处理服务器返回结果，返回null表示不回调，等待下一次结果
     */
    public Intent handleResult(Context context, long s, int code, JSONObject json, Intent intent)
        throws Throwable {
        Logger.d(StringFog.decrypt(""),
                StringFog.decrypt("") + s
                + StringFog.decrypt("") + code
                + StringFog.decrypt("") + intent);
        CallBackParams params = callBackMap.get(s);
        Logger.d(StringFog.decrypt(""),
                StringFog.decrypt("") + params);
        callBackMap.remove(s);
        if (json == null) {
            Logger.w(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return intent;
        }

        if (params == null) {
            Logger.w(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return intent;
        }

        if (handleRetry(context, code, params)) {
            Logger.d(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return null;
        }

        switch (code) {
            case 100:
                long interval = json.optLong(StringFog.decrypt(""), -1L);
                Logger.ww(StringFog.decrypt(""),
                        StringFog.decrypt("") + interval
                        + StringFog.decrypt(""));
                if (interval > 0) {
                    TagAliasCacheHelper.cacheWaitingTime(context, interval);
                }
            default:
                int errorCode = mapErrorCode(params.action, code);
                intent.putExtra(StringFog.decrypt(""), errorCode);
                Logger.d(StringFog.decrypt(""),
                        StringFog.decrypt("") + errorCode);
                return intent;
            case 0:
                params.retryCount = 0;
                if (params.type == 5) {
                    params.limit = json.optInt(StringFog.decrypt(""), -1);
                    params.count = json.optInt(StringFog.decrypt(""), -1);
                    parseResponse(json, params);
                }
                if (canRetry(context, params)) {
                    params.count += 1;
                    Logger.d(StringFog.decrypt(""),
                            StringFog.decrypt("") + params.count
                            + StringFog.decrypt("") + params.limit);
                    if (checkSuspended(context, params.action, params.sequence)) {
                        return null;
                    }
                    if (sendRequest(context, params)) {
                        Logger.d(StringFog.decrypt(""),
                                StringFog.decrypt(""));
                        return null;
                    }
                }

                if (params.type == 5) {
                    if (params.action == 1) {
                        if (params.tags.size() > 0) {
                            intent.putStringArrayListExtra(StringFog.decrypt(""), params.tags);
                        }
                    } else if (params.action == 2) {
                        if (params.alias != null) {
                            intent.putExtra(StringFog.decrypt(""), params.alias);
                        }
                    }
                } else if (params.type == 6) {
                    if (params.action == 1) {
                        intent.putExtra(StringFog.decrypt(""),
                                json.optBoolean(StringFog.decrypt(""), false));
                    } else {
                        Logger.w(StringFog.decrypt(""),
                                StringFog.decrypt(""));
                    }
                }
                return intent;

        }

    }

    private boolean handleRetry(Context context, int code, CallBackParams params)
        throws Throwable {
        Logger.d(StringFog.decrypt(""),
                StringFog.decrypt("") + code
                + StringFog.decrypt("") + params);
        if (code == 1 && params.retryCount == 0) {
            params.retryCount++;
            if (checkSuspended(context, params.action, params.sequence)) {
                return true;
            }
            return sendRequest(context, params);
        }
        return false;
    }


    private boolean canRetry(Context context, CallBackParams params) {
        if(params == null) {
            Logger.d(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return false;
        }
        Logger.d(StringFog.decrypt(""),
                StringFog.decrypt("") + params);
        if (params.count < params.limit) {
            return true;
        }
        Logger.d(StringFog.decrypt(""),
                StringFog.decrypt(""));
        return false;
    }


    private boolean sendRequest(Context context, CallBackParams params) {

        Logger.d(StringFog.decrypt(""),
                StringFog.decrypt("") + params);
        if (params == null) {
            Logger.w(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return false;
        }
        String code = null;
        if (params.action == 1) {
            code = TagAliasHelper.buildMultiJson(context, params.tags, params.sequence, params.type,
                params.limit, params.count);
        } else if (params.action == 2) {
            code = TagAliasHelper.buildSingleJson(context, params.alias, params.sequence, params.action);
        } else {
            Logger.d(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return false;
        }
        if (code != null) {

            if (params.retryCount > 200) {
                callBackMap.remove(params.sequence);
                TagAliasHelper.sendResultBroadcast(context, params.action,
                    JPushInterface.ErrorCode.ERROR_CODE_TOO_BUSY, params.sequence);
                Logger.d(StringFog.decrypt(""),
                        StringFog.decrypt(""));
            } else {
                TagAliasHelper.sendTagAliasRequest(context, params.action, params.sequence, code);
                params.retryCount += 1;
                callBackMap.put(params.sequence, params);
                Logger.d(StringFog.decrypt(""),
                        StringFog.decrypt(""));
            }
            return true;
        }
        return false;
    }

    protected boolean checkSuspended(Context context, int action, long sequence)
            throws Throwable{
        if((action == 1|| action ==2) && TagAliasCacheHelper.isSuspended(context)){
            Logger.w(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            TagAliasHelper.sendResultBroadcast(context, action,
                    JPushInterface.ErrorCode.ERROR_CODE_SERVER_UNAVAILABLE, sequence);
            return true;
        }
        return false;

    }

    public void register(int action, int type, long sequence, ArrayList<String> tags,
        String alias) {
        CallBackParams params = new CallBackParams(action, type, sequence, tags, alias);
        Logger.d(StringFog.decrypt(""),
                StringFog.decrypt("") + params);
        callBackMap.put(sequence, params);
    }

    public boolean isActionPending(int action) {
        if (callBackMap != null && !callBackMap.isEmpty()) {
            Iterator<Map.Entry<Long, CallBackParams>> iterator = callBackMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Long, CallBackParams> entry = iterator.next();
                CallBackParams params = entry.getValue();
                if (params != null
                    && params.action == action) {
                    return false;
                }
            }
        }
        return true;
    }

    public int removeAction(long sequence) {
        Logger.d(StringFog.decrypt(""),
                StringFog.decrypt("") + sequence);
        CallBackParams params = callBackMap.remove(sequence);
        Logger.d(StringFog.decrypt(""),
                StringFog.decrypt("") + params);
        if (params != null) {
            return params.action;
        }
        return 0;
    }

    private CallBackParams parseResponse(JSONObject json, CallBackParams params) {
        Logger.d(StringFog.decrypt(""),
                StringFog.decrypt("") + json
                + StringFog.decrypt("") + params);
        if (params == null) {
            Logger.w(StringFog.decrypt(""),
                    StringFog.decrypt(""));
            return null;
        }
        String type = json.optString(StringFog.decrypt(""));
        if (TextUtils.equals(type, StringFog.decrypt(""))) {
            if (params.action == 1) {
                try {
                    JSONArray jsonArray = json.optJSONArray(StringFog.decrypt(""));
                    if (jsonArray != null && jsonArray.length() != 0) {
                        ArrayList<String> list = new ArrayList<String>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            list.add(jsonArray.getString(i));
                        }
                        // 合并
                        if (list.size() > 0) {
                            params.tags.addAll(list);
                        }
                    }
                } catch (Throwable e) {
                    Logger.e(StringFog.decrypt(""),
                            StringFog.decrypt("") + e);
                }
            } else {
                String alias = json.optString(StringFog.decrypt(""));
                if (alias != null) {
                    params.alias = alias;
                }
            }
        }
        return params;
    }

}
