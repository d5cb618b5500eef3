package cn.jpush.android.tagalias;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CallBackParams;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.helper.JCoreHelper;
import cn.jpush.android.helper.Logger;
import cn.jpush.android.helper.SequenceGenerator;
import cn.jpush.android.local.JPushConstants;
import cn.jpush.android.protocol.PacketEncoder;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TagAliasHelper {
	private static ConcurrentLinkedQueue<Long> callTimestamps = new ConcurrentLinkedQueue<Long>();

    // 0: allowed, 1: called too often, 2: device clock went back
    private static int checkRateLimit(long now) {
        if (callTimestamps.size() >= 10) {
            long noTime = (now - callTimestamps.element());
            if (noTime < 0) {
            	callTimestamps.clear();
                return 2;
            }
            if (noTime <= 10 * 1000) {
                return 1;
            }
            while(callTimestamps.size() >= 10) {
            	callTimestamps.poll();
            }
        }
        callTimestamps.offer(now);
        return 0;
    }
    
    
    /**
     * 解析标签、别名操作结果并广播回调
     */
    public static long dispatchCallback(Context context, String content, int action, long seq) {
        Logger.d(StringFog.decrypt(""),
                StringFog.decrypt(""));
        try {
            JSONObject jObject = new JSONObject(content);
            int errorCode = jObject.optInt(StringFog.decrypt(""), JPushInterface.ErrorCode.UNKNOWN_ERROR);
            if (action == 0) {
            	seq = jObject.optLong(StringFog.decrypt(""));
            }
            Intent intent = new Intent();
            if (action == 0) {
            	intent.setAction(StringFog.decrypt(""));
            } else {
            	String cls = JPushConstants.getMessageReceiverClass(context);
    			if(!TextUtils.isEmpty(cls)) {
    				intent = new Intent(context, Class.forName(cls));
    			}
    			intent.setAction(StringFog.decrypt(""));
    			if (action == 1) {
    				intent.putExtra(StringFog.decrypt(""), 1);
    			} else {
    				intent.putExtra(StringFog.decrypt(""), 2);
    			}
            }
            intent.addCategory(context.getPackageName());
			intent.putExtra(StringFog.decrypt(""), action);
			intent.setPackage(context.getPackageName());
            intent.putExtra(StringFog.decrypt(""), errorCode);
            intent.putExtra(StringFog.decrypt(""), seq);

            intent = ActionDispatcher.getInstance().handleResult(context, seq, errorCode, jObject, intent);
            if (intent != null) {
                context.sendBroadcast(intent);
            }
        } catch (Throwable e) {
            seq = -1;
            Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + content);
        }
        return seq;
    }

    protected static String buildSingleJson(Context context, String newAlias, long sequence, int protoType) {
    	if (isSupportedAction(protoType)) {
    		try {
				JSONObject jsonObject = buildBaseJson(protoType);
				boolean isAliasAction = isAliasAction(2, protoType);
	            if (isAliasAction) {
	            	if(TextUtils.isEmpty(newAlias)) {
						Logger.ee(StringFog.decrypt(""),
								StringFog.decrypt(""));
						sendResultBroadcast(context, 2, JPushInterface.ErrorCode.NULL_TAGANDALIAS, sequence);
						return null;
					}
					if (checkValidAlias(context, 2, newAlias, sequence))
						jsonObject.put(StringFog.decrypt(""), newAlias);
					else
						return null;
				} 
	            String result = jsonObject.toString();
				Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + result);
				if (!TextUtils.isEmpty(result)) {
					return result;
				} else {
					Logger.d(StringFog.decrypt(""),
							StringFog.decrypt(""));
					return null;
				}
			} catch (Throwable e) {
				Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + e);
			}
    	} else {
    		Logger.e(StringFog.decrypt(""),
    				StringFog.decrypt(""));
    	}
    	sendResultBroadcast(context, 2, JPushInterface.ErrorCode.UNKNOWN_ERROR, sequence);
		return null;
	}

	protected static String buildMultiJson(Context context, List<String> newTags, long sequence, int action, int index, int addTagNumber) {
		if (action != 0) {
			try {
				JSONObject jsonObject = buildBaseJson(action);
				if (isValidActionCode(1, action)) {
					if (newTags == null || newTags.isEmpty()) {
						Logger.ee(StringFog.decrypt(""),
								StringFog.decrypt(""));
						sendResultBroadcast(context, 1, JPushInterface.ErrorCode.NULL_TAGANDALIAS, sequence);
						return null;
					}
					Set<String> tagSet = new HashSet<String>(newTags);
					if (!checkValidTags(context, 1, tagSet, sequence)) return null;
					String tagString = joinTags(tagSet);
					if (!checkAliasLength(context, tagString, sequence, 1)) return null;
					if (action == 6) {
						if(TextUtils.isEmpty(tagString)){
							Logger.ee(StringFog.decrypt(""),
									StringFog.decrypt(""));
							sendResultBroadcast(context, 1, JPushInterface.ErrorCode.NULL_TAGANDALIAS, sequence);
							return null;
						}
						jsonObject.put(StringFog.decrypt(""), tagString);
					} else {
						JSONArray tagJsonArr = new JSONArray();
						
						for (String tag : newTags) {
							tagJsonArr.put(tag);
						}
						
						jsonObject.put(StringFog.decrypt(""), tagJsonArr);
					}
				}
				if (action == 5) {
					jsonObject.put(StringFog.decrypt(""), addTagNumber == -1 ? 1 : addTagNumber);
				}
				String result = jsonObject.toString();
				Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + result);
				if (!TextUtils.isEmpty(result)) {
					return result;
				} else {
					Logger.d(StringFog.decrypt(""),
							StringFog.decrypt(""));
					return null;
				}
			} catch (Throwable e) {
				Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + e);
			}
		} else {
			Logger.e(StringFog.decrypt(""),
					StringFog.decrypt(""));
		}
		sendResultBroadcast(context, 1, JPushInterface.ErrorCode.UNKNOWN_ERROR, sequence);
		return null;
	}
	
	/**
	 * 构建标签，别名 json字符串
	 */
	private static String buildAliasTagJson(Context context, List<String> newTags, String newAlias, long sequence) {
		Set<String> tagSet = null;
		if (newTags != null)
			tagSet = new HashSet<String>(newTags);
		if (newAlias != null && !checkValidAlias(context, 0, newAlias, sequence)) return null;
		if (tagSet != null && !checkValidTags(context, 0, tagSet, sequence)) return null;
		String tagString = joinTags(tagSet);
		if (!checkAliasLength(context, tagString, sequence, 0)) return null;
		if (tagString == null && newAlias == null) {
			Logger.ee(StringFog.decrypt(""),
					StringFog.decrypt(""));
			sendResultBroadcast(context, 0, JPushInterface.ErrorCode.NULL_TAGANDALIAS, sequence);
			return null;
		}
		Logger.dd(StringFog.decrypt(""),
				StringFog.decrypt("") + newAlias
				+ StringFog.decrypt("") + tagString);
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.put(StringFog.decrypt(""), StringFog.decrypt(""));
			if (newAlias != null)
				jsonObject.put(StringFog.decrypt(""), newAlias);
			if (tagSet != null)
				jsonObject.put(StringFog.decrypt(""), tagString);
			String result = jsonObject.toString();
			Logger.d(StringFog.decrypt(""), StringFog.decrypt("") + result);
			if (!TextUtils.isEmpty(result)) {
				return result;
			} else {
				Logger.d(StringFog.decrypt(""),
						StringFog.decrypt(""));
			}
		} catch (Throwable e) {
			Logger.w(StringFog.decrypt(""), StringFog.decrypt("") + e);
			sendResultBroadcast(context, 0, JPushInterface.ErrorCode.UNKNOWN_ERROR, sequence);
		}
		return null;
	}
	
	public static Set<String> filterValidTags(Set<String> newTags) {
		if (newTags == null)
			return null;
		if (newTags.isEmpty())
			return newTags;
		Set<String> newTagSet = new LinkedHashSet<String>();
		int count = 0;
		for (String str : newTags) {
			if (!TextUtils.isEmpty(str) && cn.jpush.android.t.d.a(str)) {
				newTagSet.add(str);
				if (++count >= 1000) {
					Logger.ww(StringFog.decrypt(""),
							StringFog.decrypt(""));
					return newTagSet;
				}
			} else {
				Logger.ee(StringFog.decrypt(""), StringFog.decrypt("") + str);
			}
		}
		return newTagSet;
	}

    private static JSONObject buildBaseJson(int protoType) throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(StringFog.decrypt(""), StringFog.decrypt(""));
		jsonObject.put(StringFog.decrypt(""), getJsonKey(protoType));
		return jsonObject;
	}
    
	/**
	 * 发送操作结果广播
	 */
	public static void sendResultBroadcast(Context context, int protoAction, int errorCode, long sequence) {
		try {
			Intent intent = new Intent();
			intent.addCategory(context.getPackageName());
			intent.setPackage(context.getPackageName());
			if (protoAction == 0) {
				intent.setAction(StringFog.decrypt(""));
			} else {
				intent.setAction(StringFog.decrypt(""));
				intent.setClass(context, Class.forName(JPushConstants.getMessageReceiverClass(context)));
				if (protoAction == 1) {
					intent.putExtra(StringFog.decrypt(""), 1);
				} else {
					intent.putExtra(StringFog.decrypt(""), 2);
				}
			}
			intent.putExtra(StringFog.decrypt(""), errorCode);
			intent.putExtra(StringFog.decrypt(""), sequence);
			context.sendBroadcast(intent);
		} catch (Throwable e) {
			Logger.ww(StringFog.decrypt(""),
					StringFog.decrypt("") + e.getMessage());
		}
	}
	
	/**
	 * 发送标签、别名请求
	 */
	protected static void sendTagAliasRequest(Context context, int protoAction, long sequence, String jsonString) {
		Logger.dd(StringFog.decrypt(""), StringFog.decrypt("") + jsonString);
		if (jsonString != null) {
			int command;
			if (protoAction == 0) {
				command = 10;
			} else if (protoAction == 1) {
				command = 28;
			} else {
				command = 29;
			}
			int action = protoAction == 0 ? 4 : protoAction == 1 ? 1 : 2;
			byte[] data = PacketEncoder.encodePair(JCoreHelper.getAppKey(context), command, jsonString);
			JCoreHelper.sendRequest(context, StringFog.decrypt(""), command, action, sequence, 20000L, data);
		} else {
			Logger.w(StringFog.decrypt(""), StringFog.decrypt(""));
		}
	}

	public static void onServiceAction(Context context, Bundle data) throws Throwable{
		String newAlias = data.getString(StringFog.decrypt(""));
		ArrayList<String> newTags = data.getStringArrayList(StringFog.decrypt(""));
		int action = 0;
		long sequence = data.getLong(StringFog.decrypt(""), 0L);
		try {
			action = Integer.parseInt(data.getString(StringFog.decrypt("")));
		} catch (Throwable e) {
			Logger.w(StringFog.decrypt(""),
					StringFog.decrypt("") + e);
			sendResultBroadcast(context, action, JPushInterface.ErrorCode.UNKNOWN_ERROR, sequence);
		}
		
		int jsonAction = 0;
		try {
			jsonAction = Integer.parseInt(data.getString(StringFog.decrypt("")));
		} catch (Throwable e) {
			Logger.w(StringFog.decrypt(""),
					StringFog.decrypt("") + e);
			sendResultBroadcast(context, action, JPushInterface.ErrorCode.UNKNOWN_ERROR, sequence);
		}
		
		int error;
		if (cn.jpush.android.cache.a.d(context)) {
			error = JPushInterface.ErrorCode.PUSH_STOPED;
		} else {
			int sample = checkRateLimit(System.currentTimeMillis());
			if (sample == 0) {
				if (!ActionDispatcher.getInstance().checkSuspended(context, action, sequence)) {
					String jsonString = null;
					if (action == 0) {
						Logger.d(StringFog.decrypt(""),
								StringFog.decrypt(""));
						jsonString = buildAliasTagJson(context, newTags, newAlias, sequence);
					} else if (action == 1) {
						jsonString = buildMultiJson(context, newTags, sequence, jsonAction, -1, -1);
					} else if (action == 2) {
						jsonString = buildSingleJson(context, newAlias, sequence, jsonAction);
					} 
					if (jsonString != null && (action == 1 || action == 2)) {
						if(!ActionDispatcher.getInstance().isActionPending(action)) {
							Logger.w(StringFog.decrypt(""),
									(action == 1 ? StringFog.decrypt("") : StringFog.decrypt(""))
									+ StringFog.decrypt(""));
							sendResultBroadcast(context, action, action == 1 ? JPushInterface.ErrorCode.ERROR_CODE_TAG_OPERATORING : JPushInterface.ErrorCode.ERROR_CODE_ALIAS_OPERATORING, sequence);
							return;
						}
						ActionDispatcher.getInstance().register(action, jsonAction, sequence, newTags, newAlias);
					}
					sendTagAliasRequest(context, action, sequence, jsonString);
					return;
				} else {
					error = JPushInterface.ErrorCode.ERROR_CODE_SERVER_UNAVAILABLE;
				}
			} else {
				if (sample == 1) {
					error = JPushInterface.ErrorCode.INVOKE_TOO_SOON;
					Logger.w(StringFog.decrypt(""),
							StringFog.decrypt(""));
				} else {
					error = JPushInterface.ErrorCode.INCORRECT_TIME;
					Logger.w(StringFog.decrypt(""),
							StringFog.decrypt(""));
				}
			}
		}
		sendResultBroadcast(context, action, error, sequence);
	}
	
	public static void startAction(Context activityContext, String newAlias, Set<String> newTagCats, CallBackParams params) {
		Context context;
		long sequence = SequenceGenerator.nextSequence();
		if (params != null) {
			TagAliasCallbackManager.getInstance().addCallBackParams(activityContext, sequence, params);
		}
		if (!(activityContext instanceof Application)) {
			context = activityContext.getApplicationContext();
		} else {
			context = activityContext;
		}
		if (params != null && params.protoType == 0) {
			TagAliasCallbackManager.getInstance().registerReceiver(context);
		}
		Bundle data = new Bundle();
		data.putString(StringFog.decrypt(""), newAlias);
		ArrayList<String> tagList = newTagCats == null ? null : new ArrayList<String>(newTagCats);
		data.putStringArrayList(StringFog.decrypt(""), tagList);
		data.putLong(StringFog.decrypt(""), sequence);
		data.putString(StringFog.decrypt(""), (params != null ? params.protoType : 0) + "");
		data.putString(StringFog.decrypt(""), (params != null ? params.action : 0) + "");
		JCoreHelper.runActionWithService(context, StringFog.decrypt(""), StringFog.decrypt(""), data);
	}
	
	private static boolean isSupportedAction(int protoType) {
		return protoType == 2
				 || protoType == 3
				 || protoType == 5;
	}

	/**
	 * 判断是否为合法的 tag 操作码
	 */
	private static boolean isValidActionCode(int protoType, int action) {
		return (protoType == 1 && (action == 1 || action == 2 || action == 3 || action == 6));
	}
	
	/**
	 * 检查别名是否为合法格式
	 */
	private static boolean checkValidAlias(Context context, int protoAction, String newAlias, long sequence) {
		int errorcode = cn.jpush.android.t.d.b(newAlias);
		if (errorcode != 0) {
			Logger.dd(StringFog.decrypt(""),
					StringFog.decrypt("") + newAlias
					+ StringFog.decrypt(""));
			sendResultBroadcast(context, protoAction, errorcode, sequence);
			return false;
		}
		return true;
	}
	
	/**
	 * 检查 tag 集合中的 tag 是否为合法格式
	 */
	private static boolean checkValidTags(Context context, int protoAction, Set<String> newTagSet, long sequence) {
		int errorcode = cn.jpush.android.t.d.a(newTagSet);
		if (errorcode != 0) {
			Logger.dd(StringFog.decrypt(""),
					StringFog.decrypt(""));
			sendResultBroadcast(context, protoAction, errorcode, sequence);
			return false;
		}
		return true;
	}

	// limit: true allows 5000 bytes, false allows 7000 bytes
	private static boolean checkLength(String tagString, boolean limit) {
		int length = 0;
		if (!TextUtils.isEmpty(tagString)) {
			length += tagString.getBytes().length;
		}
		Logger.v(StringFog.decrypt(""), StringFog.decrypt("") + length);
		return limit ? length <= 5000 : length <= 7000;
	}
	
	/**
	 * 对应 Action 类型转对应 Key 值
	 */
	private static String getJsonKey(int protoType) {
		switch (protoType) {
		case 1:
			return StringFog.decrypt("");
		case 2:
			return StringFog.decrypt("");
		case 3:
			return StringFog.decrypt("");
		case 4:
			return StringFog.decrypt("");
		case 5:
			return StringFog.decrypt("");
		case 6:
			return StringFog.decrypt("");
		default:
			break;
		}
		return null;
	}
	
	public static String joinTags(Set<String> newTags) {
		if (newTags == null) {
			return null;
		}
		if (newTags.isEmpty()) {
			return "";
		}
		String combined = null;
		int count = 0;
		for (String str : newTags) {
			if(!TextUtils.isEmpty(str) && cn.jpush.android.t.d.a(str)) {
				combined = combined == null ? str : combined + StringFog.decrypt("") + str;

				if (++count >= 1000) {
					return combined;
				}
			} else {
				Logger.ee(StringFog.decrypt(""), StringFog.decrypt("") + str);
			}
			
		}
		return combined;
	}
	private static boolean isAliasAction(int action1, int action2) {
		return action1 == 2 && action2 == 2;
	}
	
	private static boolean checkAliasLength(Context context, String tagString, long sequence, int action) {
		if (tagString != null && !checkLength(tagString.replaceAll(StringFog.decrypt(""), ""), action != 0)) {
			sendResultBroadcast(context, action, JPushInterface.ErrorCode.TOO_LONG_TAGALIAS, sequence);
			Logger.ww(StringFog.decrypt(""),
					StringFog.decrypt("")
					+ (action != 0 ? 5000 : 7000) + StringFog.decrypt(""));
			return false;
		}
		return true;
	}
}
