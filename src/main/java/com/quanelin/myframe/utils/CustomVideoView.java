/*
 * A VideoView whose measuring ignores the video's aspect ratio and takes whatever size its parent
 * gives it.
 */
package com.quanelin.myframe.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/** The login background video, stretched over the whole screen. */
public class CustomVideoView extends VideoView {
    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a minimum of 0, getDefaultSize returns the spec's size in EXACTLY and AT_MOST
        // modes, so the video stretches instead of keeping its ratio.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
