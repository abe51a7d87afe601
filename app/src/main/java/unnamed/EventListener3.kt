/*
 * Callback receiving text content, work progress and a start signal.
 */
package unnamed

interface EventListener3 {
    fun text(content: String)
    fun work(job: WorkProgress)
    fun start()
}
