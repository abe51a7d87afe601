/*
 * Holds a post id, conversation options, a user action, optional create, reply or edit comment
 * info and a thread flag, and makes them Parcelable. writeToParcel and the private Parcel
 * constructor must handle the fields in the same order. Each nullable info object is preceded by
 * an int flag: 0 for null, 1 for present. isThread is stored as 1 or 0. Android rebuilds instances
 * through the CREATOR field, which calls the private constructor.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

import landaZo.common.options.ConversationOptions
import landaZo.core.data.remote.model.CreateCommentInfo
import landaZo.core.data.remote.model.EditCommentInfo
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.domain.appenum.UserActionEventType

public data class CommentCreationArguments(
    val postId: String,
    override val conversationOptions: ConversationOptions,
    val userAction: UserActionEventType,
    val createCommentInfo: CreateCommentInfo? = null,
    val replyCommentInfo: ReplyCommentInfo? = null,
    val editCommentInfo: EditCommentInfo? = null,
    val isThread: Boolean = false,
) : Parcelable, ConversationOptionsProvider {
  override fun describeContents(): Int = 0

  /**
   * The non-null assertions throw if a required string or the options are missing, and valueOf
   * throws if the stored name matches no enum constant.
   */
  private constructor(parcel: Parcel): this(
      postId = parcel.readString()!!,
      conversationOptions = parcel.readParcelable<ConversationOptions>(CommentCreationArguments::class.java.classLoader)!!,
      userAction = UserActionEventType.valueOf(parcel.readString()!!),
      createCommentInfo =
          if (parcel.readInt() == 0) { null } else { parcelableCreator<CreateCommentInfo>().createFromParcel(parcel) },
      replyCommentInfo =
          if (parcel.readInt() == 0) { null } else { ReplyCommentInfo.CREATOR.createFromParcel(parcel) },
      editCommentInfo =
          if (parcel.readInt() == 0) { null } else { parcelableCreator<EditCommentInfo>().createFromParcel(parcel) },
      isThread = parcel.readInt() != 0,
  )

  override fun writeToParcel(output: Parcel, flags: Int) {
    output.writeString(postId)
    output.writeParcelable(conversationOptions, flags)
    // The action is stored by name, so the reading side must have a constant with the same name.
    output.writeString(userAction.name)
    if (createCommentInfo == null) {
      output.writeInt(0)
    } else {
      output.writeInt(1)
      createCommentInfo.writeToParcel(output, flags)
    }
    if (replyCommentInfo == null) {
      output.writeInt(0)
    } else {
      output.writeInt(1)
      replyCommentInfo.writeToParcel(output, flags)
    }
    if (editCommentInfo == null) {
      output.writeInt(0)
    } else {
      output.writeInt(1)
      editCommentInfo.writeToParcel(output, flags)
    }
    output.writeInt(if (isThread) 1 else 0)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<CommentCreationArguments> = CommentCreationArgumentsCreator()
  }

  private class CommentCreationArgumentsCreator :
      Parcelable.Creator<CommentCreationArguments> {
    override fun createFromParcel(source: Parcel): CommentCreationArguments =
        CommentCreationArguments(source)

    override fun newArray(size: Int): Array<CommentCreationArguments?> =
        arrayOfNulls(size)
  }
}
