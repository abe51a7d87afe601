/*
 * Collects an upstream flow into a shared flow at the times set by a SharingStarted policy.
 */
package unnamed

suspend fun sharingLaunchCoroutine(sharingStarted: SharingStarted, flowCollector: Flow<Any?>, sharedFlow: MutableSharedFlow<Any?>, initialValue: Any?) {
    when {
        // Eagerly starts collecting at once. Lazily waits for the first subscriber and then never
        // stops.
        sharingStarted === SharingStarted.Eagerly -> flowCollector.collect(sharedFlow)
        sharingStarted === SharingStarted.Lazily -> {
            sharedFlow.subscriptionCount.first { it > 0 }
            flowCollector.collect(sharedFlow)
        }
        else -> {
            // Other policies turn the subscriber count into commands, with repeats dropped.
            // collectLatest cancels a running collection when a new command arrives, which is how
            // STOP halts the upstream.
            sharingStarted.command(sharedFlow.subscriptionCount).distinctUntilChanged().collectLatest { event ->
                when (event) {
                    SharingCommand.START -> flowCollector.collect(sharedFlow)
                    SharingCommand.STOP -> Unit
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                        // With no initial value the replay cache is cleared; otherwise the initial
                        // value is emitted in place of the cached one.
                        if (initialValue === NO_VALUE) {
                            sharedFlow.resetReplayCache()
                        } else {
                            sharedFlow.tryEmit(initialValue)
                        }
                    }
                }
            }
        }
    }
}
