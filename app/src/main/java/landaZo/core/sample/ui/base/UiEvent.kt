/*
 * Sealed UI event whose one case pairs conversation options with a LifecycleEvent.
 */
package landaZo.core.sample.ui.base

import landaZo.common.options.ConversationOptions
import unnamed.LifecycleEvent

sealed class UiEvent {
    data class Lifecycle(val conversationOptions: ConversationOptions, val event: LifecycleEvent) : UiEvent()
}
