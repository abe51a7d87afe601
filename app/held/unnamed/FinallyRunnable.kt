/*
 * Runs command, then owner.scheduleNext, even when command throws an exception.
 */
package unnamed

class FinallyRunnable(
    val command: Runnable,
    val owner: ScheduleHelper
) : Runnable {
    override fun run() {
        try {
            command.run()
        } finally {
            owner.scheduleNext()
        }
    }
}
