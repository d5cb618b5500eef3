package cn.jiguang.ao;

import cn.jiguang.logging.Logger2;
import cn.jiguang.alarm.ActionException;
import cn.jiguang.util.ConnectionUtils;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;

/**
 *  基于Selector的非阻塞TCP连接，连接等待超过3秒放弃。
 */
public final class b extends a {
    private ByteBuffer h;
    private final int g;

    public b(int writeBufferSize, int readBufferSize) {
        g = writeBufferSize;
        h = ByteBuffer.allocate(8192);
        f = readBufferSize;
    }

    /**
     *  发送字节流
     *
     * @param data 数据内容
     * @return 是否发送成功
     */
    private boolean b(final byte[] data) {
        try {
            if (!a()) {
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                return false;
            }
            if (data != null && data.length > 0) {
                final int sendLen = b.write(ByteBuffer.wrap(data));
                if (sendLen > 0) {
                    Logger2.verbose(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(sendLen).toString());
                } else if (sendLen < 0) {
                    Logger2.verbose(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(sendLen).toString());
                    return false;
                }
                return true;
            }
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            return false;
        } catch (Exception e) {
            Logger2.warn(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(e).toString());
            close();
            return false;
        }
    }

    @Override
    public final synchronized int a(final String host, final int port) {
        super.a(host, port);
        try {
            b = SocketChannel.open();
            d_3 = Selector.open();
            // 非阻塞模式
            b.configureBlocking(false);
            final InetSocketAddress socketAddress = new InetSocketAddress(host, port);
            // 连接到远程主机
            b.connect(socketAddress);
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            final long start = System.currentTimeMillis();
            // 非阻塞连接的情况下需要等待连接有效
            while (!b.finishConnect()) {
                if (!this.e) {
                    Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                    return -991;
                }
                Thread.sleep(10);
                if (System.currentTimeMillis() - start > 3000) {
                    close();
                    return -994;
                }
            }
            if (!this.e) {
                Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
                return -991;
            }
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
            // 只把读事件注册到选择器
            b.register(d_3, SelectionKey.OP_READ);
            return 0;
        } catch (Throwable e) {
            Logger2.warn(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(e).toString());
            close();
            if (e instanceof SocketTimeoutException) {
                return -994;
            }
        }
        return -1000;
    }

    @Override
    public final int a(final byte[] data) {
        if (data != null) {
            Logger2.debug(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(data.length).toString());
            if (data.length >= g) {
                Logger2.debug(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(g).toString());
                return 6026;
            } else if (b(data)) {
                return 0;
            }
        } else {
            Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
        }
        return 103;
    }

    @Override
    public final ByteBuffer a(final int socketTimeout) throws ActionException {
        int count = 0;
        ByteBuffer buffer;
        int expectedReceived = 1048576;
        try {
            if (a()) {
                // 避免通道内已有数据无法立即读出
                int available = b();
                if (available > 0) {
                    buffer = b(available);
                    if (buffer != null) {
                        return buffer;
                    }
                }
                while (a() && c < expectedReceived) {
                    final int selected = socketTimeout > 0 ? d_3.select(socketTimeout) : d_3.select();
                    if (selected == 0) {
                        Logger2.debug(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(selected).append(StringFog.decrypt("")).append(socketTimeout).toString());
                        // 设置了超时时间时返回0视为超时，否则继续等待
                        if (socketTimeout > 0) {
                            throw new ActionException(-994, StringFog.decrypt(""));
                        }
                        continue;
                    }
                    final Iterator<SelectionKey> iterator = d_3.selectedKeys().iterator();
                    while (iterator.hasNext()) {
                        final SelectionKey key = iterator.next();
                        final SocketChannel channel = (SocketChannel) key.channel();
                        if (key.isReadable()) {
                            final int read = channel.read(h);
                            if (read < 0) {
                                throw new ActionException(-996, new StringBuilder(StringFog.decrypt("")).append(read).toString());
                            }
                            ((Buffer) h).flip();
                            count = h.limit();
                            if (a.remaining() < count) {
                                throw new ActionException(-996, new StringBuilder(StringFog.decrypt("")).append(a.remaining()).append(StringFog.decrypt("")).append(count).toString());
                            }
                            a.put(h);
                            c += count;
                            h.compact();
                            if (c < f) {
                                Logger2.debug(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(c).append(StringFog.decrypt("")).append(count).append(StringFog.decrypt("")).append(read).toString());
                            } else {
                                expectedReceived = b();
                            }
                        } else if (key.isWritable()) {
                            // 只注册了读事件，无需处理写事件
                        }
                        iterator.remove();
                    }
                }
            } else {
                throw new ActionException(-991, StringFog.decrypt(""));
            }
        } catch (Throwable e) {
            if (e instanceof SocketTimeoutException) {
                throw new ActionException(-994, e.getMessage());
            }
            if (e instanceof ActionException) {
                throw (ActionException) e;
            }
            throw new ActionException(-997, e.getMessage());
        }
        if (expectedReceived == 1048576) {
            throw new ActionException(-997, StringFog.decrypt(""));
        }
        Logger2.debug(StringFog.decrypt(""), new StringBuilder(StringFog.decrypt("")).append(count).append(StringFog.decrypt("")).append(c).append(StringFog.decrypt("")).append(expectedReceived).toString());
        buffer = b(expectedReceived);
        if (buffer == null) {
            throw new ActionException(-1001, StringFog.decrypt(""));
        }
        return buffer;
    }

    @Override
    public final void close() {
        Logger2.debug(StringFog.decrypt(""), StringFog.decrypt(""));
        super.close();
        if (d_3 != null) {
            try {
                d_3.close();
            } catch (IOException ignored) {
            }
        }
        ConnectionUtils.closeQuietly(b);
        b = null;
    }
}
