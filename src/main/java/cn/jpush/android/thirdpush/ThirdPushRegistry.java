package cn.jpush.android.thirdpush;

import android.content.Context;
import android.text.TextUtils;

import cn.jpush.android.cache.Key;
import cn.jpush.android.cache.Sp;
import cn.jpush.android.helper.JCoreHelper;
import cn.jpush.android.helper.Logger;
import cn.jpush.android.helper.SequenceGenerator;
import cn.jpush.android.local.JPushConstants;
import cn.jpush.android.protocol.PacketEncoder;

import com.valdevan.games.free.merge.building.android.StringFog;

import java.util.HashMap;
import java.util.Map;

public class ThirdPushRegistry {

    private static volatile ThirdPushRegistry instance;
    private Map<Byte, PendingRegistration> pending = new HashMap<>();

    private class PendingRegistration {
        public byte type;
        public String regId;
        public long requestId;
        public byte[] data;
        public int retryCount;

        public PendingRegistration(byte t, String r, long reqId, byte[] d) {
            type = t;
            regId = r;
            requestId = reqId;
            data = d;
            retryCount = 0;
        }

        @Override
        public String toString() {
            return StringFog.decrypt("") + (int) type
                    + StringFog.decrypt("") + regId + "'" + StringFog.decrypt("") + requestId
                    + StringFog.decrypt("") + retryCount + "}";
        }
    }

    private ThirdPushRegistry() { }

    private PendingRegistration findByRequestId(long reqId) {
        for (Map.Entry<Byte, PendingRegistration> entry : pending.entrySet()) {
            if (entry.getValue().requestId == reqId) {
                return entry.getValue();
            }
        }
        Logger.d(StringFog.decrypt(""),
                StringFog.decrypt(""));
        return null;
    }

    public static ThirdPushRegistry getInstance() {
        if (null == instance) {
            synchronized (ThirdPushRegistry.class) {
                if (null == instance) {
                    instance = new ThirdPushRegistry();
                }
            }
        }
        return instance;
    }

    private synchronized void sendRegistration(Context context, PendingRegistration pendingRegistration) {
        JCoreHelper.sendRequest(context, StringFog.decrypt(""), 27, 1, pendingRegistration.requestId, 10000L, pendingRegistration.data);
    }

    private void register(Context context, byte filter, String regId) {
        long rid = SequenceGenerator.nextSequence();
        Logger.v(StringFog.decrypt(""),
                StringFog.decrypt("") + regId + StringFog.decrypt("") + rid
                + StringFog.decrypt("") + (int) filter);
        byte[] data = PacketEncoder.encodeStringWithFlag(regId, filter);
        PendingRegistration pendingRegistration = new PendingRegistration(filter,  regId, rid, data);
        pending.put(filter, pendingRegistration);
        sendRegistration(context, pendingRegistration);
    }

    public synchronized void requestRegistration(Context context, byte filter, String regId) {
        if (filter != 0) {
            if (!JPushConstants.isTcpConnected()) {
                Logger.d(StringFog.decrypt(""),
                        StringFog.decrypt(""));
                return;
            }
            // skip when the same token is already waiting for an answer
            if (pending.containsKey(filter) && TextUtils.equals(pending.get(filter).regId, regId)) {
                Logger.d(StringFog.decrypt(""),
                        StringFog.decrypt(""));
                return;
            }
            register(context, filter, regId);
        } else {
            Logger.w(StringFog.decrypt(""),
                    StringFog.decrypt(""));
        }
    }

    public void onRegisterSuccess(Context context, long requestId) {
        PendingRegistration pendingRegistration = findByRequestId(requestId);
        Logger.ii(StringFog.decrypt(""),
                StringFog.decrypt("") + requestId
                + StringFog.decrypt("") + pendingRegistration);
        if (null != pendingRegistration) {
            Sp.set(context, Key.ThirdPush_RegID(pendingRegistration.type).set(pendingRegistration.regId));
            Sp.set(context, Key.ThirdPush_RegUpload(pendingRegistration.type).set(true));
            pending.remove(pendingRegistration.type);
            ThirdPushManager.getInstance().reportToken(context, (int) pendingRegistration.type, pendingRegistration.regId);
        }
    }

    public void onRegisterFailed(Context context, long requestId, int errorCode) {
        PendingRegistration pendingRegistration = findByRequestId(requestId);
        Logger.ii(StringFog.decrypt(""),
                StringFog.decrypt("") + requestId + StringFog.decrypt("") + errorCode
                + StringFog.decrypt("") + pendingRegistration);
        // resend up to 3 times, then drop the record
        if (null != pendingRegistration) {
            if (pendingRegistration.retryCount < 3) {
                pendingRegistration.retryCount++;
                sendRegistration(context, pendingRegistration);
            } else {
                Logger.d(StringFog.decrypt(""),
                        StringFog.decrypt(""));
                pending.remove(pendingRegistration.type);
            }
        }
    }

    public void onRegisterTimeout(Context context, long requestId) {
        PendingRegistration pendingRegistration = findByRequestId(requestId);
        Logger.ii(StringFog.decrypt(""),
                StringFog.decrypt("") + requestId
                + StringFog.decrypt("") + pendingRegistration);
        // resend up to 3 times, then drop the record
        if (null != pendingRegistration) {
            if (pendingRegistration.retryCount < 3) {
                pendingRegistration.retryCount++;
                sendRegistration(context, pendingRegistration);
            } else {
                Logger.d(StringFog.decrypt(""),
                        StringFog.decrypt(""));
                pending.remove(pendingRegistration.type);
            }
        }
    }
}
