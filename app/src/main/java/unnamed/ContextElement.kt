package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * A context element without state, identified by its companion [Key].
 */
class ContextElement : CoroutineContext.Element {

    override val key: CoroutineContext.Key<*>
        get() = Key

    /**
     * The companion object is the key, so all instances share one key.
     */
    companion object Key : CoroutineContext.Key<ContextElement>
}
