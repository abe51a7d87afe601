/*
 * Parcels a set of A/B test versions by hand: AbTestVersions writes a count and then each
 * AbTestVersionData through that class's own writeToParcel and CREATOR, so both classes must read
 * their fields in the order they write them.
 */
package landaZo.core.domain.model

import android.os.Parcel
import android.os.Parcelable

/** One A/B test of the SDK config: its short name and the version this reader is in. */
data class AbTestVersionData(val testName: String?, val version: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(testName)
        out.writeString(version)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AbTestVersionData> = object : Parcelable.Creator<AbTestVersionData> {
            override fun createFromParcel(parcel: Parcel) = AbTestVersionData(parcel.readString(), parcel.readString())
            override fun newArray(size: Int): Array<AbTestVersionData?> = arrayOfNulls(size)
        }
    }
}

/** The config's A/B tests, in the order the config lists them. */
data class AbTestVersions(val abTestVersionsData: Set<AbTestVersionData>) : Parcelable {
    override fun describeContents() = 0

    /**
     * The count goes first so the reader knows how many entries follow, and each entry is written
     * inline with no class name; e.g. two tests write 2, name1, version1, name2, version2.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(abTestVersionsData.size)
        abTestVersionsData.forEach { it.writeToParcel(out, flags) }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<AbTestVersions> = object : Parcelable.Creator<AbTestVersions> {
            override fun createFromParcel(parcel: Parcel) = AbTestVersions(
                LinkedHashSet<AbTestVersionData>().apply {
                    // A LinkedHashSet keeps the entries in the order they were read, which is the
                    // order the set iterated them when it was written.
                    repeat(parcel.readInt()) { add(AbTestVersionData.CREATOR.createFromParcel(parcel)) }
                }
            )
            override fun newArray(size: Int): Array<AbTestVersions?> = arrayOfNulls(size)
        }
    }
}
