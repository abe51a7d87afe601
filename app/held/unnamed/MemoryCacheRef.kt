/*
 * Gives ImageRequest.Listener empty defaults for the four callbacks, so implementers override only
 * what they need; EMPTY_LISTENER ignores every event.
 */
package unnamed

import coil.request.ImageRequest

interface MemoryCacheRef : ImageRequest.Listener {
    override fun onCancel() {}

    override fun onError() {}

    override fun onStart() {}

    override fun onSuccess() {}

    companion object {
        @JvmField
        val EMPTY_LISTENER: MemoryCacheRef = object : MemoryCacheRef {}
    }

    interface Holder {
        companion object {
            @JvmField
            val DEFAULT_INSTANCE: DefaultHolder = DefaultHolder()
        }
    }
}
