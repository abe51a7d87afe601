package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Returns a coroutine block that, when run, calls viewModel.load().
 */
internal fun loadUserProfile(viewModel: BottomSheetController): suspend CoroutineScope.() -> Unit = {
    viewModel.load()
}
