/*
 * Inline wrapper for a colour hex string that serializes through ColorHexSerializer and parcels as
 * one string, written by writeToParcel and read back by CREATOR.
 */
package com.nornera.mobile.kmm.core.common.model.common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import unnamed.ColorHexSerializer

@Serializable(with = ColorHexSerializer::class)
@JvmInline
value class ColorHex(val value: String) : Parcelable {

    companion object {

        @Suppress("unused") // Used by Parcel
        @JvmField
        val CREATOR: Parcelable.Creator<ColorHex> = object : Parcelable.Creator<ColorHex> {
            override fun createFromParcel(source: Parcel): ColorHex {
                // Assumes a non-null string at this position; the !! throws if the parcel holds
                // null here.
                return ColorHex(source.readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<ColorHex>(size)

        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }
}
