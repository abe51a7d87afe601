/*
 * Models a screen as empty, error, loading or success. Every state exposes an optional header, but
 * only Success requires one, and it also carries tabs and a bottom banner.
 */
package unnamed

sealed class ScreenState4 {
    abstract val header: PlayerHeader?
    data class Empty(override val header: PlayerHeader? = null) : ScreenState4()
    data class Error(override val header: PlayerHeader? = null) : ScreenState4()
    data object Loading : ScreenState4() {
        override val header = null
    }

    data class Success(
        override val header: PlayerHeader,
        val tabs: ListState<TabItem>,
        val bottomBanner: BottomBanner,
    ) : ScreenState4()
}
