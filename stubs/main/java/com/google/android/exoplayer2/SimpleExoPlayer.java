/*
 * STAND-IN: ExoPlayer 2's SimpleExoPlayer (ExoPlayer is not served here). It decodes nothing: it
 * takes the address of the source it is prepared with, whether to play, and its state (ready once
 * prepared, idle once stopped or released), and tells its view each change until it is released.
 */
package com.google.android.exoplayer2;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSource;

public class SimpleExoPlayer {

    public static final int STATE_IDLE = 1;
    public static final int STATE_READY = 3;

    public interface EventListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }

    private EventListener listener;
    private Uri uri;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;

    SimpleExoPlayer() {
    }

    public void addListener(EventListener listener) {
        this.listener = listener;
    }

    public void prepare(MediaSource mediaSource) {
        uri = mediaSource.getUri();
        playbackState = STATE_READY;
        changed();
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
        changed();
    }

    public void stop() {
        playbackState = STATE_IDLE;
        changed();
    }

    public void release() {
        stop();
        listener = null;
    }

    public Uri getUri() {
        return uri;
    }

    private void changed() {
        if (listener != null) {
            listener.onPlayerStateChanged(playWhenReady, playbackState);
        }
    }
}
