/*
 * A VideoView that never plays sound. Both constructors go through init. On Android O and later,
 * init keeps playback from claiming audio focus. It also installs the muting prepared listener
 * even when the screen sets none.
 */
package com.almedex.gezginfest.widget;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MutedVideoView extends VideoView {

    public MutedVideoView(Context context) {
        super(context);
        init();
    }

    public MutedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // AUDIOFOCUS_NONE lets audio from other apps keep playing while the video runs.
            setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
        }
        setOnPreparedListener(null);
    }

    // The background video plays without sound, whatever listener the screen installs.
    @Override
    public void setOnPreparedListener(final MediaPlayer.OnPreparedListener listener) {
        super.setOnPreparedListener(mp -> {
            // The player is muted before the caller's listener runs, so that listener can still
            // change the volume afterwards.
            mp.setVolume(0f, 0f);
            if (listener != null) {
                listener.onPrepared(mp);
            }
        });
    }
}
