package cn.jpush.android.helper;

import java.util.concurrent.atomic.AtomicLong;

/** Sequence numbers of the push features' requests (tags, alias, vendor tokens): increasing, never 0. */
public final class SequenceGenerator {
    private static final AtomicLong NEXT = new AtomicLong(System.currentTimeMillis() % 100000L);

    public static long nextSequence() {
        long value = NEXT.incrementAndGet();
        if (value >= Integer.MAX_VALUE) {
            NEXT.set(1);
            value = 1;
        }
        return value;
    }
}
