package com.daltedex.ads.naga.ui;

public interface VideoAdComponent extends AdComponent {
}
