/*
 * Callback that clears the given comment's isNewBlitzComment flag in place.
 */
package unnamed

import landaZo.core.domain.model.Comment

class ClearBlitzFlagAction(private val comment: Comment) : () -> Unit {

    override fun invoke() {
        comment.isNewBlitzComment = false
    }

}
