/*
 * Bundles the arguments for opening a conversation screen so they can travel between Android
 * components as a Parcelable. writeToParcel writes each property in constructor order, and
 * CREATOR.createFromParcel reads them back in that same order. Each nullable value that is an
 * object, enum or number gets a leading int flag: 0 means null and nothing follows, and 1 means
 * the value follows. Nullable strings and the trailing boolean are written directly, without a
 * flag.
 */
package landaZo.core.presentation.navigation.args

import android.os.Parcel
import android.os.Parcelable
import landaZo.core.data.remote.model.CreateCommentInfo
import landaZo.core.data.remote.model.EditCommentInfo
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.data.remote.model.ReportReasonsInfo
import landaZo.core.domain.appenum.Tab
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.domain.model.Comment
import unnamed.ConversationNavigationArgs
import landaZo.common.options.ConversationOptions

/**
 * Only postId and conversationOptions are required. Every other property defaults to null, except
 * isRegistered, which defaults to false.
 */
data class ConversationArguments(
    override val postId: String,
    override val conversationOptions: ConversationOptions,
    val userActionType: UserActionEventType? = null,
    val comment: Comment? = null,
    val createCommentInfo: CreateCommentInfo? = null,
    val replyCommentInfo: ReplyCommentInfo? = null,
    val editCommentInfo: EditCommentInfo? = null,
    val reportReasonsInfo: ReportReasonsInfo? = null,
    val totalMessageCount: Int? = null,
    val commentId: String? = null,
    val filterTabs: List<Tab>? = null,
    val selectedFilterTab: Tab.ConversationFilter? = null,
    val profileUserId: String? = null,
    val isRegistered: Boolean = false
) : ConversationNavigationArgs, Parcelable {
    /**
     * Returning 0 reports that the parcel holds no file descriptors needing special handling.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion named CREATOR compiles to the static CREATOR field that Android looks up to
     * rebuild Parcelable instances.
     */
    companion object CREATOR : Parcelable.Creator<ConversationArguments> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): ConversationArguments {
            // Arguments are positional, so each read must line up with the matching write. For
            // example, a null userActionType writes only 0. A set value writes 1 and then its enum
            // name, which valueOf maps back and which must match an existing constant.
            return ConversationArguments(
                parcel.readString()!!,
                ConversationOptions.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else UserActionEventType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else Comment.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<CreateCommentInfo>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ReplyCommentInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<EditCommentInfo>().createFromParcel(parcel),
                if (parcel.readInt() == 0) null else ReportReasonsInfo.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // The element count is written once and used both for capacity and iteration
                    val size = parcel.readInt()
                    ArrayList<Tab?>(size).apply {
                        repeat(size) {
                            // The class's own loader lets readParcelable resolve whatever Tab
                            // subclass name writeParcelable recorded.
                            add(parcel.readParcelable<Tab>(ConversationArguments::class.java.classLoader))
                        }
                    } as List<Tab>
                },
                if (parcel.readInt() == 0) null else kotlinx.parcelize.parcelableCreator<Tab.ConversationFilter>().createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Android uses this to allocate arrays of this type, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<ConversationArguments?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Any change to the order here must be matched in createFromParcel, or every later field will
     * be misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(postId)
        conversationOptions.writeToParcel(parcel, flags)
        if (userActionType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(userActionType.name)
        }
        if (comment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            comment.writeToParcel(parcel, flags)
        }
        if (createCommentInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            createCommentInfo.writeToParcel(parcel, flags)
        }
        if (replyCommentInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            replyCommentInfo.writeToParcel(parcel, flags)
        }
        if (editCommentInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            editCommentInfo.writeToParcel(parcel, flags)
        }
        if (reportReasonsInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            reportReasonsInfo.writeToParcel(parcel, flags)
        }
        // The flag keeps a count of zero separate from null. A count of 0 writes 1 then 0, while
        // null writes only 0.
        if (totalMessageCount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalMessageCount)
        }
        // writeString accepts null directly, so commentId, like profileUserId, needs no flag.
        parcel.writeString(commentId)
        if (filterTabs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(filterTabs.size)
            // writeParcelable stores each element's class name ahead of its data, so mixed Tab
            // subtypes come back as their own types.
            filterTabs.forEach { parcel.writeParcelable(it, flags) }
        }
        if (selectedFilterTab == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This is written without a class name, so the reader rebuilds it through the creator
            // for exactly Tab.ConversationFilter.
            selectedFilterTab.writeToParcel(parcel, flags)
        }
        parcel.writeString(profileUserId)
        // The boolean is stored as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (isRegistered) 1 else 0)
    }
}
