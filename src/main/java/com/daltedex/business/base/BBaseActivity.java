package com.daltedex.business.base;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the app's business screens. */
public class BBaseActivity extends AppCompatActivity {
}
