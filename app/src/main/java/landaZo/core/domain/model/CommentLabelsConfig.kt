/*
 * Parcels a section's label config by hand: the label count, each CommentLabelConfig as a
 * Parcelable, the guideline text, maxSelected and then minSelected, all read back in that same
 * order.
 */
package landaZo.core.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The comment labels of one article section (CommentLabelsConfigRemote): the labels, the guideline
 * text and how many a reader must and may pick.
 */
data class CommentLabelsConfig(
    val labelConfigs: List<CommentLabelConfig>,
    val guidelineText: String,
    val maxSelected: Int,
    val minSelected: Int?,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(labelConfigs.size)
        labelConfigs.forEach { out.writeParcelable(it, flags) }
        out.writeString(guidelineText)
        out.writeInt(maxSelected)
        // writeValue, unlike writeInt, keeps a null minSelected null across the parcel instead of
        // turning it into 0.
        out.writeValue(minSelected)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CommentLabelsConfig> {
            // List(n) reads exactly as many labels as the count that was written, and
            // readParcelable needs CommentLabelConfig's class loader to rebuild each one.
            override fun createFromParcel(parcel: Parcel) = CommentLabelsConfig(
                List(parcel.readInt()) { parcel.readParcelable<CommentLabelConfig>(CommentLabelConfig::class.java.classLoader)!! },
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readValue(Int::class.java.classLoader) as Int?,
            )
            override fun newArray(size: Int): Array<CommentLabelsConfig?> = arrayOfNulls(size)
        }
    }
}
