package unnamed

/**
 * A [SuspendingEmitter] implementation that emits a single, specific [value]
 * to a [FlowCollector] when [emit] is called.
 *
 * @property value The single value that will be emitted when [emit] is called.
 */
class PageResultSuspendFunction(
    val value: Any?,
) : SuspendingEmitter {
  /**
   * Emits the pre-defined [value] to the provided [FlowCollector].
   *
   * @param collector The [FlowCollector] to which the [value] will be emitted.
   */
  override suspend fun emit(collector: FlowCollector) {
    // The same value is emitted on every call.
    collector.emit(value)
  }
}
