package cn.jiguang.ao;

import java.io.Closeable;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;

import cn.jiguang.alarm.ActionException;

/**
 * Connection to the push server (TCP, see {@link b}): connect, send a packet, read one whole packet. Inbound
 * packets start with a u16 length (the top bit is a flag) and are framed here.
 */
public abstract class a implements Closeable {
    /** Bytes received and not handed out yet. */
    protected ByteBuffer a = ByteBuffer.allocate(1048576);
    protected SocketChannel b;
    /** Number of bytes in {@link #a}. */
    protected int c;
    protected Selector d_3;
    /** Open: false once closed. */
    protected volatile boolean e;
    /** Header size: a packet's length can be read once this many bytes are in. */
    protected int f;
    protected String host;
    protected int port;

    public int a(String host, int port) {
        this.host = host;
        this.port = port;
        this.e = true;
        return 0;
    }

    public abstract int a(byte[] data);

    public abstract ByteBuffer a(int socketTimeout) throws ActionException;

    /** Whether the connection is open. */
    public boolean a() {
        return e && b != null && b.isConnected();
    }

    /** Length of the next packet when its header has arrived, else 0. */
    protected final int b() {
        if (c < f || c < 2) {
            return 0;
        }
        return ((a.get(0) & 0xFF) << 8 | (a.get(1) & 0xFF)) & 0x7FFF;
    }

    /** Takes the next packet of the given length out of the buffer, or null when it hasn't all arrived. */
    protected final ByteBuffer b(int length) {
        if (length <= 0 || c < length) {
            return null;
        }
        ((Buffer) a).flip();
        byte[] packet = new byte[length];
        a.get(packet, 0, length);
        a.compact();
        c -= length;
        return ByteBuffer.wrap(packet);
    }

    @Override
    public void close() {
        e = false;
        ((Buffer) a).clear();
        c = 0;
    }
}
