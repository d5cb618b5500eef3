package cn.jpush.android.model;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * 返回情况类
 */
public class ResponseInfo {

	/**
	 * 返回情况码
	 */
	public int code;
	/**
	 * 返回内容消息
	 */
	public String message;
	/**
	 * 附加内容信息
	 */
	public String extra;

	public ResponseInfo(int code, String message, String extra) {
		super();
		this.code = code;
		this.message = message;
		this.extra = extra;
	}
	
	/**
	 * 获取返回内容
	 */
	public	String getMessage(){
		return this.message;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(StringFog.decrypt("")).append(code)
			.append(StringFog.decrypt("")).append(message).append('\'')
			.append(StringFog.decrypt("")).append(extra).append('\'')
			.append('}');
		return sb.toString();
	}
	
}
