package com.daltedex.ads.naga.ui;

public class PrefixedKeyGenerator implements KeyMappedStorage.KeyMapper {
    public final String prefix;

    public PrefixedKeyGenerator(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public String getKey(String url) {
        if (prefix != null) {
            return prefix + "-" + NagaUtils.digestHex(url);
        } else {
            return NagaUtils.digestHex(url);
        }
    }
}
