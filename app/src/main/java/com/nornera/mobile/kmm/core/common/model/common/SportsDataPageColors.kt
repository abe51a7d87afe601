/*
 * Page colour schemes as a sealed set of two variants, each parcelled field by field. Every
 * writeToParcel and its matching CREATOR must use the same field order, since a Parcel reads
 * values back purely by position. ColorPair writes its two colours as plain strings, which
 * ColorHex.CREATOR then reads one at a time, so both sides stay in step.
 */
package com.nornera.mobile.kmm.core.common.model.common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

sealed class SportsDataPageColors : Parcelable {

    @Serializable
    data class Generic(
        val dark: ColorPair,
        val light: ColorPair
    ) : SportsDataPageColors() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Dark is written before light; the CREATOR below reads them in that order, so
            // changing either side alone swaps the colours.
            dark.writeToParcel(dest, flags)
            light.writeToParcel(dest, flags)
        }

        companion object {

            // Used by Parcel
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<Generic> = object : Parcelable.Creator<Generic> {
                override fun createFromParcel(source: Parcel): Generic {
                    // Arguments evaluate left to right, so the first pair read becomes dark and
                    // the second becomes light.
                    return Generic(
                        ColorPair.CREATOR.createFromParcel(source),
                        ColorPair.CREATOR.createFromParcel(source)
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<Generic>(size)
            }
        }
    }

    data class SpecialPageColors(
        val shouldHaveWhiteText: Boolean,
        val colors: ColorPair
    ) : SportsDataPageColors() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The Boolean is stored as an int: true writes 1 and false writes 0, and reading
            // treats any non-zero value as true.
            dest.writeInt(if (shouldHaveWhiteText) 1 else 0)
            colors.writeToParcel(dest, flags)
        }

        /**
         * Overrides the data-class default so the label reads Special rather than
         * SpecialPageColors.
         */
        override fun toString(): String =
            "Special(shouldHaveWhiteText=$shouldHaveWhiteText, colors=$colors)"

        companion object {

            @Suppress("unused") // Used by Parcel
            @JvmField
            val CREATOR: Parcelable.Creator<SpecialPageColors> =
                object : Parcelable.Creator<SpecialPageColors> {
                    override fun createFromParcel(source: Parcel): SpecialPageColors {
                        return SpecialPageColors(
                            source.readInt() != 0,
                            ColorPair.CREATOR.createFromParcel(source)
                        )
                    }

                    override fun newArray(size: Int) = arrayOfNulls<SpecialPageColors>(size)
                }
        }
    }

    @Serializable
    data class ColorPair(
        val primary: ColorHex,
        val secondary: ColorHex
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Raw strings are written here, yet CREATOR reads each one back via ColorHex.CREATOR,
            // which consumes exactly one string apiece.
            dest.writeString(primary.value)
            dest.writeString(secondary.value)
        }

        companion object {

            @Suppress("unused") // Used by Parcel
            @JvmField
            val CREATOR: Parcelable.Creator<ColorPair> = object : Parcelable.Creator<ColorPair> {
                override fun createFromParcel(source: Parcel): ColorPair {
                    return ColorPair(
                        ColorHex.CREATOR.createFromParcel(source),
                        ColorHex.CREATOR.createFromParcel(source)
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<ColorPair>(size)
            }
        }
    }
}
