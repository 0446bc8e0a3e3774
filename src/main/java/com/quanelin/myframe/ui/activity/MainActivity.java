/*
 * Shows a single centred text label as the whole screen, with no layout file or view binding,
 * unlike the BaseActivity screens.
 */
package com.quanelin.myframe.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

/** The main screen that login opens. Its tabs belong to the larger program, which is not here. */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("首页");
        setContentView(text);
    }
}
