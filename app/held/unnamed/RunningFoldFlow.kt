package unnamed

/**
 * Emits initialValue first, then folds each upstream item through operation into a MutableRef
 * shared with RunningFoldCollector.
 */
public class RunningFoldFlow<out R>(
    private val initialValue: LoadState.Loading,
    private val operation: TriFunction<R, kotlin.Any?, R, R>,
    private val upstream: Flow<kotlin.Any?>
) : Flow<R> {

    override suspend fun collect(collector: FlowCollector<R>) {
        val event = MutableRef<R>()
        @Suppress("UNCHECKED_CAST")
        event.value = initialValue as R
        // Emitted before upstream is collected, so the collector sees it even when upstream is
        // empty.
        collector.emit(event.value)
        upstream.collect(
            RunningFoldCollector(
                event = event,
                operation = operation,
                collector = collector
            )
        )
    }
}
