package com.quanelin.myframe.ui.activity.market;

import android.app.Activity;

/** A screen of the larger program, which is not here; ActionHandler names it. */
public class SellCoinActivity extends Activity {
}
