package cn.jiguang.packet;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.logging.Logger2;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.nio.ByteBuffer;

public final class ServerResponse {
    public int code;

    public int result;

    public int msgId;
    public int extra;
    private int flags;
    private String tag;
    private final PacketHeader header;

    private ByteBuffer body;
    private String message;

    public ServerResponse(PacketHeader header, ByteBuffer bb) {
        this.header = header;
        if (bb == null) {
            Logger2.warn(StringFog.decrypt(""), StringFog.decrypt(""));
            return;
        }

        this.body = bb;

        try {
            this.code = this.body.getShort();
        } catch (Throwable ignored) {
            this.code = 10000;
        }

        if (this.code > 0) {
            Logger2.error(StringFog.decrypt(""), StringFog.decrypt("") + this.code);
        }

        final ByteBuffer buffer = this.body;
        this.result = -1;
        switch (this.code) {
            case 0:
                try {
                    this.msgId = buffer.getInt();
                    this.flags = buffer.getShort();
                    this.tag = PacketBuilder.readString(buffer);
                    this.extra = buffer.getInt();
                } catch (Throwable ignored) {
                    this.code = 10000;
                }

                try {
                    this.result = buffer.get();
                    Logger2.debug(StringFog.decrypt(""), StringFog.decrypt("") + this.result);
                } catch (Throwable e) {
                    Logger2.warn(StringFog.decrypt(""), StringFog.decrypt("") + e);
                }
                break;
            case 1012:
                try {
                    this.message = PacketBuilder.readString(buffer);
                } catch (Throwable ignored) {
                    this.code = 10000;
                }
                cn.jiguang.ai.a.a(JCoreManager.getAppContext(null), this.message);
                break;
        }

    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder()
                .append(StringFog.decrypt("")).append(code)
                .append(StringFog.decrypt("")).append(msgId)
                .append(StringFog.decrypt("")).append(flags)
                .append(StringFog.decrypt("")).append(tag)
                .append(StringFog.decrypt("")).append(extra)
                .append(StringFog.decrypt("")).append(result)
                .append(StringFog.decrypt("")).append(message);
        return sb.toString();
    }

}
