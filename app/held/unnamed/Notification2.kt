/*
 * Describes a dismissible timed message with a type and an optional action.
 */
package unnamed

interface Notification2 {
    val message: TabName
    val duration: Long
    val type: MessageType
    fun dismiss()
    val action: Action2?
    val timeoutMillis: Long
}
