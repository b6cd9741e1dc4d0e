// STAND-IN: ExoPlayer 2's DataSource (ExoPlayer is not served here): a type only.
package com.google.android.exoplayer2.upstream;

public interface DataSource {

    interface Factory {
    }
}
