package unnamed

import kotlinx.coroutines.CoroutineScope

/** Loads the archive page unless the login state holds back the latest-archive route. */
class ArchivePageInitializer(
    val viewModel: ArchivePageViewModel,
    val pageId: String?,
    val forceRefresh: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val loginState = viewModel.loginState
        // A null login state does not block loading; only a state that requires login for the
        // latest route returns early.
        if (loginState != null && loginState.requiresLogin(ArchiveRoute.LATEST)) {
            return
        }
        // A null page id is passed on as an empty string.
        viewModel.archiveUseCase.load(pageId.orEmpty(), forceRefresh)
    }
}
