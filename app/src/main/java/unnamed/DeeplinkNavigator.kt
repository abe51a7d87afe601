package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Hands resolved deep links to whoever navigates (collectors of [links]). */
class DeeplinkNavigator {
    private val _links = MutableSharedFlow<DeepLinkTarget>(extraBufferCapacity = 8)
    val links: SharedFlow<DeepLinkTarget> = _links

    suspend fun navigate(deepLink: DeepLinkTarget) {
        _links.emit(deepLink)
    }
}
