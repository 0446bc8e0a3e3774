/*
 * Handles errors from the login background video by stopping playback when the video is still
 * playing.
 */
package com.quanelin.myframe.ui.activity.login;

import android.media.MediaPlayer;

public final class VideoErrorListener implements MediaPlayer.OnErrorListener {
    public final LoginActivity activity;

    public VideoErrorListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        LoginActivity activity = this.activity;

        // Exceptions are printed and swallowed so the error callback never throws.
        try {
            if (activity.videoview != null && activity.videoview.isPlaying()) {
                activity.videoview.stopPlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // True marks the error as handled, so the player does not go on to call its completion
        // listener.
        return true;
    }
}
