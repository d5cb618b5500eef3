package cn.jiguang.al;

import cn.jiguang.api.ReportCallBack;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONObject;

public final class n {

    File d;
    JSONObject b;
    Set<String> e;
    transient ReportCallBack j;
    byte[] c;
    int a;
    LinkedHashSet<cn.jiguang.aj.h> h;
    cn.jiguang.aj.h g;
    int f = -1;
    boolean i;

    @Override
    public final String toString() {
        return new StringBuilder(StringFog.decrypt("")).append(e).append(StringFog.decrypt("")).append(f).append(StringFog.decrypt("")).append(g).append(StringFog.decrypt("")).append(h).append('}').toString();
    }
}
