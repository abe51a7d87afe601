/*
 * Loads one page of a post's conversation and writes it into the comment cache. execute clears the
 * cached conversation on a first top-level page and resolves the sort option from the caller, then
 * the cached config, then BEST. It fetches the page and, under NEWEST, puts the caller's comment
 * at the front and gives its display name to the current user. It then copies the SSO key onto the
 * cached user, sends the response to one of three cache updates, and returns the response with its
 * extracted data.
 */
package unnamed

import landaZo.core.data.remote.model.OWConversationSortOption
import landaZo.core.data.remote.model.OWConversationSortSettings
import landaZo.core.data.remote.model.requests.ReadConversationRequest
import landaZo.core.data.remote.model.responses.LandaZoResponse
import landaZo.core.domain.appenum.FilterTabType
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.model.Comment
import landaZo.core.domain.model.Conversation
import landaZo.core.domain.model.ExtractData

class GetConversationUseCase(
    private val conversationRepository: ConversationRepository,
    private val commentRepository: CommentRepository,
    private val configRepository: ConfigRepository,
    private val userRepository: UserRepository,
) : BaseUseCase(0) {

    /**
     * An offset of 0 with a null parentId marks a fresh top-level load, and both cache removals
     * test for it.
     */
    data class InParams(
        val postId: String,
        val offset: Int = 0,
        val extractData: Boolean = false,
        val sortOption: OWConversationSortOption? = null,
        val parentId: String? = null,
        val messageId: String? = null,
        val count: Int = 16,
        val childCount: Int? = null,
        val comment: Comment? = null,
        val depth: Int = 2,
        val needMarkNewMessages: Boolean = false,
        val isThread: Boolean,
        val selectedTabType: FilterTabType?,
    )

    suspend fun execute(inParams: InParams): OutParams {
        if (inParams.offset == 0 && inParams.parentId == null) {
            commentRepository.removeConversation(
                postId = inParams.postId,
                isThread = inParams.isThread
            )
        }
        /**
         * If sortOption is null and the cached config is an Error, its error is thrown and nothing
         * is fetched.
         */
        val sortOption = inParams.sortOption
            ?: when (val config = configRepository.getCachedConfig()) {
                is LandaZoResponse.Success -> config.data.init?.sortBy ?: OWConversationSortOption.BEST
                is LandaZoResponse.Error -> throw config.error
            }
        val response = conversationRepository.getConversation(
            inParams.postId,
            ReadConversationRequest(
                offset = inParams.offset,
                count = inParams.count,
                childCount = inParams.childCount,
                sortBy = sortOption,
                parentId = inParams.parentId,
                messageId = inParams.messageId,
                extractData = inParams.extractData,
                depth = inParams.depth,
                filterType = inParams.selectedTabType?.id
            ),
        )
        val comment = inParams.comment
        /**
         * Skipped only when the page has no comment ids and no comment was passed, so an empty
         * page with a comment still gets that comment.
         */
        if (!(response.commentsIds.isEmpty() && comment == null)) {
            if (sortOption == OWConversationSortOption.NEWEST && comment != null) {
                // The comment is inserted only if its id is absent. For example, ids [a, b] with
                // comment c become [c, a, b] and messagesCount rises by one. If c is already
                // there, nothing changes.
                val shouldAddComment = response.commentsIds.firstOrNull { it == comment.id } == null
                if (shouldAddComment) {
                    response.messagesCount++
                    response.commentsIds.add(0, comment.id)
                    response.commentsMapper[comment.id] = comment
                }
            }
            if (comment != null && sortOption == OWConversationSortOption.NEWEST) {
                val displayName = comment.commentUser?.displayName
                if (!displayName.isNullOrEmpty()) {
                    // Show the comment's display name on the current user's entry
                    val updatedUser = response.users[response.currentUser?.id]?.copy(displayName = displayName)
                        ?: comment.commentUser
                    // If the current user has no entry in users, the comment's own user is stored
                    // under the current user's id. Nothing is stored when currentUser is null.
                    val currentUserId = response.currentUser?.id
                    if (currentUserId != null && updatedUser != null) {
                        response.users[currentUserId] = updatedUser
                    }
                }
            }
        }

        val currentUserSsoKey = response.currentUser?.ssoPrimaryKey
        if (response.currentUser != null && currentUserSsoKey != null) {
            val cachedUser = userRepository.getCachedUser()
            // Only the in-memory cached user object is changed, and this method writes nothing
            // back.
            cachedUser?.ssoPrimaryKey = currentUserSsoKey
        }
        /**
         * With no tab selected, the default conversation filter tab's type is used for the sort
         * settings.
         */
        val selectedType = (inParams.selectedTabType ?: Tab.ConversationFilter.DEFAULT_TAB.type)
        val sorted = OWConversationSortSettings(
            selectedFilterTabType = selectedType,
            sortOption = sortOption
        )
        // Top-level loads replace the cached comments, reply loads merge into the parent,
        // and refreshes with needMarkNewMessages flag the new comments
        val parentId = inParams.parentId
        if (parentId.isNullOrEmpty() && !inParams.needMarkNewMessages) {
            commentRepository.updateCommentsData(response, sorted, inParams.isThread)
        } else if (!parentId.isNullOrEmpty() || !inParams.needMarkNewMessages) {
            commentRepository.addReplies(response, inParams.isThread)
        } else {
            commentRepository.markNewBlitzComments(response, sorted)
        }
        /**
         * The blitz conversation is cleared after the cache update, using the same first-page test
         * as the removal at the start.
         */
        if (inParams.offset == 0 && inParams.parentId == null) {
            commentRepository.removeBlitzConversation(
                postId = inParams.postId,
                isThread = inParams.isThread
            )
        }
        /**
         * Returns the response object itself, so the inserted comment and the user change are
         * visible to the caller.
         */
        return OutParams(response, response.extractData)
    }

    class OutParams(
        val conversation: Conversation,
        val extractData: ExtractData?,
    )
}
