/*
 * Holds an optional color override for each themed part of the UI, such as skeleton placeholders,
 * separators, text, backgrounds, borders, the loader, the brand, vote buttons and the system bars,
 * and lets the set travel through an Android Parcel. Writing and reading are strictly positional.
 * writeToParcel emits the 21 colors in constructor order. The nested Creator rebuilds them by
 * reading in that same order, and the companion exposes it as the CREATOR that Parcelable
 * requires. The two sides share no other state, so their orders alone keep the format consistent.
 */
package landaZo.common.api.model.customizations

import android.os.Parcel
import android.os.Parcelable
import landaZo.common.options.theme.UIColor

/**
 * Every color defaults to null, so a caller can name just the overrides it needs and leave the
 * rest null. Equality, hashing and copy come from the data class and cover all 21 fields.
 */
data class OWTheme(
    val skeletonColor: UIColor? = null,
    val skeletonShimmeringColor: UIColor? = null,
    val primarySeparatorColor: UIColor? = null,
    val secondarySeparatorColor: UIColor? = null,
    val tertiarySeparatorColor: UIColor? = null,
    val primaryTextColor: UIColor? = null,
    val secondaryTextColor: UIColor? = null,
    val tertiaryTextColor: UIColor? = null,
    val primaryBackgroundColor: UIColor? = null,
    val secondaryBackgroundColor: UIColor? = null,
    val tertiaryBackgroundColor: UIColor? = null,
    val primaryBorderColor: UIColor? = null,
    val secondaryBorderColor: UIColor? = null,
    val loaderColor: UIColor? = null,
    val brandColor: UIColor? = null,
    val voteUpSelectedColor: UIColor? = null,
    val voteUpUnselectedColor: UIColor? = null,
    val voteDownSelectedColor: UIColor? = null,
    val voteDownUnselectedColor: UIColor? = null,
    val statusBarColor: UIColor? = null,
    val navigationBarColor: UIColor? = null
) : Parcelable {
    /**
     * Returns 0 to report no special contents flags for this object. It makes no claim about what
     * UIColor itself writes.
     */
    override fun describeContents(): Int = 0

    // Each color is written as a presence flag (0 = null, 1 = present) followed by its data.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of these 21 blocks is the wire layout. createFromParcel reads positionally in
        // constructor order, so these blocks must stay in exactly that order. Reordering or
        // skipping one shifts every later read onto the wrong bytes.
        when (skeletonColor) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                // In the else branch the property is smart-cast to non-null because it is a val.
                // The color writes its own data with the same flags, and the Creator reads that
                // data back through UIColor.CREATOR.
                skeletonColor.writeToParcel(dest, flags)
            }
        }
        when (skeletonShimmeringColor) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                skeletonShimmeringColor.writeToParcel(dest, flags)
            }
        }
        when (primarySeparatorColor) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                primarySeparatorColor.writeToParcel(dest, flags)
            }
        }
        when (secondarySeparatorColor) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                secondarySeparatorColor.writeToParcel(dest, flags)
            }
        }
        when (tertiarySeparatorColor) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                tertiarySeparatorColor.writeToParcel(dest, flags)
            }
        }
        // The text colors start the second group of blocks. Their position after the three
        // separator colors must match the sixth through eighth constructor arguments.
        when (primaryTextColor) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                primaryTextColor.writeToParcel(dest, flags)
            }
        }
        when (secondaryTextColor) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                secondaryTextColor.writeToParcel(dest, flags)
            }
        }
        when (tertiaryTextColor) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                tertiaryTextColor.writeToParcel(dest, flags)
            }
        }
        when (primaryBackgroundColor) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                primaryBackgroundColor.writeToParcel(dest, flags)
            }
        }
        when (secondaryBackgroundColor) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                secondaryBackgroundColor.writeToParcel(dest, flags)
            }
        }
        when (tertiaryBackgroundColor) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                tertiaryBackgroundColor.writeToParcel(dest, flags)
            }
        }
        when (primaryBorderColor) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                primaryBorderColor.writeToParcel(dest, flags)
            }
        }
        when (secondaryBorderColor) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                secondaryBorderColor.writeToParcel(dest, flags)
            }
        }
        when (loaderColor) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                loaderColor.writeToParcel(dest, flags)
            }
        }
        // Worked example: for OWTheme(brandColor = c), the parcel holds fourteen 0 flags, then a 1
        // followed by c's data, then six more 0 flags. That makes 21 ints plus one color's data,
        // because brandColor is the fifteenth of 21 fields.
        when (brandColor) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                brandColor.writeToParcel(dest, flags)
            }
        }
        when (voteUpSelectedColor) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                voteUpSelectedColor.writeToParcel(dest, flags)
            }
        }
        when (voteUpUnselectedColor) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                voteUpUnselectedColor.writeToParcel(dest, flags)
            }
        }
        when (voteDownSelectedColor) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                voteDownSelectedColor.writeToParcel(dest, flags)
            }
        }
        when (voteDownUnselectedColor) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                voteDownUnselectedColor.writeToParcel(dest, flags)
            }
        }
        when (statusBarColor) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                statusBarColor.writeToParcel(dest, flags)
            }
        }
        // This is the last field written. A new color must be appended as a block here and as a
        // matching final argument in createFromParcel, or older layouts and newer readers will
        // disagree.
        when (navigationBarColor) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                navigationBarColor.writeToParcel(dest, flags)
            }
        }
    }

    /**
     * Rebuilds an OWTheme from bytes written by writeToParcel. It assumes the parcel is positioned
     * at the first presence flag.
     */
    class Creator : Parcelable.Creator<OWTheme> {
        override fun createFromParcel(source: Parcel): OWTheme {
            // Kotlin evaluates these 21 arguments left to right, so each flag is read just before
            // its own color. Only a flag equal to 0 yields null; any other value, not just 1, is
            // treated as present and triggers a UIColor read. If the parcel runs short, the
            // outcome depends on Parcel and UIColor.CREATOR rather than on this code.
            return OWTheme(
                if (source.readInt() == 0) null else UIColor.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else UIColor.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else UIColor.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else UIColor.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else UIColor.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else UIColor.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else UIColor.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else UIColor.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else UIColor.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else UIColor.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else UIColor.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else UIColor.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else UIColor.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else UIColor.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else UIColor.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else UIColor.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else UIColor.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else UIColor.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else UIColor.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else UIColor.CREATOR.createFromParcel(
                    source
                ),
                if (source.readInt() == 0) null else UIColor.CREATOR.createFromParcel(
                    source
                )
            )
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * expects for typed-array unmarshalling.
         */
        override fun newArray(size: Int): Array<OWTheme?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OWTheme> = Creator()
    }
}
