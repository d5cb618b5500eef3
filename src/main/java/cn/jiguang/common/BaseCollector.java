package cn.jiguang.common;

import android.content.Context;
import android.os.Bundle;

/**
 * A data report of the core: it names its kind ({@link #initTag}), takes its parameters, collects its data,
 * decides whether to report ({@link #shouldReport}, by default once per period of its kind, see
 * {@link PrefsUtils#canReport}) and reports; a report that was sent marks its kind as reported.
 */
public abstract class BaseCollector {

    /** Runs the report with its parameters. */
    public final void run(Context context, Bundle params) {
        String tag = initTag(context);
        setParams(tag, params);
        collect(context, tag);
        if (shouldReport(context, tag)) {
            report(context, tag);
        }
    }

    protected abstract String initTag(Context context);

    protected void setParams(String tag, Bundle bundle) {
    }

    protected void collect(Context context, String tag) {
    }

    protected boolean shouldReport(Context context, String tag) {
        return PrefsUtils.canReport(context, tag);
    }

    protected void report(Context context, String tag) {
        PrefsUtils.markReported(context, tag);
    }

    /** The report's data, collected now. */
    public Object getData(Context context) {
        return null;
    }
}
