/*
 * Pairs a comment with an optional config and derives the commenter's UserState from both once, at
 * construction.
 */
package unnamed

import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.config.Config

public class CommentWrapper(
    val comment: Comment,
    val config: Config?
) : Provider<CommentWrapper> {
    /**
     * Meets the Provider contract by returning the wrapper itself.
     */
    override val self: CommentWrapper = this
    val userState: UserState = UserState(comment.commentUser, config)
}
