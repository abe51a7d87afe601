/*
 * Exposes the player state's last-refresh flag, reading and writing straight through to it.
 */
package unnamed

class ShowLastRefreshInfoProperty(private val receiver: MatchPlayerState) {

    var shouldShowLastRefreshInfo: Boolean
        get() = receiver.shouldShowLastRefreshInfo
        set(value) {
            receiver.shouldShowLastRefreshInfo = value
        }
}
