package cn.jiguang.api;

/** Told how a report upload ended: 0 when it was taken, an error code else. */
public interface ReportCallBack {
    void onFinish(int code);
}
