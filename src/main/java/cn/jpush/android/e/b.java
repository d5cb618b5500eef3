package cn.jpush.android.e;

import cn.jpush.android.model.ResponseInfo;

/** Result of binding an id over the push bridge: code (0 ok), the bound id (message) and a note (extra). */
public class b extends ResponseInfo {

    public b(int code, String id, String message) {
        super(code, id, message);
    }
}
