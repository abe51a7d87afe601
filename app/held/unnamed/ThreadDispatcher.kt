/*
 * Reports the thread given at construction as its j2 result.
 */
package unnamed

class ThreadDispatcher(val m: Thread) : dq5() {
    override fun j2(): Thread = m
}
