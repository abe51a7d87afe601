/*
 * Contract for building a CommentBarConfig from the app Config and the given conversation options.
 */
package unnamed

import landaZo.common.options.ConversationOptions
import landaZo.core.domain.model.config.Config

interface ConversationFactory {
    fun create(
        config: Config,
        conversationOptions: ConversationOptions,
    ): CommentBarConfig
}
