/*
 * Invoking it starts a navigation flow that opens at the pre-conversation entry screen. The
 * arguments pair the value LandaZoSdk2.loadStoredValue returns for repository and conversationId
 * with the given options, and the result of a.a is returned as is.
 */
package unnamed

import landaZo.common.options.ConversationOptions
import landaZo.core.presentation.navigation.args.Arguments
import landaZo.core.presentation.navigation.args.EntryScreen
import landaZo.core.presentation.navigation.args.NavigationArguments

class OpenPreConversationAction(
    @JvmField val repository: LandaZoSdk2,
    @JvmField val conversationId: String,
    @JvmField val options: ConversationOptions
) : () -> Any? {
    override operator fun invoke(): Any? =
        landaZo.core.presentation.navigation.a.a(
            NavigationArguments.Flow(
                Arguments(
                    LandaZoSdk2.loadStoredValue(repository, conversationId),
                    options
                ),
                EntryScreen.PRE_CONVERSATION
            )
        )
}
