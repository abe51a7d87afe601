/*
 * Extends `EventListener2` with one callback for a closed banner.
 */
package unnamed

interface BannerListener : EventListener2 {
    fun onBannerClosed()
}
