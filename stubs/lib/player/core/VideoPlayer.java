// Stand-in for the player SDK's lib.player.core.VideoPlayer: a thin player over the real ExoPlayer
// (SimpleExoPlayer): data source with optional HTTP headers, prepare, start/pause/stop/release.
package lib.player.core;

import android.content.Context;
import android.net.Uri;

import com.android.playersdk.common.PlayerOptions;
import com.android.playersdk.common.PlayerType;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.Map;

public class VideoPlayer {

    private final PlayerType playerType;
    private final SimpleExoPlayer exoPlayer;
    private PlayerOptions options = new PlayerOptions();

    public VideoPlayer(Context context, PlayerType playerType) {
        this.playerType = playerType;
        this.exoPlayer = new SimpleExoPlayer.Builder(context.getApplicationContext() != null ? context.getApplicationContext() : context).build();
    }

    public PlayerType getPlayerType() {
        return playerType;
    }

    public SimpleExoPlayer getExoPlayer() {
        return exoPlayer;
    }

    public void setOptions(PlayerOptions options) {
        this.options = options != null ? options : new PlayerOptions();
        exoPlayer.setPlayWhenReady(this.options.isAutoPlay());
    }

    /** Sets what to play; headers (may be null) go with each HTTP request. */
    public void setDataSource(Context context, Uri uri, Map<String, String> headers) {
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true);
        if (headers != null) {
            http.setDefaultRequestProperties(headers);
        }
        DefaultMediaSourceFactory factory = new DefaultMediaSourceFactory(new DefaultDataSourceFactory(context, http));
        exoPlayer.setMediaSource(factory.createMediaSource(MediaItem.fromUri(uri)));
    }

    public void prepare() {
        exoPlayer.setPlayWhenReady(options.isAutoPlay());
        exoPlayer.prepare();
    }

    public void start() {
        exoPlayer.play();
    }

    public void pause() {
        exoPlayer.pause();
    }

    public void stop() {
        exoPlayer.stop();
    }

    public void release() {
        exoPlayer.release();
    }

    public boolean isPlaying() {
        return exoPlayer.isPlaying();
    }
}
