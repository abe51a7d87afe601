/*
 * Applies a vote by finding the comment in the active tab's list and sending the vote through
 * userProfile. On failure it reports a message mapped from the error type; on success it replaces
 * the comment list.
 */
package unnamed

private suspend fun CommentingScreenState.updateCommentVote(vote: Boolean, commentId: String) {
  val commentModel = if (vote) CommentModel.POSITIVE else CommentModel.NEGATIVE

  // An unknown id returns early, so no vote request is sent.
  val findComment = if (isCommentsTab) {
    comments.find { it.comment.id == commentId }?.comment
  } else {
    threadFlow.value.find { it.id == commentId }
  } ?: return

  val changePayload = VoteChangePayload(
    commentId = commentId,
    commentModel = commentModel,
    threadIdentifier = DisqusThreadIdentifier(threadData.threadId)
  )
  when (val commentList = userProfile.voteComment(changePayload)) {
    is DataResult.Error -> reportError(ScreenEvent.Message(errorMessageRes(commentList.errorType)))
    is DataResult.Success -> {
      setCommentList(commentList.data.toPersistentList())
    }
  }
}
