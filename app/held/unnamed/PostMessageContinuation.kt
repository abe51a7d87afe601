/*
 * Submits a comment through createCommentUseCase and updates the view model from the result. A
 * start coroutine is launched and the loading flag wraps the call. After that, an auto-rejected
 * comment is kept for editing, while any other result clears the draft. Success is tracked only
 * when no message is being edited.
 */
package unnamed

import landaZo.core.domain.model.CommentLabels

suspend fun CommentCreationViewModel2.postMessage(text: String, shouldPost: Boolean) {
        launch(PostCommentStartCoroutine(this, replyCommentInfo?.parentId))
        resetPostedFlag()
        loading.value = true
        // conversationOptions.value must be set, because the !! throws otherwise. Labels are sent
        // only when there is both a section and at least one selected label.
        val comment = createCommentUseCase.execute(
            CreateCommentUseCase.Params(
                postId,
                contents,
                userRegistration.value?.first,
                userNicknameStore.value,
                userRegistration.value?.second,
                replyCommentInfo,
                if (articleSection.value != null && !selectedLabels.isNullOrEmpty()) CommentLabels(
                    articleSection.value,
                    selectedLabels
                ) else null,
                editCommentInfo?.messageId,
                text,
                shouldPost,
                conversationOptions.value!!,
                configState.value?.conversationConfig
            )
        )
        loading.value = false
        if (comment.isAutoRejected) {
            editedComment.value = comment
        } else {
            contents.clear()
            userNicknameStore.value = null
            parentComment.value = comment
        }
        if (editCommentInfo?.messageId == null) {
            launch(
                TrackPostCommentSuccessCoroutine(
                    this,
                    comment.parentId
                )
            )
        }
        if (conversationOptions.value?.viewableMode?.isIndependent() == true)
            viewActionCallbackUseCase.dispatch(ViewActionEvent.CreateComment, ViewActionType.CREATE_COMMENT)
    }
