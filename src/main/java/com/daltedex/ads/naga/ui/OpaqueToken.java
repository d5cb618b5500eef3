package com.daltedex.ads.naga.ui;

public interface OpaqueToken {
}
