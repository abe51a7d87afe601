package unnamed

/**
 * Dispatches fling notifications to the nested scroll node attached through
 * `Modifier.nestedScroll` and provides that node's coroutine scope.
 */
class NestedScrollDispatcher() {
    /**
     * Defaults to reading scope, which starts null; replacing scopeProvider changes what
     * scopeInternal returns.
     */
    internal var scopeProvider: () -> CoroutineContextProvider? = { scope }

    internal var parent: NestedScrollParent? = null

    internal var scope: CoroutineContextProvider? = null

    /**
     * Throws IllegalStateException whenever scopeProvider returns null.
     */
    internal val scopeInternal: CoroutineContextProvider
        get() =
            scopeProvider()
                ?: throw IllegalStateException(
                    "in order to access nested coroutine scope you need to attach dispatcher to the " +
                            "`Modifier.nestedScroll` first."
                )

    /**
     * Notifies the attached node's parent about the post fling. Returns zero velocity
     * when the node is not attached or has no parent.
     *
     * @param consumed velocity consumed by the fling
     * @param available velocity left after the fling
     */
    suspend fun dispatchPostFling(
        consumed: VelocityValue,
        available: VelocityValue
    ): VelocityValue {
        val node = parent
        // The parent is looked up only when node.v is true; otherwise zero velocity is returned.
        val parentNode = if (node != null && node.v) vod.b(node) as NestedScrollParent? else null
        return parentNode?.w1(consumed, available) ?: VelocityValue(0L)
    }

    /**
     * Notifies the attached node's parent about the fling before it happens. Returns zero
     * velocity when the node is not attached or has no parent.
     *
     * @param available velocity available to the fling
     */
    suspend fun dispatchPreFling(available: VelocityValue): VelocityValue {
        val node = parent
        // Same lookup as dispatchPostFling; zero velocity when parent is null or node.v is false.
        val parentNode = if (node != null && node.v) vod.b(node) as NestedScrollParent? else null
        return parentNode?.M0(available) ?: VelocityValue(0L)
    }
}
