/*
 * Forwards each non-null conversation into the live data's conversationData and ignores null.
 */
package unnamed

import landaZo.core.domain.model.Conversation

class ConversationConsumer(internal val liveData: ConversationLiveData) :
    (Conversation?) -> Unit {

    override fun invoke(conversation: Conversation?) {
        if (conversation != null) {
            liveData.conversationData.setValue(conversation)
        }
    }
}
