/*
 * Implementers hold mutable playback flags plus a read-only controller and url. attach supplies
 * the click handler and listener the player reports to.
 */
package unnamed

/**
 * State and controls of a match player.
 */
interface MatchPlayerState {
    fun attach(clickHandler: ClickHandlerWithSuffix, listener: MatchPlayerListener)
    val controller: ManagedMap
    val url: String
    var isVisible: Boolean
    var isAutoplay: Boolean
    var isFullscreen: Boolean
    var isMuted: Boolean
    var isPlaying: Boolean
    var isLooping: Boolean
    var isReady: Boolean
    var isBuffering: Boolean
    var name: String
}
