/*
 * Runs tasks from a lazily created first-in first-out queue and tracks users in one counter. Each
 * unconfined use adds BASE_COUNT and each other use adds one.
 */
package unnamed

internal abstract class EventLoop : ContinuationMarker() {

  var useCount: Long = 0
  var shutdownRequested: Boolean = false
  var queue: LinkedQueue<QueuedTask<*>>? = null

  fun incrementUseCount(unconfined: Boolean) {
    useCount += (if (unconfined) BASE_COUNT else 1L).toLong()
    // Only a confined use arms shutdown.
    if (!unconfined) shutdownRequested = true
  }

  val isUnconfined: Boolean
    get() = useCount >= BASE_COUNT

  open fun shutdown() {

  }

  fun decrementUseCount(unconfined: Boolean) {
    useCount -= (if (unconfined) BASE_COUNT else 1L).toLong()
    if (useCount > 0) return
    // Shutdown runs once the count reaches zero or below, and only if a confined use was counted.
    if (shutdownRequested) shutdown()
  }

  fun enqueue(task: QueuedTask<*>) {
    val queue = queue ?: LinkedQueue<QueuedTask<*>>().also { queue = it }
    queue.addLast(task)
  }

  open fun nextTaskTime(): Long {
    // Runs one queued task as a side effect. The result is 0 when a task ran, or Long.MAX_VALUE
    // when the queue is empty or was never created.
    if (!processNextTask()) return Long.MAX_VALUE
    return 0L
  }

  fun processNextTask(): Boolean {
    val queue = queue ?: return false
    val task = queue.run {
      if (isEmpty()) null else removeFirst()
    }
    task?.run()
    return task != null
  }

  companion object {
    const val BASE_COUNT = 4294967296L
  }
}
