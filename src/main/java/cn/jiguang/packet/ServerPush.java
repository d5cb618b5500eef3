package cn.jiguang.packet;

import cn.jiguang.api.JCoreManager;
import cn.jiguang.logging.Logger2;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.nio.ByteBuffer;

public final class ServerPush {
    public int code;
    public long timestamp;
    public String appKey;
    public String alias;
    public String token;
    private String tags;
    private final PacketHeader header;

    private ByteBuffer body;
    private String message;

    public ServerPush(PacketHeader header, ByteBuffer bb) {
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
        switch (this.code) {
            case 0:
                try {
                    this.timestamp = buffer.getLong();
                    this.appKey = PacketBuilder.readString(buffer);
                    this.alias = PacketBuilder.readString(buffer);
                } catch (Throwable ignored) {
                    this.code = 10000;
                }
                break;
            case 1007:
                try {
                    this.tags = PacketBuilder.readString(buffer);
                } catch (Throwable ignored) {
                    this.code = 10000;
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
        final StringBuilder sb = new StringBuilder()
                .append(StringFog.decrypt("")).append(this.code)
                .append(StringFog.decrypt("")).append(this.timestamp)
                .append(StringFog.decrypt("")).append(this.appKey)
                .append(StringFog.decrypt("")).append(this.alias)
                .append(StringFog.decrypt("")).append(this.token)
                .append(StringFog.decrypt("")).append(this.message);
        return sb.toString();
    }
}
