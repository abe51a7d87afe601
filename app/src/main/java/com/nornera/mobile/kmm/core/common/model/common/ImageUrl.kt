/*
 * Inline wrapper for an image URL string, serialized through ImageUrlSerializer and parcelled as a
 * single string that CREATOR reads back from the same position.
 */
package com.nornera.mobile.kmm.core.common.model.common

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable
import unnamed.ImageUrlSerializer

@Serializable(with = ImageUrlSerializer::class)
@JvmInline
value class ImageUrl(val value: String) : Parcelable {

    companion object {

        @Suppress("unused") // Used by Parcel
        @JvmField
        val CREATOR: Parcelable.Creator<ImageUrl> = object : Parcelable.Creator<ImageUrl> {
            override fun createFromParcel(source: Parcel): ImageUrl {
                // The !! throws if the parcel holds null here; writeToParcel always writes the
                // non-null value.
                return ImageUrl(source.readString()!!)
            }

            override fun newArray(size: Int) = arrayOfNulls<ImageUrl>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }
}
