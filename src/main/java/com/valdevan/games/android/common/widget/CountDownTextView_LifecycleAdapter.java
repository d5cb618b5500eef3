package com.valdevan.games.android.common.widget;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import com.valdevan.games.free.merge.building.android.StringFog;

/**
 * Dispatches onResume() and onDestroy() to the receiver
 */
public class CountDownTextView_LifecycleAdapter implements GeneratedAdapter {

    final CountDownTextView mReceiver;

    CountDownTextView_LifecycleAdapter(CountDownTextView receiver) {
        mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall(StringFog.decrypt(""), 1)) {
                mReceiver.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall(StringFog.decrypt(""), 1)) {
                mReceiver.onDestroy();
            }
        }
    }
}
