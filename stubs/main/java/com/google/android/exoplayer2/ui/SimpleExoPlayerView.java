/*
 * STAND-IN: ExoPlayer 2's SimpleExoPlayerView (ExoPlayer is not served here): a FrameLayout that
 * shows, as text, what its stand-in player does: "Playing <address>", "Paused <address>", or
 * nothing while idle, in white on the player's black.
 */
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.SimpleExoPlayer;

public class SimpleExoPlayerView extends FrameLayout implements SimpleExoPlayer.EventListener {

    private final TextView status;
    private SimpleExoPlayer player;

    public SimpleExoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        status = new TextView(context);
        status.setTextColor(Color.WHITE);
        addView(status);
    }

    public void setPlayer(SimpleExoPlayer player) {
        this.player = player;
        if (player != null) {
            player.addListener(this);
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        status.setText(playbackState == SimpleExoPlayer.STATE_IDLE ? ""
                : (playWhenReady ? "Playing " : "Paused ") + player.getUri());
    }
}
