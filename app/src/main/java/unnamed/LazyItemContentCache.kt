/*
 * Caches one composable content lambda per item key so that repeated requests reuse it. Each
 * lambda renders its slot's index and key through the current item provider when composed.
 */
package unnamed

import androidx.compose.runtime.Composable

internal class LazyItemContentCache(
    val stateHolder: StateHolder,
    private val itemProvider: () -> LazyItemProvider,
) {

    private val slotCache = mutableMapOf<Any, CachedSlot>()

    inner class CachedSlot(
        var index: Int,
        val key: Any,
        val contentType: Any?
    ) {

        /**
         * Composable content of this item, created on first request.
         */
        var content: (@Composable () -> Unit)? = null
    }

    fun getContent(index: Int, key: Any, contentType: Any?): @Composable () -> Unit {
        var slot = slotCache[key]
        // A slot is reused only if its index and content type both match; key "a" cached at index
        // 3 but requested at index 4 gets a new slot and lambda.
        if (slot == null || slot.index != index || slot.contentType != contentType) {
            slot = CachedSlot(index, key, contentType)
            slotCache[key] = slot
        }

        slot.content?.let { return it }

        val target = slot
        val content: @Composable () -> Unit = {
            itemProvider().renderItem(target.index, target.key)
        }

        target.content = content
        return content
    }

    fun getContentType(key: Any?): Any? {
        if (key == null) {
            return null
        }

        // A cached slot answers first; otherwise the provider maps the key to an index, and -1
        // yields null.
        val slot = slotCache[key]
        if (slot != null) {
            return slot.contentType
        }

        return itemProvider().run {
            val index = getIndex(key)
            if (index != -1) {
                getContentType(index)
            } else {
                null
            }
        }
    }
}
