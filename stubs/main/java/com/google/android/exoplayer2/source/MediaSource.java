// STAND-IN: ExoPlayer 2's MediaSource (ExoPlayer is not served here): gives the stand-in player its address.
package com.google.android.exoplayer2.source;

import android.net.Uri;

public interface MediaSource {

    Uri getUri();
}
