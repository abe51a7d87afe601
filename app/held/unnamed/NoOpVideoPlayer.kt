package unnamed

import android.content.Context
import com.google.android.exoplayer2.j
import com.google.android.exoplayer2.q
import com.google.android.exoplayer2.source.i
import com.google.android.exoplayer2.source.n
import com.google.android.exoplayer2.ui.StyledPlayerView

internal class NoOpVideoPlayer constructor(context: Context) : MediaSourceFactory(context) {
    /**
     * Starts false and nothing here updates it, so observers always see not playing.
     */
    private val playingState = SentinelValues.wrapNullable(false)

    /**
     * Still builds a media source for the URI; key, view and player are ignored.
     */
    override fun createMediaSource(
        key: String,
        view: StyledPlayerView,
        player: j,
        mediaUri: String
    ): i = n
        .b(DataSources.Factory(context))
        .a(q.a(mediaUri))

    override fun release() = Unit
    override fun setMuted(muted: Boolean) = Unit
    override fun setLooping(looping: Boolean) = Unit
    override fun isMuted() = false
    override fun isFullscreen() = false
    override fun getPlayingState(): ExecutionResult<Boolean> = playingState
}
