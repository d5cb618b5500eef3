package com.qq.e.ads.interstitial;

import com.valdevan.games.free.merge.building.android.StringFog;
import com.qq.e.comm.util.GDTLogger;

/**
 * Base listener with a default for every callback, so subclasses override only the events they
 * need; each default just writes an info log line and has no other effect.
 */
public abstract class AbstractInterstitialADListener implements
		InterstitialADListener {

	@Override
	public void onADExposure() {
		// Overriding without calling super drops this log line.
		GDTLogger.i(StringFog.decrypt("di8YL1pBAEoVRV8XX1ZUcX1BfR5EWhZNFFQ="));
	}

	@Override
	public void onADClicked() {
		GDTLogger.i(StringFog.decrypt("di8YL1pBAEoVRV8XX1ZUcX1BewpdVg5dAg=="));
	}

	@Override
	public void onADClosed() {
		GDTLogger.i(StringFog.decrypt("di8YL1pBAEoVRV8XX1ZUcX1BewpbRgBc"));
	}

	@Override
	public void onADLeftApplication() {
		GDTLogger.i(StringFog.decrypt("di8YL1pBAEoVRV8XX1ZUcX1BdANSQSRIFl1fAFdDUV9X"));
	}

	@Override
	public void onADOpened() {
		GDTLogger.i(StringFog.decrypt("di8YL1pBAEoVRV8XX1ZUcX1BdxZRWwBc"));
	}

}
