package unnamed

/**
 * The arguments every SDK screen is opened with: the conversation's post id and the host app's
 * conversation options.
 */
interface ConversationNavigationArgs : ConversationOptionsProvider {
    val postId: String
}
