package cn.jiguang.connect;

import android.content.Context;

import cn.jiguang.packet.PacketDecoder;

/** A packet read from the push server, handed to the decoder on the core's worker thread. */
public final class ReceivedPacket implements Runnable {
    private final Context context;
    private final byte[] bytes;

    public ReceivedPacket(Context context, byte[] bytes) {
        this.context = context;
        this.bytes = bytes;
    }

    @Override
    public void run() {
        PacketDecoder.dispatch(context, bytes);
    }
}
