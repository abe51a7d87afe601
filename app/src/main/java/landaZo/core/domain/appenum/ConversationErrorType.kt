package landaZo.core.domain.appenum

/**
 * Defines the type of error of a conversation.
 */
enum class ConversationErrorType {
    NETWORK_ERROR,
    /**
     * Used for any conversation error other than NETWORK_ERROR.
     */
    ANOTHER_ERROR
}
