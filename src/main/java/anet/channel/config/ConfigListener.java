package anet.channel.config;

import com.taobao.orange.OrangeConfig;

/** Hands an orange namespace update to the remote config that registered for it. */
final class ConfigListener implements OrangeConfig.Listener {
    private final OrangeRemoteConfig remoteConfig;

    ConfigListener(OrangeRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onConfigUpdate(String namespace) {
        remoteConfig.onConfigUpdate(namespace);
    }
}
