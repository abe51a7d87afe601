/*
 * Declares the callbacks of comment creation: an error with a type and optional title and
 * description, a created comment with nullable info and a read-only flag, loaded input info, and
 * loaded configuration.
 */
package unnamed

import landaZo.core.data.remote.model.CreateCommentInfo
import landaZo.core.domain.model.config.Config

interface CommentCreateCallback {
    fun onError(errorType: Int,
                errorTitle: String?,
                errorDescription: String?)

    fun onCommentCreated(arguments: CommentCreationArguments,
                         commentInfo: CreateCommentInfo?,
                         isReadOnly: Boolean)

    fun onInfoLoaded(commentCreationInfo: CommentInputAction)

    fun onConfigLoaded(config: Config)
}
