/*
 * Parcels one part of a comment's content by hand, so writeToParcel and CREATOR must agree field
 * by field: strings with writeString, the content type through its own writeToParcel and CREATOR,
 * nullable sizes with writeValue, and indexes as a count followed by pairs.
 */
package landaZo.core.domain.model

import android.os.Parcel
import android.os.Parcelable
import landaZo.core.domain.appenum.ContentType

/**
 * One part of a comment's content (text, image, animation, link preview, user mention, video), as
 * ContentMapper builds it from ContentRemote. indexes holds the text ranges a mentioned user fills.
 */
data class Content(
    val id: String,
    val userId: String? = null,
    val displayName: String? = null,
    val text: String? = null,
    val type: ContentType,
    val url: String? = null,
    val imageId: String? = null,
    val originalWidth: Int? = null,
    val originalHeight: Int? = null,
    val originalUrl: String? = null,
    val title: String? = null,
    val description: String? = null,
    val previewDomain: String? = null,
    val previewUrl: String? = null,
    val previewHeight: Int? = null,
    val previewWidth: Int? = null,
    val thumbnailUrl: String? = null,
    val indexes: Set<Pair<Int, Int>>? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Fields go out in constructor order, and createFromParcel reads them in that same order, so a
     * new field has to be added at the same spot on both sides.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        listOf(id, userId, displayName, text).forEach(out::writeString)
        type.writeToParcel(out, flags)
        listOf(url, imageId).forEach(out::writeString)
        // writeValue writes a type tag before the Int, so a null width stays null instead of
        // reading back as 0.
        out.writeValue(originalWidth)
        out.writeValue(originalHeight)
        listOf(originalUrl, title, description, previewDomain, previewUrl).forEach(out::writeString)
        out.writeValue(previewHeight)
        out.writeValue(previewWidth)
        out.writeString(thumbnailUrl)
        // -1 marks a null indexes set and tells it apart from an empty one (0); e.g. {(3,8)}
        // writes 1, 3, 8.
        out.writeInt(indexes?.size ?: -1)
        indexes?.forEach { out.writeInt(it.first); out.writeInt(it.second) }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Content> {
            override fun createFromParcel(parcel: Parcel): Content {
                val loader = Int::class.java.classLoader
                // id is read with !! because writeToParcel always writes the non-null id; a
                // negative index count rebuilds null, and otherwise n pairs are read, first then
                // second, into a set.
                return Content(
                    id = parcel.readString()!!,
                    userId = parcel.readString(),
                    displayName = parcel.readString(),
                    text = parcel.readString(),
                    type = ContentType.CREATOR.createFromParcel(parcel),
                    url = parcel.readString(),
                    imageId = parcel.readString(),
                    originalWidth = parcel.readValue(loader) as Int?,
                    originalHeight = parcel.readValue(loader) as Int?,
                    originalUrl = parcel.readString(),
                    title = parcel.readString(),
                    description = parcel.readString(),
                    previewDomain = parcel.readString(),
                    previewUrl = parcel.readString(),
                    previewHeight = parcel.readValue(loader) as Int?,
                    previewWidth = parcel.readValue(loader) as Int?,
                    thumbnailUrl = parcel.readString(),
                    indexes = parcel.readInt().let { n ->
                        if (n < 0) null else (0 until n).map { parcel.readInt() to parcel.readInt() }.toSet()
                    },
                )
            }
            override fun newArray(size: Int): Array<Content?> = arrayOfNulls(size)
        }
    }
}
