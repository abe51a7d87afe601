/*
 * Implements the playback interface with a working media source factory but inert controls.
 * createMediaSource ignores the key, view and player, and builds a progressive source from the URI
 * over a default data source. release, setMuted and setLooping do nothing, while isMuted and
 * isFullscreen always report false.
 */
package unnamed

import android.content.Context
import com.google.android.exoplayer2.ui.StyledPlayerView
import unnamed.PlaybackPreferences as MediaSourceFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import kotlinx.coroutines.flow.MutableStateFlow

internal class NoOpVideoPlayer constructor(context: Context) : MediaSourceFactory(context) {
    /**
     * Starts false and is never changed here; getPlayingState returns this same flow instance
     * every time.
     */
    private val playingState = MutableStateFlow(false)

    override fun createMediaSource(
        key: String,
        view: StyledPlayerView,
        player: ExoPlayer?,
        mediaUri: String
    ): MediaSource = ProgressiveMediaSource
        .Factory(DefaultDataSource.Factory(context))
        .createMediaSource(MediaItem.fromUri(mediaUri))

    override fun release() = Unit
    override fun setMuted(muted: Boolean) = Unit
    override fun setLooping(looping: Boolean) = Unit
    override fun isMuted() = false
    override fun isFullscreen() = false
    override fun getPlayingState(): MutableStateFlow<Boolean> = playingState
}
