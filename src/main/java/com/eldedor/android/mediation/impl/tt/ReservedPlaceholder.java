package com.eldedor.android.mediation.impl.tt;

public class ReservedPlaceholder {
}
