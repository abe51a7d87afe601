/*
 * Shows the error state of an ad view when a conversation error is reported; the error type itself
 * is not read. In the compact style it switches adRoot to its error child, removes the container's
 * click handler and wires an underlined retry button to doPrebid. In any other style it hides the
 * disclosure and the comments button and shows the error template.
 */
package unnamed

import androidx.core.view.isGone
import androidx.core.view.isVisible
import landaZo.core.domain.appenum.ConversationErrorType

class ConversationErrorListener(private val owner: AdsFragment) 
    : (ConversationErrorType) -> Unit {
    override fun invoke(errorType: ConversationErrorType) {
        when (owner.conversationOptions.preConversationStyle) {
            is CompactStyle -> {
                val binding = owner.binding.bindingCompact
                // child 4 is the error view
                binding.adRoot.displayedChild = 4
                // Removing the container's listener means taps on it do nothing while the error is
                // shown. The retry button is the only action left.
                binding.compactContainer.setOnClickListener(null)
                TextViewUtils.underlineText(binding.compactError.landazoCoreItemPreConversationErrorButton)
                binding.compactError.landazoCoreItemPreConversationErrorButton.setOnClickListener {
                    owner.doPrebid()
                }
            }

            else -> {
                with(owner.binding.regularAdTemplate) {
                    prebidAdDisclosure.root.isGone = true
                    landazoCoreButtonShowComments.isGone = true
                    errorTemplate.root.isVisible = true
                }
            }
        }
    }
}
