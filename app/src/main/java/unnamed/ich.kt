package unnamed

/**
 * What VisibilityTrackingConstraintLayout tells about its own visibility: [a] the first time it shows, [b] when it
 * goes out of sight, [c] when it shows again. Written from that caller.
 */
interface ich {
    fun a()
    fun b()
    fun c()
}
