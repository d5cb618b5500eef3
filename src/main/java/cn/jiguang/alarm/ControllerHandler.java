package cn.jiguang.alarm;

import android.os.Bundle;
import android.os.Message;


import com.valdevan.games.free.merge.building.android.StringFog;

final class ControllerHandler extends cn.jiguang.ap.a {
	final Controller owner;

	ControllerHandler(Controller controller) {
		this.owner = controller;
	}

	@Override
	public final void a(Message msg) {
		if (msg == null) {
			return;
		}

		switch (msg.what) {
		case 1022:
			owner.handleAction(owner.context, StringFog.decrypt(""), null);
			break;
		case 1004:
			Bundle data = new Bundle();
			data.putBoolean(StringFog.decrypt(""), true);
			owner.handleAction(owner.context, StringFog.decrypt(""), data);
			break;
		case 1005:
			data = new Bundle();
			data.putBoolean(StringFog.decrypt(""), false);
			owner.handleAction(owner.context, StringFog.decrypt(""), data);
			break;
		case 1011:
			owner.handleAction(owner.context, StringFog.decrypt(""), null);
			break;
		case 1006:
		case 1007:
			owner.handleAction(owner.context, StringFog.decrypt(""), null);
			break;
		case 2000:
			AvailabilityChecker.getInstance().check(owner.context);
			break;
		default:
			break;

		}

	}
}
