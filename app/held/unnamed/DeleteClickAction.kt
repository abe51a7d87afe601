package unnamed

class DeleteClickAction(private val drawerState: DrawerState) : () -> Unit {
    /**
     * Each click starts a new coroutine in the drawer's scope. Repeated clicks each start one.
     */
    override fun invoke() {
        // Mask 3: the context and start arguments take their defaults.
        CoroutineSupport.startAsyncWithDefaults(
            drawerState.scope,
            null,
            null,
            DeleteItemContinuation(drawerState, null),
            3,
        )
    }
}
