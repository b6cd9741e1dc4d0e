// STAND-IN: ExoPlayer 2's DefaultExtractorsFactory (ExoPlayer is not served here): a type only.
package com.google.android.exoplayer2.extractor;

public final class DefaultExtractorsFactory implements ExtractorsFactory {
}
