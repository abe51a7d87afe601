/*
 * Holds mutable per-session fields, and position and retryCount both start at zero.
 */
package unnamed

class SessionState {
    var session: Session? = null
    var player: AndroidCanvasAdapter? = null
    var listener: DensityInfo? = null
    var position: Long = 0L
    var retryCount = 0
    val buffer = DrawBuffer()
}
