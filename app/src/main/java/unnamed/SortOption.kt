/*
 * Defines a closed set of sort choices, each with a string key passed up to the base class and an
 * optional display text, and each able to travel through Android's Parcel as a Parcelable. Every
 * subclass writes its fields into a Parcel in one order, and its CREATOR reads them back in that
 * same order, so the two must change together. Only CustomIdSort takes its key from the caller;
 * all the others hard-code it. toString prints short names such as All or Other rather than the
 * class names.
 */
package unnamed

/**
 * customText is open so each data subclass can redeclare it in its own constructor, which makes it
 * part of that subclass's equals and hashCode while key is not; for example AllSort("x") equals
 * AllSort("x") but not PopularSort("x"), because data class equality also requires the same class.
 */
sealed class SortOption(val key: String, open val customText: String?) :
    android.os.Parcelable {
    data class AllSort(override val customText: String? = null) : SortOption("all", customText) {
        companion object {
            @JvmField
            val CREATOR = object : android.os.Parcelable.Creator<AllSort> {
                // Reads the single string written by writeToParcel; a null customText written
                // there comes back as null.
                override fun createFromParcel(parcel: android.os.Parcel) =
                    AllSort(parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<AllSort>(size)
            }
        }

        /**
         * Prints All rather than the generated AllSort text; the other subclasses likewise use
         * short names.
         */
        override fun toString() = "All(customText=$customText)"

        /**
         * Returns 0 because only strings are written, no file descriptors; the flags passed to
         * writeToParcel are ignored.
         */
        override fun describeContents() = 0
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) =
            dest.writeString(customText)
    }

    data class AllNewestSort(override val customText: String? = null) :
        SortOption("all_newest", customText) {
        companion object {
            @JvmField
            val CREATOR = object :
                android.os.Parcelable.Creator<AllNewestSort> {
                override fun createFromParcel(parcel: android.os.Parcel) =
                    AllNewestSort(parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<AllNewestSort>(size)
            }
        }

        override fun toString() = "AllNewest(customText=$customText)"

        override fun describeContents() = 0
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) =
            dest.writeString(customText)
    }

    data class AllOldestSort(override val customText: String? = null) :
        SortOption("all_oldest", customText) {
        companion object {
            @JvmField
            val CREATOR = object :
                android.os.Parcelable.Creator<AllOldestSort> {
                override fun createFromParcel(parcel: android.os.Parcel) =
                    AllOldestSort(parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<AllOldestSort>(size)
            }
        }

        override fun toString() = "AllOldest(customText=$customText)"

        override fun describeContents() = 0
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) =
            dest.writeString(customText)
    }

    data class ControversialSort(override val customText: String? = null) :
        SortOption("controversial", customText) {
        companion object {
            @JvmField
            val CREATOR = object :
                android.os.Parcelable.Creator<ControversialSort> {
                override fun createFromParcel(parcel: android.os.Parcel) =
                    ControversialSort(parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<ControversialSort>(size)
            }
        }

        override fun toString() = "Controversial(customText=$customText)"

        override fun describeContents() = 0
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) =
            dest.writeString(customText)
    }

    data class FeaturedSort(override val customText: String? = null) :
        SortOption("featured", customText) {
        companion object {
            @JvmField
            val CREATOR = object :
                android.os.Parcelable.Creator<FeaturedSort> {
                override fun createFromParcel(parcel: android.os.Parcel) =
                    FeaturedSort(parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<FeaturedSort>(size)
            }
        }

        override fun toString() = "Featured(customText=$customText)"

        override fun describeContents() = 0
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) =
            dest.writeString(customText)
    }

    data class MostDiscussedSort(override val customText: String? = null) :
        SortOption("most_discussed", customText) {
        companion object {
            @JvmField
            val CREATOR = object :
                android.os.Parcelable.Creator<MostDiscussedSort> {
                override fun createFromParcel(parcel: android.os.Parcel) =
                    MostDiscussedSort(parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<MostDiscussedSort>(size)
            }
        }

        override fun toString() = "MostDiscussed(customText=$customText)"

        override fun describeContents() = 0
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) =
            dest.writeString(customText)
    }

    data class MyCommentsSort(override val customText: String? = null) :
        SortOption("my_comments", customText) {
        companion object {
            @JvmField
            val CREATOR = object :
                android.os.Parcelable.Creator<MyCommentsSort> {
                override fun createFromParcel(parcel: android.os.Parcel) =
                    MyCommentsSort(parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<MyCommentsSort>(size)
            }
        }

        override fun toString() = "MyComments(customText=$customText)"

        override fun describeContents() = 0
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) =
            dest.writeString(customText)
    }

    /**
     * Unlike the other subclasses, the key is the caller's customId, so a custom id such as
     * popular gives the same key as PopularSort while still being a different, unequal object.
     */
    data class CustomIdSort(val customId: String, override val customText: String? = null) :
        SortOption(customId, customText) {
        companion object {
            @JvmField
            val CREATOR = object :
                android.os.Parcelable.Creator<CustomIdSort> {
                // Reads customId then customText, matching writeToParcel's order; the !! throws a
                // NullPointerException if the parcel holds null where customId was expected.
                override fun createFromParcel(parcel: android.os.Parcel) =
                    CustomIdSort(parcel.readString()!!, parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<CustomIdSort>(size)
            }
        }

        /**
         * Prints Other, not CustomIdSort, and includes customId since it is also the key.
         */
        override fun toString() = "Other(customId=$customId, customText=$customText)"

        override fun describeContents() = 0
        /**
         * Writes customId first and customText second; swapping these lines without also changing
         * createFromParcel would load the text as the id.
         */
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
            dest.writeString(customId)
            dest.writeString(customText)
        }
    }

    data class PopularSort(override val customText: String? = null) :
        SortOption("popular", customText) {
        companion object {
            @JvmField
            val CREATOR = object :
                android.os.Parcelable.Creator<PopularSort> {
                override fun createFromParcel(parcel: android.os.Parcel) =
                    PopularSort(parcel.readString())

                override fun newArray(size: Int) = arrayOfNulls<PopularSort>(size)
            }
        }

        override fun toString() = "Popular(customText=$customText)"

        override fun describeContents() = 0
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) =
            dest.writeString(customText)
    }
}
