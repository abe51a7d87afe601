package unnamed

import com.google.android.exoplayer2.j
import com.google.android.exoplayer2.x
import kotlin.jvm.functions.Function0

class MediaStateHolder(playerProvider: PlayerProvider) {
    /**
     * playerProvider itself is kept as the supplier, so a j is obtained on each invoke.
     */
    val mediaSupplier: Function0<j> = playerProvider
    var isBuffering = false
    var isSeeking = false
    var isEnded = false
    var isPrepared = false
    var format: j? = null
    var pendingTrack: x.c? = null
    var positionMs = 0L
    var retryCount = 0
}
