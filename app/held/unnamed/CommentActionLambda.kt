/*
 * When called, this callback has the view model launch a CommentActionTask for the held comment.
 */
package unnamed

import kotlin.Unit
import landaZo.core.domain.model.Comment

class CommentActionLambda(val comment: Comment, val viewModel: CommentThreadViewModel) : BaseLambda(0), Function0<Unit> {
    override operator fun invoke() {
        viewModel.launchOn(CommentActionTask(viewModel, comment, null))
    }
}
