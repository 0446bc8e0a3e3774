package com.quanelin.myframe.ui.activity.withdrawal;

import android.app.Activity;

/** A screen of the larger program, which is not here; ActionHandler names it. */
public class WithdrawalActivity extends Activity {
}
