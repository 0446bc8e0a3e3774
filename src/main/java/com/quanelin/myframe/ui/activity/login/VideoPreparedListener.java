/*
 * Once the background video is prepared, stores its MediaPlayer on the activity, turns on looping
 * and starts playback.
 */
package com.quanelin.myframe.ui.activity.login;

import android.media.MediaPlayer;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final LoginActivity activity;

    public VideoPreparedListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        LoginActivity activity = this.activity;
        activity.mediaPlayer = mediaPlayer;
        // Looping is set before starting so the video repeats from its first run.
        mediaPlayer.setLooping(true);
        activity.videoview.start();
    }
}
