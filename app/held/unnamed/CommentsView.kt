/*
 * Declares what a comments view must accept: an optional tab list, conversation events, single
 * comments, navigation arguments and a close request.
 */
package unnamed

import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.model.Comment
import landaZo.core.presentation.navigation.args.Arguments

interface CommentsView : BaseView {
	fun setTabs(tabs: List<Tab>?)
	fun onEvent(event: ConversationEvent)
	fun onComment(comment: Comment)
	fun navigate(arguments: Arguments)
	fun close()
}
