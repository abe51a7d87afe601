/*
 * Opens a pre-conversation for the given conversation id, shown as part of the current flow. It
 * sets the host's options to PART_OF_FLOW, regenerates the SDK page view id, and passes
 * runIfInitialized a fetcher that wraps the open action. The same fragment receiver is given as
 * the second argument, and it forwards to a callback built from the host and the sign-in task.
 */
package unnamed

import landaZo.common.options.OWViewableMode

internal class OpenConversationInFlow(
    val host: ConversationHost,
    val conversationId: String,
    val fragmentFactory: SignInTask
) : Function0<Any> {
    override fun invoke(): Any {
        val callback = FragmentResultCallback(
            host,
            fragmentFactory
        )
        val options = host.conversationOptions.apply {
            viewableMode = OWViewableMode.PART_OF_FLOW
        }
        val sdk = LandaZoSdk.getInstance()
        val config = options.copy(commentCreationStyle = options.commentCreationStyle)
        val onFragmentReceived = FragmentReceiver(callback)
        sdk.regeneratePageViewId()
        val action = OpenPreConversationAction(
            sdk,
            conversationId,
            config
        )
        sdk.runIfInitialized(
            ResponseFetcher(
                sdk,
                onFragmentReceived,
                action
            ),
            onFragmentReceived
        )
        return Unit
    }
}
