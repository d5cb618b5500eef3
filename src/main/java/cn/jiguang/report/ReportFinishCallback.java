package cn.jiguang.report;

import android.content.Context;
import android.text.TextUtils;

import cn.jiguang.api.ReportCallBack;
import cn.jiguang.common.PrefsUtils;
import cn.jiguang.log.Logger2;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * 数据上报回调
 */
public final class ReportFinishCallback implements ReportCallBack {

	private Context context;
	private String secondaryKey;
	private String primaryKey;

	public ReportFinishCallback(Context ctx, String dataHashKey,
			String timestampKey) {
		this.context = ctx;
		this.secondaryKey = dataHashKey;
		this.primaryKey = timestampKey;
	}

	@Override
	public final void onFinish(int result) {
		Logger2.info(StringFog.decrypt("") , StringFog.decrypt("") + result);
		if (result == 0) {
			PrefsUtils.markReported(context, primaryKey);

			if (TextUtils.isEmpty(secondaryKey)) {
				return;
			}
			PrefsUtils.saveDeviceDigest(context, secondaryKey);
		}
	}
}
