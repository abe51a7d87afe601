/*
 * Holds suspended requests and releases them all at once, either resuming each with Unit or
 * cancelling each with one shared exception.
 */
package unnamed

import java.util.concurrent.CancellationException

class RequestQueue {
    @JvmField
    val requests = ItemVector<ContentViewNode.Request>(arrayOfNulls(16))

    fun resumeAll() {
        for (index in 0 until requests.size) {
            (requests.content[index] as ContentViewNode.Request).continuation.resumeWith(Result.success(Unit))
        }
        // Clearing runs after the loop, so the indices stay valid while each continuation is
        // resumed.
        requests.clear()
    }

    fun cancelAll(t: CancellationException) {
        // Snapshot first: cancelling removes requests from the vector.
        val continuations = Array(requests.size) { (requests.content[it] as ContentViewNode.Request).continuation }
        continuations.forEach { request ->
            request.cancel(t)
        }
        // Every cancellation must have removed its own request; any leftover fails this check with
        // IllegalStateException.
        check(requests.isEmpty()) {
            "uncancelled requests present"
        }
    }
}
