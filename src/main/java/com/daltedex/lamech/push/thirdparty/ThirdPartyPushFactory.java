package com.daltedex.lamech.push.thirdparty;

import com.daltedex.lamech.push.Channel;

class ThirdPartyPushFactory {
    static IThirdPartyPush create(Channel channel) {
        switch (channel) {
            case VIVO:
                return new VivoPush();
            case MI_PUSH:
                return new XiaomiPush();
            case XINGE:
                return new XinGePush();
            default:
                return new OPPOPush();
        }
    }
}
