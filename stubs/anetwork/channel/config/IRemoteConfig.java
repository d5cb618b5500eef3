package anetwork.channel.config;

/**
 * Stand-in for the anetwork SDK's remote-config plug-in type (outside code): the SDK registers a config source
 * and is told when its namespace changes.
 */
public interface IRemoteConfig {
    void register();

    void unRegister();

    String getConfig(String... keys);

    void onConfigUpdate(String namespace);
}
