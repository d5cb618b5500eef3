package com.bytedance.sdk.openadsdk.activity;

/** The full-screen video screen of an express (template) ad. */
public class TTFullScreenExpressVideoActivity extends TTFullScreenVideoActivity {
}
