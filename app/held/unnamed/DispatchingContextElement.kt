package unnamed

class DispatchingContextElement(
    private val dispatcher: ContinuationMarker,
    coroutineScope: CoroutineScopeImpl,
) : CoroutineContext2.Element {
    val coroutineScope: CoroutineScope = coroutineScope
    override val key: CoroutineContext2.Key<*>
        get() = Key
    /**
     * The companion is the key, so a context lookup by DispatchingContextElement finds this
     * element.
     */
    companion object Key : CoroutineContext2.Key<DispatchingContextElement> { }
}
