package landaZo.core.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The labels a reader picked for a comment: the article section they belong to and the label ids.
 */
data class CommentLabels(val section: String?, val ids: List<String>?) : Parcelable {
    fun equalsContent(other: CommentLabels?): Boolean = other != null && section == other.section && ids == other.ids

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(section)
        out.writeStringList(ids)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommentLabels> {
            override fun createFromParcel(parcel: Parcel) = CommentLabels(parcel.readString(), parcel.createStringArrayList())
            override fun newArray(size: Int): Array<CommentLabels?> = arrayOfNulls(size)
        }
    }
}
