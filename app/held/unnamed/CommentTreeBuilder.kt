/*
 * Turns flat comment records into threads, each a top-level comment with its descendants flattened
 * into one ordered reply list, and inserts newly posted comments into such threads. buildThreads
 * takes records without a parent and gathers their descendants depth-first through buildReplies.
 * insertReply builds a new list instead of changing its input. Every record passes through
 * toComment, which collapses whitespace in the message and formats the creation time.
 */
package unnamed

import com.nornera.mobile.android.feature.comments.disqus.data.model.CommentSchema
import org.jetbrains.annotations.NotNull

class CommentTreeBuilder(
    @NotNull
    private val dateFormatter: Context2,
    @NotNull
    private val textSanitizer: MessageSanitizer
) {
    @NotNull
    fun insertReply(@NotNull list: List<Data>, @NotNull newCommentSchema: CommentSchema): ArrayList<Data> {
        // A comment with no parent becomes a new thread at the front of the list.
        if (newCommentSchema.parentId == null) {
            return ArrayList(listOf(Data(newCommentSchema.toComment())) + list)
        }
        return ArrayList(list.map { thread ->
            if (thread.comment.id == newCommentSchema.parentId) {
                // A direct reply to the thread's top comment goes first in that thread's reply
                // list.
                thread.copy(
                    replies = immutableSeqOf(Reply2(newCommentSchema.toComment())).addAllToList(thread.replies)
                )
            } else {
                // Otherwise a reply to a reply goes directly after its parent in the flat list,
                // and a thread that does not hold that parent is returned as is.
                val index = thread.replies.indexOfFirst {
                    it.comment.id == newCommentSchema.parentId
                }
                if (index >= 0) {
                    thread.copy(
                        replies = thread.replies.toBuilder().apply {
                            add(index + 1, Reply2(newCommentSchema.toComment()))
                        }.build()
                    )
                } else {
                    thread
                }
            }
        })
    }

    @NotNull
    fun buildThreads(@NotNull list: ArrayList<CommentSchema>): ArrayList<Data> =
        ArrayList(list.mapNotNull { commentSchema ->
            if (commentSchema.parentId == null && commentSchema.id != null) {
                Data(commentSchema.toComment(), buildReplies(commentSchema.id, list))
            } else {
                null
            }
        })

    @NotNull
    private fun buildReplies(str: String?, @NotNull list: ArrayList<CommentSchema>): ImmutableSeq<Reply2> =
        list.mapNotNull { reply ->
            if (reply.parentId == str) {
                val replyList = listOf(Reply2(reply.toComment()))
                // Each match is followed at once by its own descendants, so replies for A→B→C and
                // A→D read B, C, D; a reply without an id adds only itself.
                if (reply.id != null) replyList + buildReplies(reply.id, list) else replyList
            } else {
                null
            }
        }.flatten().toImmutableList()

    private fun CommentSchema.toComment(): PageModel {
        val id = this.id.orEmpty()
        val parentId = this.parentId.orEmpty()

        val message = rawMessage.orEmpty()
            .replace(MessageSanitizer.spaceRegex, " ")
            .replace(MessageSanitizer.extraSpaceRegex, " ")
            .replace(MessageSanitizer.lineBreakRegex, "\n")
            .trim()

        val author = authorSchema.let { author ->
            Sender(
                name = author?.name.orEmpty(),
                picture = author?.avatarSchema?.permalink.orEmpty()
            )
        }

        val threadId = this.threadId.orEmpty()
        // A missing creation time yields an empty timestamp without calling the formatter.
        val timestamp = createdAtDateIso?.let { iso ->
            dateFormatter.renderText(iso)
        }.orEmpty()
        val dislikes = this.dislikes ?: 0
        val likes = this.likes ?: 0

        return PageModel(
            id = id, message = message, author = author, threadId = threadId, parentId = parentId,
            timestamp = timestamp, dislikes = dislikes, likes = likes
        )
    }
}
