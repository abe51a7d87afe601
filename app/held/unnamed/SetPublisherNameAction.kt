package unnamed

/**
 * Function to update publisher name on conversation view
 *
 * @param publisherName String to be set as publisher name.
 */
internal class SetPublisherNameAction(private val host: ConversationFragment) : (String) -> Unit {
    override fun invoke(publisherName: String) {
        // Fails if the adapter has not been initialized yet.
        host.conversationAdapter
        // The text is set only after the adapter access above has succeeded.
        host.binding.header.publisherNameText.setText(publisherName)
    }
}
