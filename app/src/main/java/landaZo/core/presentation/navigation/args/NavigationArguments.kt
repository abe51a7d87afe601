/*
 * Navigation input takes one of two hand-parcelled forms: a Flow with the full Arguments and its
 * start screen, or an Independent with a single destination. Each CREATOR must read fields in the
 * order writeToParcel wrote them.
 */
package landaZo.core.presentation.navigation.args

import android.os.Parcel
import android.os.Parcelable
import unnamed.CommentNavDestination

sealed class NavigationArguments : Parcelable {
    data class Flow(
        val args: Arguments,
        val entryScreen: EntryScreen = EntryScreen.CONVERSATION
    ) : NavigationArguments() {
        /**
         * Arguments go first and the entry screen name second, which is the order CREATOR reads
         * them back.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            args.writeToParcel(parcel, flags)
            parcel.writeString(entryScreen.name)
        }

        override fun describeContents() = 0
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Flow> {
                // An unknown enum name makes valueOf throw, and a null string fails at !!.
                override fun createFromParcel(parcel: Parcel) = Flow(
                    args = kotlinx.parcelize.parcelableCreator<Arguments>().createFromParcel(parcel),
                    entryScreen = EntryScreen.valueOf(parcel.readString()!!)
                )

                override fun newArray(size: Int): Array<Flow?> = arrayOfNulls(size)
            }
        }
    }
    data class Independent(val navigationDirection: CommentNavDestination) : NavigationArguments() {
        override fun describeContents() = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(navigationDirection, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Independent> {
                // Uses this class's loader to read the destination; a null result throws at !!.
                override fun createFromParcel(parcel: Parcel) =
                    Independent(parcel.readParcelable<CommentNavDestination>(Independent::class.java.classLoader)!!)

                override fun newArray(size: Int): Array<Independent?> = arrayOfNulls(size)
            }
        }
    }
}
