/*
 * Base for a player's settings and media source: subclasses supply mute, looping, fullscreen, the
 * playing state, release and source creation, while autoplay is kept here in a plain field that
 * shouldPlay reads back. Autoplay starts on, so a player plays until setAutoPlay(false) is called,
 * and both asset getters always return null because they cannot be overridden.
 */
package unnamed

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.ui.StyledPlayerView
import kotlinx.coroutines.flow.StateFlow

/**
 * A player's mute and autoplay choices, and the media source it plays from its link:
 * MediaSourceFactory, which NoOpVideoPlayer extends.
 */
abstract class PlaybackPreferences(protected val context: Context) {
    private var autoPlay = true

    abstract fun isMuted(): Boolean

    abstract fun setMuted(muted: Boolean)

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    fun shouldPlay(): Boolean = autoPlay

    abstract fun createMediaSource(key: String, view: StyledPlayerView, player: ExoPlayer?, link: String): MediaSource

    abstract fun release()

    abstract fun setLooping(looping: Boolean)

    abstract fun isFullscreen(): Boolean

    abstract fun getPlayingState(): StateFlow<Boolean>

    fun primaryAsset(): String? = null

    fun secondaryAsset(): String? = null
}
