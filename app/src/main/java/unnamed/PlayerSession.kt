package unnamed

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

/** One player's ExoPlayer instance and the values kept across its pauses and restarts. */
class PlayerSession(context: Context) {
    var format: ExoPlayer? = null
    var positionMs: Long = 0L
    var mediaIndex: Int = 0
    var audioTrack: String? = null
    var textTrack: String? = null
    var videoQuality: String? = null
    var isSeeking: Boolean = false
    var retryCount: Int = 0
    var isEnded: Boolean = false
    var isPrepared: Boolean = false
    var isBuffering: Boolean = false
    var pendingTrack: Player.Listener? = null

    /** A new ExoPlayer for each prepare. */
    val mediaSupplier: () -> ExoPlayer = { ExoPlayer.Builder(context.applicationContext).build() }
}
