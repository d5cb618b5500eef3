package cn.jiguang.alarm;

import android.os.Bundle;
import android.os.Message;

import cn.jiguang.api.JCoreManager;

import com.valdevan.games.free.merge.building.android.StringFog;

final class p extends cn.jiguang.ap.a {

  final RequestQueue a;


  p(RequestQueue manager) {
    super();
    this.a = manager;
  }


  @Override
  public final void a(Message msg) {
    // Message ids are the tag ID offset by 100000.
    long tagId = msg.what - 100000;
    Bundle bundle = new Bundle();
    bundle.putLong(StringFog.decrypt("Swhc"), tagId);
    Controller.getInstance().handleAction(JCoreManager.getAppContext(null), StringFog.decrypt("TQJIOVUD"), bundle);
  }
}
