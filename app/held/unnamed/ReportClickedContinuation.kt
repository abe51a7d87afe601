package unnamed

/**
 * Reports a comment of the current thread and updates the screen state with the outcome.
 */
internal fun reportCommentBlock(
    state: CommentingScreenState,
    commentId: String,
    reason: ReportReason
): suspend CoroutineScope.() -> Unit = {
    state.setLoading(true)
    val result = state.commentRepository.reportComment(state.threadData.threadId, commentId, reason)
    val onReported = ReportSuccessHandler(state, 0)
    when (result) {
        is Outcome.Failure -> state.showError(UiMessage.Text(state.errorMessageFor(result.error)))
        is Outcome.Success -> onReported.invoke(result.value)
    }
    state.setLoading(false)
    state.showReportDialog.value = false
    state.selectedComment.value = null
}
