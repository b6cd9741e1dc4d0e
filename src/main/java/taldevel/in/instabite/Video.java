/*
 * Plays one video whose address arrives in the launching intent's "video" extra. onCreate builds
 * the player, points it at that address over HTTP, attaches it to the view and starts playback
 * once enough is buffered. Back stops playback, and onDestroy detaches the view and frees the
 * player.
 */
package taldevel.in.instabite;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

public class Video extends AppCompatActivity {

    SimpleExoPlayerView exoPlayerView;
    /**
     * Created in onCreate and set back to null in onDestroy, so the null check there keeps release
     * from running twice.
     */
    SimpleExoPlayer exoPlayer;
    String videoURL = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        exoPlayerView = findViewById(R.id.exo_player_view);
        try {

            // Adaptive selection picks among the stream's tracks from the bandwidth meter's
            // running estimate.
            TrackSelection.Factory trackSelectionFactory = new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
            TrackSelector trackSelector = new DefaultTrackSelector(trackSelectionFactory);
            exoPlayer = ExoPlayerFactory.newSimpleInstance(this,trackSelector);
            videoURL = getIntent().getStringExtra("video");
            Uri videoURI = Uri.parse(videoURL);
            // The string passed here is the user agent sent with each HTTP request for the media.
            DataSource.Factory dataSourceFactory = new DefaultHttpDataSourceFactory("exoplayer_video");
            ExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
            MediaSource mediaSource = new ExtractorMediaSource(videoURI, dataSourceFactory, extractorsFactory, null, null);
            exoPlayerView.setPlayer(exoPlayer);
            // prepare starts loading, and setPlayWhenReady(true) makes playback begin on its own
            // once enough is buffered.
            exoPlayer.prepare(mediaSource);
            exoPlayer.setPlayWhenReady(true);
        } catch (Exception e) {
            // Any exception in the setup above is only logged, and the activity stays open with a
            // player view that shows nothing.
            Log.e("MainAcvtivity", " exoplayer error " + e.toString());
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exoPlayer.stop();
    }

    @Override
    protected void onDestroy() {
        if (exoPlayer != null) {
            // The view is detached before release so it holds no reference to a freed player.
            exoPlayerView.setPlayer(null);
            exoPlayer.release();
            exoPlayer = null;
        }
        super.onDestroy();
    }
}
