/*
 * A Parcelable date choice: no date, today, or a specific date string. Each of the two singletons
 * writes a marker Int of 1. Its creator reads the marker, discards it and returns the same
 * instance, so there is only ever one object of each. Date writes only its string. Each creator
 * must read exactly what the matching writeToParcel wrote, in the same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

sealed class DateOption : Parcelable {

    object EmptyOption : DateOption() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The 1 is read back but never checked, so the written and read Int counts must stay
            // matched.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EmptyOption> = EmptyCreator()

        class EmptyCreator : Parcelable.Creator<EmptyOption> {
            override fun createFromParcel(parcel: Parcel): EmptyOption {
                // Reading the marker moves the parcel past what writeToParcel wrote before the
                // singleton is returned.
                parcel.readInt()
                return EmptyOption
            }

            override fun newArray(size: Int): Array<EmptyOption?> {
                return arrayOfNulls(size)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Equality depends only on type, so this passes for any EmptyOption value.
            return other is EmptyOption
        }

        /**
         * Constant hash, consistent with the type-only equality.
         */
        override fun hashCode(): Int = -465161981

        override fun toString(): String = "Empty"
    }

    object TodayOption : DateOption() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TodayOption> = TodayCreator()

        class TodayCreator : Parcelable.Creator<TodayOption> {
            override fun createFromParcel(parcel: Parcel): TodayOption {
                parcel.readInt()
                return TodayOption
            }

            override fun newArray(size: Int): Array<TodayOption?> {
                return arrayOfNulls(size)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            return other is TodayOption
        }

        override fun hashCode(): Int = -451261705

        override fun toString(): String = "Today"
    }

    /**
     * As a data class, two Dates with the same value string are equal and hash alike.
     */
    data class Date(val value: String) : DateOption() {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Date> = DateCreator()
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(value)
        }

        class DateCreator : Parcelable.Creator<Date> {
            override fun createFromParcel(parcel: Parcel): Date {
                // A null string in the parcel fails the !! assertion with NullPointerException
                // instead of producing a Date.
                return Date(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Date?> {
                return arrayOfNulls(size)
            }
        }

    }
}
