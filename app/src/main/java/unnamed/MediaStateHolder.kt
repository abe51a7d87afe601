package unnamed

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ExoPlayer

class MediaStateHolder(playerProvider: PlayerProvider) {
    /**
     * playerProvider itself is kept as the supplier, so an ExoPlayer is obtained on each invoke.
     */
    val mediaSupplier: Function0<ExoPlayer> = playerProvider
    var isBuffering = false
    var isSeeking = false
    var isEnded = false
    var isPrepared = false
    var format: ExoPlayer? = null
    var pendingTrack: Player.Listener? = null
    var positionMs = 0L
    var retryCount = 0
    var mediaIndex = 0
    var audioTrack: String? = null
    var textTrack: String? = null
    var videoQuality: String? = null
}
