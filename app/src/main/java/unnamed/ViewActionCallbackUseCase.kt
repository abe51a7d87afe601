package unnamed

/** What a comment screen in independent mode hands to the host instead of acting itself (ReportCommentAction's event). */
sealed class ActionCallbackEvent {
    data class ReportingComment(val commentId: String, val rootCommentId: String) : ActionCallbackEvent()
}

/** The SDK screen an independent-mode event comes from. */
enum class ViewType { CONVERSATION, COMMENT_THREAD }

/** Hands an independent-mode event and its screen to the host's callback (LandaZoSdk2.actionCallback), if the host set one. */
class ViewActionCallbackUseCase {
    fun execute(event: ActionCallbackEvent, screen: ViewType) {
        LandaZoSdk2.getInstance().actionCallback?.invoke(event, screen)
    }
}
