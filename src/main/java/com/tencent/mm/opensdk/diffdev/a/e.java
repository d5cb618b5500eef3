package com.tencent.mm.opensdk.diffdev.a;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.tencent.mm.opensdk.utils.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class e {

	public static byte[] a(String strUrl) {

		if (strUrl == null || strUrl.length() == 0) {
            Log.e(StringFog.decrypt(""), StringFog.decrypt(""));
			return null;
		}
		
		InputStream is = null;
		ByteArrayOutputStream bos = null;
		HttpURLConnection conn = null;
		try {
	        URL url = new URL(strUrl);
			conn = (HttpURLConnection) url.openConnection();

			if (conn == null) {
                Log.e(StringFog.decrypt(""), StringFog.decrypt(""));
				return null;
			}
			
			conn.setRequestMethod(StringFog.decrypt(""));
			conn.setConnectTimeout(60 * 1000);
			conn.setReadTimeout(60 * 1000);
			
			if (conn.getResponseCode() >= 300) {
                Log.e(StringFog.decrypt(""), StringFog.decrypt(""));
				return null;
			}

			is = conn.getInputStream();
			
			bos = new ByteArrayOutputStream();

			byte[] buf = new byte[1024];
			while (true) {
				int ret = is.read(buf);
				if (ret == -1) {
					break;
				}
				bos.write(buf, 0, ret);
			}
			byte[] ret = bos.toByteArray();
			Log.d(StringFog.decrypt(""), StringFog.decrypt(""));
			
			return ret;
			
		} catch (MalformedURLException e) {
            Log.e(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
		} catch (IOException e) {
            Log.e(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
		} catch (Exception e) {
            Log.e(StringFog.decrypt(""), StringFog.decrypt("") + e.getMessage());
		} finally {
			if (conn != null) {
				try {
					conn.disconnect();
				} catch (Throwable e) {
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (Throwable e) {
				}
			}
			if (bos != null) {
				try {
					bos.close();
				} catch (Throwable e) {
				}
			}
		}
		
		return null;
	}
	
}
