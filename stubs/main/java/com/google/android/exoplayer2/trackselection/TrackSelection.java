// STAND-IN: ExoPlayer 2's TrackSelection (ExoPlayer is not served here): a type only.
package com.google.android.exoplayer2.trackselection;

public interface TrackSelection {

    interface Factory {
    }
}
