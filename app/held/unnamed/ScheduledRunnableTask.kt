/*
 * Wraps a Runnable as a delayed task with a trigger time. When the task runs, the finally block
 * resets its dispatcher even if the task throws.
 */
package unnamed

internal class ScheduledRunnableTask(
    @JvmField val task: Runnable,
    triggerTime: Long,
    dispatcher: SizedSource
) : DelayedRunnable(triggerTime, dispatcher) {
    override fun run() {
        try {
            task.run()
        } finally {
            dispatcher.reset()
        }
    }

    override fun toString(): String = "Task[${task.javaClass.simpleName}@${task.hexAddress}, $triggerTime, $dispatcher]"
}
