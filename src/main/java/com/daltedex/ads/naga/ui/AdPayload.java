package com.daltedex.ads.naga.ui;

import java.util.ArrayList;
import java.util.List;

/** A parsed ad response: the ads, and the string list shared by them. */
public class AdPayload {
    public StringListHolder listHolder;
    public List<AdData> ads = new ArrayList<>();
}
