/*
 * Sends lifecycle messages to a session service, but only when at least one registered subscriber
 * is enabled. Up to two messages come from latestMessage, are sorted by timestamp and go through
 * the service messenger. A message is offered to the client's queue instead when there is no
 * messenger or when sending throws.
 */
package unnamed

import android.os.Message
import android.os.RemoteException

internal class SendLifecycleEventsJob(
    private val sessionClient: SessionLifecycleClient,
    private val events: List<Message>,
) {
    suspend fun run() {
        val newExtras = SubscriberRegistry.getSubscribers()
        if (newExtras.isNotEmpty()) {
            // Only send when at least one subscriber is enabled
            if (newExtras.values.any { it.isEnabled() }) {
                val messages = listOf(
                    SessionLifecycleClient.latestMessage(sessionClient, events, 2),
                    SessionLifecycleClient.latestMessage(sessionClient, events, 1),
                ).filterNotNull()
                // Sorting by when sends the older message first, whatever order the two lookups
                // returned them in.
                messages.sortedWith(MessageWhenComparator()).forEach { messenger ->
                    val client = sessionClient.serviceMessenger
                    val queue = sessionClient.messageQueue
                    if (client != null) {
                        try {
                            client.send(messenger)
                        } catch (e: RemoteException) {
                            // If the queue rejects the offer, the message is dropped.
                            if (queue.offer(messenger)) {
                                queue.size
                            }
                        }
                    } else if (queue.offer(messenger)) {
                        queue.size
                    }
                }
            }
        }
    }

    /**
     * Orders messages by their when timestamp in ascending order; equal times compare as 0.
     */
    class MessageWhenComparator : Comparator<Message> {
        override fun compare(
            lhs: Message,
            rhs: Message,
        ): Int = compareValues(lhs.getWhen(), rhs.getWhen())
    }
}
