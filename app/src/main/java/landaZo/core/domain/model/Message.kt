/*
 * Holds one message's ordered content parts with its timestamp and type.
 */
package landaZo.core.domain.model

data class Message(
    val id: String,
    val content: List<Content>,
    val timestamp: Long,
    val type: String
)
