package com.qq.e.comm.managers.plugin;

import android.content.Context;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.qq.e.comm.util.SystemUtil;

import java.io.File;

final class d {

  private static String a = SystemUtil.buildNewPathByProcessName(StringFog.decrypt(""));
  private static String b = SystemUtil.buildNewPathByProcessName(StringFog.decrypt(""));

  static File a(final Context context) {
    return context.getDir(a, Context.MODE_PRIVATE);
  }

  static File b(final Context context) {
    return context.getDir(b, Context.MODE_PRIVATE);
  }

  static File c(final Context context) {
    return new File(a(context), StringFog.decrypt(""));
  }

  static File d(final Context context) {
    return new File(a(context), StringFog.decrypt(""));
  }

  static File e(final Context context) {
    return new File(a(context), StringFog.decrypt(""));
  }

  static File f(final Context context) {
    return new File(a(context), StringFog.decrypt(""));
  }

  static File g(final Context context) {
    return new File(a(context), StringFog.decrypt(""));
  }

  static File h(final Context context) {
    return new File(a(context), StringFog.decrypt(""));
  }

  static File i(final Context context) {
    return new File(a(context), StringFog.decrypt(""));
  }
}
