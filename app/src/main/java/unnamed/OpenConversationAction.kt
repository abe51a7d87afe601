/*
 * Opens a conversation as part of a flow when invoked. It sets the controller's conversation
 * options to PART_OF_FLOW and copies them, then regenerates the SDK page view id. It passes a
 * ResponseFetcher with the opening lambda to runIfInitialized. Results go to ActivityStartCallback
 * through LandaZoResponseHandler.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import landaZo.common.options.OWViewableMode

class OpenConversationAction(
    private val job: SsoController,
    private val conversationId: String,
    private val activity: Activity,
    intentCallback: CancellableContinuation<Intent?>
) : () -> Unit {
    /**
     * The cancellable continuation is kept as a plain Continuation for ActivityStartCallback.
     */
    private val intentCallback: Continuation<Intent?> = intentCallback

    override fun invoke() {
        this.job.analytics
        val callback: ActivityStartCallback = ActivityStartCallback(this.activity, this.intentCallback, this.job)
        val conversationOptions = this.job.conversationOptions
        // This changes the controller's own options object before the copy, so later readers of
        // job.conversationOptions see PART_OF_FLOW too.
        conversationOptions.viewableMode = OWViewableMode.PART_OF_FLOW
        LandaZoSdk2.getInstance()
        val sdk = LandaZoSdk2.getInstance()
        LandaZoSdk2.getInstance()
        val options = conversationOptions.copy(commentCreationStyle = conversationOptions.commentCreationStyle)
        val responseHandler = LandaZoResponseHandler(callback)
        // The page view id is renewed before the fetcher is built and run.
        sdk.regeneratePageViewId()
        val fetcher: ResponseFetcher = ResponseFetcher(
            sdk,
            responseHandler,
            OpenConversationLambda(this.activity, sdk, this.conversationId, options)
        )
        sdk.runIfInitialized(fetcher, responseHandler)
    }
}
