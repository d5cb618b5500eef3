package cn.jpush.android.api;

/** How the app asked for a tag/alias operation: the protocol type (0 = legacy alias and tags) and the action. */
public class CallBackParams {
    public int protoType;
    public int action;

    public CallBackParams(int protoType, int action) {
        this.protoType = protoType;
        this.action = action;
    }
}
