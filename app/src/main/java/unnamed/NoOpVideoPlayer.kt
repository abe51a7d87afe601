package unnamed

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer as j
import com.google.android.exoplayer2.MediaItem as q
import com.google.android.exoplayer2.source.MediaSource as i
import com.google.android.exoplayer2.source.ProgressiveMediaSource as n
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource as DataSources
import kotlinx.coroutines.flow.MutableStateFlow as ExecutionResult
import unnamed.PlaybackPreferences as MediaSourceFactory

internal class NoOpVideoPlayer constructor(context: Context) : MediaSourceFactory(context) {
    /**
     * Starts false and nothing here updates it, so observers always see not playing.
     */
    private val playingState = ExecutionResult(false)

    /**
     * Still builds a media source for the URI; key, view and player are ignored.
     */
    override fun createMediaSource(
        key: String,
        view: StyledPlayerView,
        player: j?,
        mediaUri: String
    ): i = n
        .Factory(DataSources.Factory(context))
        .createMediaSource(q.fromUri(mediaUri))

    override fun release() = Unit
    override fun setMuted(muted: Boolean) = Unit
    override fun setLooping(looping: Boolean) = Unit
    override fun isMuted() = false
    override fun isFullscreen() = false
    override fun getPlayingState(): ExecutionResult<Boolean> = playingState
}
