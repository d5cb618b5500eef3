package com.tencent.mm.opensdk.diffdev.a;

import android.os.AsyncTask;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;
import com.tencent.mm.opensdk.utils.Log;

import org.json.JSONObject;

final class f extends AsyncTask {

	private String n;
	private String url;
	private OAuthListener k;
	
	private int t;

	public f(String ticket, OAuthListener listener) {
		this.n = ticket;
		this.k = listener;
		this.url = String.format(StringFog.decrypt(""), ticket);
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		Thread.currentThread().setName(StringFog.decrypt(""));
		
		if (n == null || n.length() == 0) {
            Log.e(StringFog.decrypt(""), StringFog.decrypt(""));
			
			a ret = new a();
			ret.m = OAuthErrCode.WechatAuth_Err_NormalErr;
			return ret;
		}

        Log.i(StringFog.decrypt(""), StringFog.decrypt("") + isCancelled());
		
		while (!isCancelled()) {
			final String getCodeUrl = url + (t == 0 ? "" : (StringFog.decrypt("") + t));
			
			long startTime = System.currentTimeMillis();
			byte[] bytes = e.a(getCodeUrl);
			long usedTime = System.currentTimeMillis() - startTime;
			
			a ret = a.b(bytes);
            Log.d(StringFog.decrypt(""), String.format(StringFog.decrypt(""), getCodeUrl, ret.m.toString(), ret.v, usedTime));
			
			if (ret.m != OAuthErrCode.WechatAuth_Err_OK) {
                Log.e(StringFog.decrypt(""), String.format(StringFog.decrypt(""), ret.m.toString(), ret.v));
				return ret;
			}
			
			t = ret.v;
			
			if (ret.v == g.y.getCode()) {
				k.onQrcodeScanned();
			} else if (ret.v == g.A.getCode()) {
				// keep polling
			} else if (ret.v == g.z.getCode()) {
				if (ret.u == null || ret.u.length() == 0) {
                    Log.e(StringFog.decrypt(""), StringFog.decrypt(""));
					ret.m = OAuthErrCode.WechatAuth_Err_NormalErr;
				}
				return ret;
			}
		}
		
        Log.i(StringFog.decrypt(""), StringFog.decrypt(""));
		a ret = new a();
		ret.m = OAuthErrCode.WechatAuth_Err_Auth_Stopped;
		return ret;
	}

	@Override
	protected final void onPostExecute(Object o) {
		a r = (a) o;
		k.onAuthFinish(r.m, r.u);
	}
	
	static final class a {
		
		public OAuthErrCode m;
		public int v;
		public String u;
		
		public static a b(byte[] bytes) {
			a result = new a();
			
            Log.d(StringFog.decrypt(""), StringFog.decrypt(""));
			
			if (bytes == null || bytes.length == 0) {
                Log.e(StringFog.decrypt(""), StringFog.decrypt(""));
				result.m = OAuthErrCode.WechatAuth_Err_NetworkErr;
				return result;
			}
			
			String content = null;
			try {
				content = new String(bytes, StringFog.decrypt(""));
			} catch (Exception e) {
                Log.e(StringFog.decrypt(""), String.format(StringFog.decrypt(""), e.getMessage()));
				result.m = OAuthErrCode.WechatAuth_Err_NormalErr;
				return result;
			}
			
			try {
				JSONObject json = new JSONObject(content);
				result.v = json.getInt(StringFog.decrypt(""));

                Log.d(StringFog.decrypt(""), String.format(StringFog.decrypt(""), result.v));
				
				switch (result.v) {
				case 408:
					result.m = OAuthErrCode.WechatAuth_Err_OK;
					break;
				case 402:
					result.m = OAuthErrCode.WechatAuth_Err_Timeout;
					break;
				case 404:
					result.m = OAuthErrCode.WechatAuth_Err_OK;
					break;
				case 405:
					result.m = OAuthErrCode.WechatAuth_Err_OK;
					result.u = json.getString(StringFog.decrypt(""));
					break;
				case 403:
					result.m = OAuthErrCode.WechatAuth_Err_Cancel;
					break;
				case 500:
					result.m = OAuthErrCode.WechatAuth_Err_NormalErr;
					break;
				default:
					result.m = OAuthErrCode.WechatAuth_Err_NormalErr;
					break;
				}
			} catch (Exception e) {
                Log.e(StringFog.decrypt(""), String.format(StringFog.decrypt(""), e.getMessage()));
				result.m = OAuthErrCode.WechatAuth_Err_NormalErr;
			}
			
			return result;
		}
		
	}

}
