package com.daltedex.ads.naga.ui;

/**
 * Result holder; of() builds a successful outcome that carries no data.
 */
public class AdOutcome {

    public final boolean ok;

    public final AdSource2 data;

    public final boolean flag;

    public AdOutcome(boolean ok, AdSource2 data, boolean flag) {
        this.ok = ok;
        this.data = data;
        this.flag = flag;
    }

    public static AdOutcome of(boolean flag) {
        return new AdOutcome(true, null, flag);
    }
}
