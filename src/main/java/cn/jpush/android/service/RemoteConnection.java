package cn.jpush.android.service;

import java.util.concurrent.atomic.AtomicBoolean;

/** A connection to the ASUS push service (ServiceBinder): bind, check it lives, send a command. */
public abstract class RemoteConnection {
    /** A bind is under way. */
    public static final AtomicBoolean connecting = new AtomicBoolean(false);

    public abstract boolean bind();

    public abstract boolean isAlive();

    public abstract void send(String cmd, String data);
}
