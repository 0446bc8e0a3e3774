package com.quanelin.myframe.ui.activity.setting;

import android.app.Activity;

/** A screen of the larger program, which is not here; ActionHandler names it. */
public class BindPhoneActivity extends Activity {
}
