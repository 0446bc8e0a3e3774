package com.quanelin.myframe.ui.activity.webview;

import android.app.Activity;

/** A screen of the larger program, which is not here; ActionHandler names it. */
public class CustomerWebViewActivity extends Activity {
}
