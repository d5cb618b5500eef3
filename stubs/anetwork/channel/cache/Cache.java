package anetwork.channel.cache;

import java.io.Serializable;

/** Stand-in for the anetwork SDK's HTTP-cache plug-in type (outside code). */
public interface Cache {
    Entry get(String key);

    void put(String key, Entry entry);

    void remove(String key);

    void clear();

    /** A cached response body. */
    class Entry implements Serializable {
        public byte[] data;
    }
}
