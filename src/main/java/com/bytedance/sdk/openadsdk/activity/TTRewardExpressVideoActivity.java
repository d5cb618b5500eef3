package com.bytedance.sdk.openadsdk.activity;

/** The rewarded video screen of an express (template) ad. */
public class TTRewardExpressVideoActivity extends TTRewardVideoActivity {
}
