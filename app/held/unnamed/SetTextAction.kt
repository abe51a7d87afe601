/*
 * Sets the given text on the binding's content view; the cast throws for any other binding type.
 */
package unnamed

class SetTextAction(val conversationFragment: ConversationFragment) : (String) -> Unit {
    override fun invoke(text: String) {
        conversationFragment.binding.run {
            val binding = this as CommentCreationBinding
            binding.content.textView.text = text
        }
    }
}
