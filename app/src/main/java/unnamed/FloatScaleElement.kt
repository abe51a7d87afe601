/*
 * Defines a coroutine context element that carries a scale float and is looked up in a context
 * through its single Key object.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface FloatScaleElement : CoroutineContext.Element {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    object Key : CoroutineContext.Key<FloatScaleElement>

    override val key: CoroutineContext.Key<*>
        get() = Key
    val scale: Float
}
