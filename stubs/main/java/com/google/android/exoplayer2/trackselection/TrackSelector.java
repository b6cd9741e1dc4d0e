// STAND-IN: ExoPlayer 2's TrackSelector (ExoPlayer is not served here): a type only.
package com.google.android.exoplayer2.trackselection;

public abstract class TrackSelector {
}
