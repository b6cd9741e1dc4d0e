// STAND-IN: ExoPlayer 2's DefaultHttpDataSourceFactory (ExoPlayer is not served here): a type only.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {

    public DefaultHttpDataSourceFactory(String userAgent) {
    }
}
