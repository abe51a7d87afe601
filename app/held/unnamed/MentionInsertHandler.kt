/*
 * Builds a user-mention span with a fresh random id from the picked MentionData and passes it to
 * the comment field's c method together with a dismiss dispatcher. It then sends the field's
 * resulting text to the view model's navigator.
 */
package unnamed

import landaZo.core.domain.appenum.ContentType
import java.util.UUID

/**
 * Inserts the picked user as a mention into the comment text and reports the updated text.
 */
class MentionInsertHandler(val fragment: CommentCreationFragment) : Function1<MentionData, Unit> {
    override fun invoke(it: MentionData) {
        // Because every call creates a new UUID, mentioning the same user twice produces spans
        // with separate ids.
        fragment.binding.commentInput.editCommentText.c(
            ReplaceableSpanModel(
                id = UUID.randomUUID().toString(),
                typedName = it.userId,
                reviewName = it.displayName,
                type = ContentType.USER_MENTION
            ),
            DismissEventDispatcher(fragment)
        )
        (fragment.viewModel as CommentViewModel).navigator.onInfoLoaded(
            CommentInputAction.OnMentionClicked(
                editable = fragment.binding.commentInput.editCommentText.text!!
            )
        )
    }
}
