package com.bytedance.tea.crash;

/** A crash callback the host adds through CrashInitializer.addCallback. */
public interface CrashObserver extends CrashReporter {
}
