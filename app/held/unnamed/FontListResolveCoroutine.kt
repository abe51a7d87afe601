package unnamed

import kotlinx.coroutines.CoroutineScope

// Body of the coroutine started by FontListFontFamilyTypefaceAdapter.resolve.
internal fun fontListResolveBlock(loader: FontListLoader): suspend CoroutineScope.() -> Unit = {
    loader.load()
}
