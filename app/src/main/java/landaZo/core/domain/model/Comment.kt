/*
 * Models one comment in a thread, including moderation status, reply counts, the author and an
 * optional parent comment. Two comments are equal when their ids match, and equalsContent compares
 * the fields that can change for the same id. The comment is passed between Android components as
 * a Parcelable. writeToParcel and Creator.createFromParcel must read and write the fields in the
 * same order, with an int flag before each nullable nested object. The companion supplies id-only
 * placeholder comments that serve as list markers.
 */
package landaZo.core.domain.model

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.domain.appenum.CommentStatus.BLOCKED
import landaZo.core.domain.appenum.CommentStatus.PENDING
import landaZo.core.domain.appenum.CommentStatus.REJECT
import landaZo.core.domain.appenum.CommentStatus.REQUIRE_APPROVAL
import landaZo.core.domain.appenum.CommentType

/**
 * Most fields are mutable vars so callers can change a comment in place; id and time are vals.
 */
data class Comment(
    val content: List<Content>,
    var deleted: Boolean,
    var isReported: Boolean = false,
    var isTextMinimized: Boolean = true,
    var hasAppealed: Boolean = false,
    var depth: Int,
    var edited: Boolean,
    var hasNext: Boolean,
    val id: String,
    var offset: Int,
    var parentId: String?,
    var rank: Rank? = null,
    var repliesIds: List<String>?,
    var repliesCount: Int = 0,
    var totalRepliesCount: Int = 0,
    var rootComment: String?,
    var status: CommentStatus,
    val time: Double,
    var userId: String?,
    var writtenAt: Double,
    var isHide: Boolean = false,
    var published: Boolean,
    var parentUserId: String? = null,
    var commentUser: User? = null,
    var parentUserName: String? = null,
    var isNewBlitzComment: Boolean = false,
    var commentType: CommentType = CommentType.TEXT,
    var labels: CommentLabels? = null,
    var strictMode: Boolean = false,
    var parent: Comment? = null,
) : Parcelable {

    // Placeholder comment that carries only an id.
    constructor(
        id: String,
    ) : this(
        content = listOf(),
        deleted = false,
        isReported = false,
        depth = 0,
        edited = false,
        hasNext = false,
        id = id,
        offset = 0,
        parentId = null,
        repliesIds = arrayListOf(),
        rootComment = null,
        status = CommentStatus.UNKNOWN,
        time = 0.0,
        userId = null,
        writtenAt = 0.0,
        published = false,
    )

    /**
     * These are declared in the body, not the constructor, so copy(), deepCopy() and the parcel do
     * not carry them. A copied or unparceled comment starts with no replies, false and 0.
     */
    var replies: List<Comment> = emptyList()
    var isViewMoreRepliesType = false
    var repliesShownAmount = 0

    /**
     * Calls copy() on each content item, on rank, commentUser and labels, and puts repliesIds in a
     * new ArrayList. parent is passed through as the same reference.
     */
    fun deepCopy() = copy(
        content = content.map { commentContent -> commentContent.copy() },
        rank = rank?.copy(),
        repliesIds = repliesIds?.let { repliesIds -> ArrayList(repliesIds) },
        commentUser = commentUser?.copy(),
        labels = labels?.copy())

    /**
     * Identity is the id alone, which matches hashCode. Two comments with the same id but
     * different text are equal, so content changes must be checked with equalsContent.
     */
    override fun equals(other: Any?) = if (this === other) {
        true
    } else if (other?.javaClass != javaClass) {
        false
    } else {
        id == (other as Comment).id
    }

    /**
     * Only the first content item's text is compared. For example, both lists empty gives true,
     * and one empty and one not gives false. Fields such as depth, parentId, userId and writtenAt
     * are ignored. replies uses List equality, which calls Comment.equals and therefore compares
     * reply ids only.
     */
    fun equalsContent(comment: Comment?) =
        comment != null &&
        (if (!content.isEmpty() && !comment.content.isEmpty()) {
            content[0].text == comment.content[0].text
        } else {
            content.isEmpty() == comment.content.isEmpty()
        }) &&
        deleted == comment.deleted &&
        isReported == comment.isReported &&
        offset == comment.offset &&
        hasNext == comment.hasNext &&
        edited == comment.edited &&
        (rank?.equalsContent(comment.rank) ?: (comment.rank == null)) &&
        repliesCount == comment.repliesCount &&
        totalRepliesCount == comment.totalRepliesCount &&
        status == comment.status &&
        time == comment.time &&
        isHide == comment.isHide &&
        published == comment.published &&
        (commentUser?.equalsContent(comment.commentUser) ?: (comment.commentUser == null)) &&
        isNewBlitzComment == comment.isNewBlitzComment &&
        (labels?.equalsContent(comment.labels) ?: (comment.labels == null)) &&
        isViewMoreRepliesType == comment.isViewMoreRepliesType &&
        repliesShownAmount == comment.repliesShownAmount &&
        replies == comment.replies

    /**
     * Falls back to repliesCount when the total is missing or non-positive. For example,
     * totalRepliesCount 0 with repliesCount 3 gives 3, and totalRepliesCount 7 gives 7.
     */
    val totalInnerRepliesCount: Int
        get() = if (totalRepliesCount <= 0) {
            repliesCount
        } else {
            totalRepliesCount
        }

    /**
     * Derives a separate id for a "view more replies" row, so comment "abc" yields
     * "VIEW_MORE_REPLIES_ID_abc".
     */
    val viewMoreRepliesId: String
        get() = "VIEW_MORE_REPLIES_ID_$id"

    override fun hashCode() = id.hashCode()

    fun isAutoRejected() = status == CommentStatus.REJECT

    /**
     * Returns true when userId and ownerId are both null.
     */
    fun isCommentOwner(ownerId: String?) = userId == ownerId

    val isMuted: Boolean
        get() = commentUser?.isMuted ?: false

    /**
     * Applies only to comments by other users. BLOCKED and REJECT always qualify, and PENDING or
     * REQUIRE_APPROVAL qualify only while unpublished. For example, another user's PENDING comment
     * gives true with published false and false with published true.
     */
    fun isNotOwnCommentWithModerationStatus(
        ownerId: String?
    ) = isCommentOwner(
        ownerId
    ).not() && (status == BLOCKED || (status == REJECT) || (
        (status == PENDING || status == REQUIRE_APPROVAL) && published.not()))

    /**
     * A comment counts as a root when parentId is null or empty.
     */
    fun isRootComment() = parentId.isNullOrEmpty()

    /**
     * Counts the ids in repliesIds, not the loaded replies list.
     */
    val alreadyLoadedCommentRepliesSize: Int
        get() = repliesIds?.size ?: 0

    /**
     * Returns true for an empty replies list, because all() holds vacuously.
     */
    fun areRepliesHidden() = replies.all { r -> r.isHide }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<Comment> {
        /**
         * Reads fields in exactly the order writeToParcel writes them, so any field added to one
         * side must be added to the other in the same position. The parent is rebuilt recursively
         * through CREATOR.
         */
        override fun createFromParcel(parcel: Parcel): Comment =
            Comment(content = ArrayList<Content>().apply {
                // The leading int is the content count, which is followed by that many Content
                // records.
                repeat(parcel.readInt()) { add(Content.CREATOR.createFromParcel(parcel)) }
            }, deleted = parcel.readInt() != 0,
                isReported = parcel.readInt() != 0,
                isTextMinimized = parcel.readInt() != 0,
                hasAppealed = parcel.readInt() != 0,
                depth = parcel.readInt(),
                edited = parcel.readInt() != 0,
                hasNext = parcel.readInt() != 0,
                id = parcel.readString()!!,
                offset = parcel.readInt(),
                parentId = parcel.readString(),
                rank = if (parcel.readInt() == 0) null else Rank.CREATOR.createFromParcel(parcel),
                repliesIds = parcel.createStringArrayList(),
                repliesCount = parcel.readInt(),
                totalRepliesCount = parcel.readInt(),
                rootComment = parcel.readString(),
                status = CommentStatus.CREATOR.createFromParcel(parcel),
                time = parcel.readDouble(),
                userId = parcel.readString(),
                writtenAt = parcel.readDouble(),
                isHide = parcel.readInt() != 0,
                published = parcel.readInt() != 0,
                parentUserId = parcel.readString(),
                commentUser = if (parcel.readInt() == 0) null
                else User.CREATOR.createFromParcel(
                    parcel,
                ),
                parentUserName = parcel.readString(),
                isNewBlitzComment = parcel.readInt() != 0,
                commentType = CommentType.CREATOR.createFromParcel(parcel),
                labels = if (parcel.readInt() == 0) null else CommentLabels.CREATOR.createFromParcel(parcel),
                strictMode = parcel.readInt() != 0,
                parent =
                if (parcel.readInt() != 0) CREATOR.createFromParcel(parcel)
                else null)

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each nullable nested object is written as a 0/1 flag and then, if present, its own parcel
     * data. The Creator relies on this layout.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(content.size)
        content.forEach { it.writeToParcel(out, flags) }
        out.writeInt(if (deleted) 1 else 0)
        out.writeInt(if (isReported) 1 else 0)
        out.writeInt(if (isTextMinimized) 1 else 0)
        out.writeInt(if (hasAppealed) 1 else 0)
        out.writeInt(depth)
        out.writeInt(if (edited) 1 else 0)
        out.writeInt(if (hasNext) 1 else 0)
        out.writeString(id)
        out.writeInt(offset)
        out.writeString(parentId)
        // A local copy lets the nullable var be smart-cast.
        val rank = this.rank
        if (rank == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            rank.writeToParcel(out, flags)
        }
        // writeStringList and createStringArrayList together keep a null list as null.
        out.writeStringList(repliesIds)
        out.writeInt(repliesCount)
        out.writeInt(totalRepliesCount)
        out.writeString(rootComment)
        status.writeToParcel(out, flags)
        out.writeDouble(time)
        out.writeString(userId)
        out.writeDouble(writtenAt)
        out.writeInt(if (isHide) 1 else 0)
        out.writeInt(if (published) 1 else 0)
        out.writeString(parentUserId)
        if (commentUser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            commentUser?.writeToParcel(out, flags)
        }
        out.writeString(parentUserName)
        out.writeInt(if (isNewBlitzComment) 1 else 0)
        commentType.writeToParcel(out, flags)
        labels?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
        out.writeInt(if (strictMode) 1 else 0)
        // Writes the whole ancestor chain recursively, because each parent writes its own parent.
        parent?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    companion object {
        const val MAX_COMMENT_REPLIES_TO_RETRIEVE = 5

        @JvmField
        val CREATOR: Parcelable.Creator<Comment> = Creator()

        /**
         * A lazy placeholder whose id comes from View.generateViewId(), so it does not collide
         * with other generated view ids. Because equals uses the id, it can be found in lists by
         * identity.
         */
        val NEXT_PAGE_LOADING_MARKER by lazy { Comment(id = View.generateViewId().toString()) }
        /**
         * A placeholder with a fixed id, so every instance compares equal to any other comment
         * built with "full_conv_ad_marker".
         */
        val FULL_CONV_AD_MARKER by lazy { Comment(id = "full_conv_ad_marker") }
    }
}
