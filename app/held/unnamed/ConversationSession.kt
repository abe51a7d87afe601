/*
 * Contract for a conversation session that exposes state and config, sends messages, flushes
 * pending work, toggles activity and stops.
 */
package unnamed

interface ConversationSession {
    val state: FlowDelegate2
    val config: SessionConfigState
    suspend fun sendMessage(
        nonce: CalendarDate,
        text: MessageText,
        isReply: Boolean,
    )

    suspend fun flushPending()

    fun setActive(isActive: Boolean)

    fun stop()
}
