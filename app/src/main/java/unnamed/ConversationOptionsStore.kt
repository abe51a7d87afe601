package unnamed

import landaZo.common.options.ConversationOptions

/**
 * The conversation options of the SDK screen last resumed (BaseViewModel.onLifecycleEvent stores them).
 */
object ConversationOptionsStore {
    @Volatile
    var conversationOptions: ConversationOptions? = null
        private set

    fun update(options: ConversationOptions) {
        conversationOptions = options
    }
}
