package cn.jiguang.ap;

import android.os.Message;

/**
 * A task registered with the scheduler {@link b} under a message id; {@link d} runs it when the message comes.
 */
public abstract class a {
    /** Period of a repeating task (ms). */
    long b;
    /** 1 = repeating, 2 = once. */
    int c;

    public abstract void a(Message msg);
}
