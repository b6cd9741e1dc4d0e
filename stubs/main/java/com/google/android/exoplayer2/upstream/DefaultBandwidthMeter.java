// STAND-IN: ExoPlayer 2's DefaultBandwidthMeter (ExoPlayer is not served here): a type only.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter {
}
