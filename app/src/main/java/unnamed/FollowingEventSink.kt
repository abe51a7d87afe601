package unnamed

/** What the Following screen's pager, tiles and banner report. */
interface FollowingEventSink {
    fun onClear()
    fun onShow()
    fun onHide()
    fun onSearchClick()
    fun onItemClick(item: FollowingItem)
    fun onFollowClick(item: FollowingItem)
}

/**
 * The Following screen's events on its view model: the banner's delete (onClear) and undo
 * (onShow), leaving edit mode when the page changes (onHide), the empty page's search button, and
 * a tile's toggle or tap, which select the item for removal while editing.
 */
class EventReceiver(
    private val viewModel: FollowingViewModel,
    private val navigator: FollowingNavigator,
) : FollowingEventSink {
    override fun onClear() {
        viewModel.launchRemoveSelected()
    }

    override fun onShow() {
        viewModel.launchRestore()
    }

    override fun onHide() = viewModel.setEditMode(false)

    override fun onSearchClick() = navigator.navigate(Intent.FavouritesScreen())

    override fun onItemClick(item: FollowingItem) {
        if (viewModel.editModeFlow.value == EmptyState3.Enabled) viewModel.stateHolder.toggleItem(item)
    }

    override fun onFollowClick(item: FollowingItem) = viewModel.stateHolder.toggleItem(item)
}

/** Where the Following screen sends the user: the search, to follow more. */
sealed class Intent {
    class FavouritesScreen : Intent()
}

/** Carries the Following screen's navigation to the host that can navigate ([open]). */
class FollowingNavigator {
    var open: (Intent) -> Unit = {}

    fun navigate(intent: Intent) = open(intent)
}
