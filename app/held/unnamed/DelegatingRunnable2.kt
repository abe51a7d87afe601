/*
 * Lets the owner's runTask be handed to anything that expects a plain Runnable.
 */
package unnamed

class DelegatingRunnable(@JvmField val owner: TaskHost) : Runnable {
    override fun run() {
        owner.runTask()
    }
}
