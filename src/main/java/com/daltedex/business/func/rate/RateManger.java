package com.daltedex.business.func.rate;

/** The rate-us dialog's listeners that the host may set on RateUtils. */
public class RateManger {

    public interface onRateClickListener {
        void onRateClick(int which);
    }

    public interface OnStarClickListener {
        void onStarClick(int stars);
    }
}
