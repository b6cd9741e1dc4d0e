// STAND-IN: ExoPlayer 2's DefaultTrackSelector (ExoPlayer is not served here): a type only.
package com.google.android.exoplayer2.trackselection;

public final class DefaultTrackSelector extends TrackSelector {

    public DefaultTrackSelector(TrackSelection.Factory trackSelectionFactory) {
    }
}
