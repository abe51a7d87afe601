/*
 * Process-wide map from string keys to shared flows of comments.
 */
package unnamed

import landaZo.core.domain.model.Comment

object CommentCache {
	@JvmField
	val commentCache: HashMap<String, MutableSharedFlowLike<Comment>> = HashMap()
}
