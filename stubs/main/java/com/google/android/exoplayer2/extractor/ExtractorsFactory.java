// STAND-IN: ExoPlayer 2's ExtractorsFactory (ExoPlayer is not served here): a type only.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
}
