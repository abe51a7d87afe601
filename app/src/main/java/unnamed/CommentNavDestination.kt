/*
 * Lists the places the comment feature can navigate to, each as a Parcelable subtype that carries
 * one arguments object. Every subtype writes only its arguments and reads them back through that
 * arguments type's own Creator, taken either from its CREATOR field or from kotlinx.parcelize's
 * parcelableCreator lookup. No marker for the subtype is written. A parcel can therefore only be
 * rebuilt by the CREATOR of the subtype that wrote it, which Parcel.writeParcelable arranges by
 * writing the class name first.
 */
package unnamed

import android.os.Parcelable
import landaZo.core.presentation.navigation.args.Arguments

/**
 * Because the class is sealed, a when expression over it can be exhaustive without an else branch,
 * provided every subtype is covered.
 */
public sealed class CommentNavDestination : Parcelable {
  public data class CommentClarity(public val args: CommentClarityFragment.Arguments) : CommentNavDestination() {

    /**
     * A value of 0 says the parcel holds no file descriptors that need special handling.
     */
    public override fun describeContents(): Int {
      return 0
    }
    /**
     * The destination adds nothing of its own, so the parcel layout is exactly that of args, and
     * createFromParcel below must read that same layout.
     */
    public override fun writeToParcel(out: android.os.Parcel, flags: Int): Unit {
      args.writeToParcel(out, flags)
    }
    public companion object {
      @JvmField
      public final val CREATOR: android.os.Parcelable.Creator<unnamed.CommentNavDestination.CommentClarity> = object : android.os.Parcelable.Creator<unnamed.CommentNavDestination.CommentClarity> {
        override fun createFromParcel(source: android.os.Parcel): CommentClarity {
          return CommentClarity(
              args =  kotlinx.parcelize.parcelableCreator<CommentClarityFragment.Arguments>().createFromParcel(source)
          )
        }

        override fun newArray(size: Int): kotlin.Array<CommentClarity?> {
          // Parcel calls this for typed array reads; every slot starts null and is then filled by
          // createFromParcel.
          return arrayOfNulls<CommentClarity>(size)
        }
      }
    }
  }

  /**
   * This type shares its arguments type with FloatingCommentCreation, so the two have the same
   * parcel layout and only the recorded class name tells them apart.
   */
  public data class CommentCreation(public val args: CommentCreationArguments) : CommentNavDestination() {

    public override fun describeContents(): Int {
      return 0
    }
    public override fun writeToParcel(out: android.os.Parcel, flags: Int): Unit {
      args.writeToParcel(out, flags)
    }
    public companion object {
      @JvmField
      public final val CREATOR: android.os.Parcelable.Creator<unnamed.CommentNavDestination.CommentCreation> = object : android.os.Parcelable.Creator<unnamed.CommentNavDestination.CommentCreation> {
        override fun createFromParcel(source: android.os.Parcel): CommentCreation {
          return CommentCreation(
              args =  CommentCreationArguments.CREATOR.createFromParcel(source)
          )
        }

        override fun newArray(size: Int): kotlin.Array<CommentCreation?> {
          return arrayOfNulls<CommentCreation>(size)
        }
      }
    }
  }

  public data class CommentThread(public val args: CommentThreadFragment.Arguments) : CommentNavDestination() {

    public override fun describeContents(): Int {
      return 0
    }
    public override fun writeToParcel(out: android.os.Parcel, flags: Int): Unit {
      // flags is passed on unchanged, so a PARCELABLE_WRITE_RETURN_VALUE hint still reaches args.
      args.writeToParcel(out, flags)
    }
    public companion object {
      @JvmField
      public final val CREATOR: android.os.Parcelable.Creator<unnamed.CommentNavDestination.CommentThread> = object : android.os.Parcelable.Creator<unnamed.CommentNavDestination.CommentThread> {
        override fun createFromParcel(source: android.os.Parcel): CommentThread {
          return CommentThread(
              args =  kotlinx.parcelize.parcelableCreator<CommentThreadFragment.Arguments>().createFromParcel(source)
          )
        }

        override fun newArray(size: Int): kotlin.Array<CommentThread?> {
          return arrayOfNulls<CommentThread>(size)
        }
      }
    }
  }

  public data class CommunityGuidelines(public val args: CommunityGuidelinesFragment.Arguments) : CommentNavDestination() {

    public override fun describeContents(): Int {
      return 0
    }
    public override fun writeToParcel(out: android.os.Parcel, flags: Int): Unit {
      args.writeToParcel(out, flags)
    }
    public companion object {
      @JvmField
      public final val CREATOR: android.os.Parcelable.Creator<unnamed.CommentNavDestination.CommunityGuidelines> = object : android.os.Parcelable.Creator<unnamed.CommentNavDestination.CommunityGuidelines> {
        override fun createFromParcel(source: android.os.Parcel): CommunityGuidelines {
          // This mirrors writeToParcel: the parcel must be positioned at the start of the
          // CommunityGuidelinesFragment.Arguments data when this is called.
          return CommunityGuidelines(
              args =  CommunityGuidelinesFragment.Arguments.CREATOR.createFromParcel(source)
          )
        }

        override fun newArray(size: Int): kotlin.Array<CommunityGuidelines?> {
          return arrayOfNulls<CommunityGuidelines>(size)
        }
      }
    }
  }

  /**
   * Conversation and ConversationIntent both wrap the imported Arguments type and write and read
   * it identically.
   */
  public data class Conversation(public val args: Arguments) : CommentNavDestination() {

    public override fun describeContents(): Int {
      return 0
    }
    public override fun writeToParcel(out: android.os.Parcel, flags: Int): Unit {
      args.writeToParcel(out, flags)
    }
    public companion object {
      @JvmField
      public final val CREATOR: android.os.Parcelable.Creator<unnamed.CommentNavDestination.Conversation> = object : android.os.Parcelable.Creator<unnamed.CommentNavDestination.Conversation> {
        override fun createFromParcel(source: android.os.Parcel): Conversation {
          return Conversation(
              args =  kotlinx.parcelize.parcelableCreator<Arguments>().createFromParcel(source)
          )
        }

        override fun newArray(size: Int): kotlin.Array<Conversation?> {
          return arrayOfNulls<Conversation>(size)
        }
      }
    }
  }

  /**
   * Even with equal args, a ConversationIntent never equals a Conversation, because the data class
   * equals also checks the subtype.
   */
  public data class ConversationIntent(public val args: Arguments) : CommentNavDestination() {

    public override fun describeContents(): Int {
      return 0
    }
    public override fun writeToParcel(out: android.os.Parcel, flags: Int): Unit {
      args.writeToParcel(out, flags)
    }
    public companion object {
      @JvmField
      public final val CREATOR: android.os.Parcelable.Creator<unnamed.CommentNavDestination.ConversationIntent> = object : android.os.Parcelable.Creator<unnamed.CommentNavDestination.ConversationIntent> {
        override fun createFromParcel(source: android.os.Parcel): ConversationIntent {
          return ConversationIntent(
              args =  kotlinx.parcelize.parcelableCreator<Arguments>().createFromParcel(source)
          )
        }

        override fun newArray(size: Int): kotlin.Array<ConversationIntent?> {
          return arrayOfNulls<ConversationIntent>(size)
        }
      }
    }
  }

  public data class FloatingCommentCreation(public val args: CommentCreationArguments) : CommentNavDestination() {

    public override fun describeContents(): Int {
      return 0
    }
    public override fun writeToParcel(out: android.os.Parcel, flags: Int): Unit {
      // For equal args, this writes the same bytes that CommentCreation would.
      args.writeToParcel(out, flags)
    }
    public companion object {
      @JvmField
      public final val CREATOR: android.os.Parcelable.Creator<unnamed.CommentNavDestination.FloatingCommentCreation> = object : android.os.Parcelable.Creator<unnamed.CommentNavDestination.FloatingCommentCreation> {
        override fun createFromParcel(source: android.os.Parcel): FloatingCommentCreation {
          return FloatingCommentCreation(
              args =  CommentCreationArguments.CREATOR.createFromParcel(source)
          )
        }

        override fun newArray(size: Int): kotlin.Array<FloatingCommentCreation?> {
          return arrayOfNulls<FloatingCommentCreation>(size)
        }
      }
    }
  }

  public data class ReportReasonPopup(public val args: ReportReasonsPopupFragment.Arguments) : CommentNavDestination() {

    public override fun describeContents(): Int {
      return 0
    }
    public override fun writeToParcel(out: android.os.Parcel, flags: Int): Unit {
      args.writeToParcel(out, flags)
    }
    public companion object {
      @JvmField
      public final val CREATOR: android.os.Parcelable.Creator<unnamed.CommentNavDestination.ReportReasonPopup> = object : android.os.Parcelable.Creator<unnamed.CommentNavDestination.ReportReasonPopup> {
        override fun createFromParcel(source: android.os.Parcel): ReportReasonPopup {
          // The popup reads its arguments through their CREATOR field, while ReportReasonSubmit
          // reads ReportReasonsArgs through parcelableCreator.
          return ReportReasonPopup(
              args =  ReportReasonsPopupFragment.Arguments.CREATOR.createFromParcel(source)
          )
        }

        override fun newArray(size: Int): kotlin.Array<ReportReasonPopup?> {
          return arrayOfNulls<ReportReasonPopup>(size)
        }
      }
    }
  }

  public data class ReportReasonSubmit(public val args: ReportReasonsArgs) : CommentNavDestination() {

    public override fun describeContents(): Int {
      return 0
    }
    public override fun writeToParcel(out: android.os.Parcel, flags: Int): Unit {
      args.writeToParcel(out, flags)
    }
    public companion object {
      @JvmField
      public final val CREATOR: android.os.Parcelable.Creator<unnamed.CommentNavDestination.ReportReasonSubmit> = object : android.os.Parcelable.Creator<unnamed.CommentNavDestination.ReportReasonSubmit> {
        override fun createFromParcel(source: android.os.Parcel): ReportReasonSubmit {
          return ReportReasonSubmit(
              args =  kotlinx.parcelize.parcelableCreator<ReportReasonsArgs>().createFromParcel(source)
          )
        }

        override fun newArray(size: Int): kotlin.Array<ReportReasonSubmit?> {
          // A negative size makes the array allocation throw; Parcel passes the length it has
          // read.
          return arrayOfNulls<ReportReasonSubmit>(size)
        }
      }
    }
  }
}
