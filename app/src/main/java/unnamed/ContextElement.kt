package unnamed

import kotlin.coroutines.CoroutineContext as CoroutineContext2

/**
 * A context element without state, identified by its companion [Key].
 */
class ContextElement : CoroutineContext2.Element {

    override val key: CoroutineContext2.Key<*>
        get() = Key

    /**
     * The companion object is the key, so all instances share one key.
     */
    companion object Key : CoroutineContext2.Key<ContextElement>
}
