/*
 * Holds four optional text fields describing an article and lets them travel in a Parcel, where
 * the fields are written and read in one fixed order.
 */
package landaZo.common.options

import android.os.Parcel
import android.os.Parcelable

data class Article(
    val url: String? = null,
    val thumbnailUrl: String? = null,
    val title: String? = null,
    val subtitle: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        url = parcel.readString(),
        thumbnailUrl = parcel.readString(),
        title = parcel.readString(),
        subtitle = parcel.readString()
    )

    /**
     * Writes url, thumbnailUrl, title and subtitle in the order the private constructor reads
     * them, so reordering only one side would swap values between fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(title)
        parcel.writeString(subtitle)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Article> {
        override fun createFromParcel(parcel: Parcel) = Article(parcel)

        override fun newArray(size: Int): Array<Article?> = arrayOfNulls(size)
    }
}
