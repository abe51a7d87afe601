package unnamed

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultDataSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A player's mute and autoplay choices, and the media source it plays from its link. */
class PlaybackPreferences(private val context: Context) {
    private var muted = false
    private var autoPlay = true
    private val buffering = MutableStateFlow(false)
    private var link: String? = null

    fun isMuted(): Boolean = muted

    fun setMuted(muted: Boolean) {
        this.muted = muted
    }

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    fun shouldPlay(): Boolean = autoPlay

    /** Shows the player on the view and builds the source of the link. */
    fun createMediaSource(key: String, view: StyledPlayerView, player: ExoPlayer?, link: String): MediaSource {
        this.link = link
        view.player = player
        player?.volume = if (muted) 0f else 1f
        return ProgressiveMediaSource.Factory(DefaultDataSource.Factory(context))
            .createMediaSource(MediaItem.Builder().setUri(link).setMediaId(key).build())
    }

    fun bufferingState(): StateFlow<Boolean> = buffering

    fun primaryAsset(): String? = link

    fun secondaryAsset(): String? = null

    fun reset() {
        link = null
        buffering.value = false
    }
}
