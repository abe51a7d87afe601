/*
 * Parcelable value holding an article's id, card kind and optional edition; equality and hashing
 * cover all three fields, and the creator reads fields back in the same order writeToParcel writes
 * them.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

class ArticleDetailPayload(val uuid : ContentId, val type : CardKind, val edition : String?) : Parcelable {

    public constructor(uuid : ContentId, type : CardKind)
            : this(uuid, type, null)

    override fun describeContents() : Int {
        return 0
    }


    override fun equals(o : Any?) : Boolean {
        if (this === o)
            return true
        if (o == null || javaClass != o.javaClass)
            return false
        val that = o as ArticleDetailPayload?
        if (uuid != that!!.uuid)
            return false
        return if (type != that!!.type) false else if (edition != that!!.edition) false else true

    }


    override fun hashCode() : Int {
        var result = uuid.hashCode()
        result = 31 * result + type.hashCode()
        // A null edition adds 0, so the hash becomes 31 * (31 * uuid hash + type hash).
        result = 31 * result + if (edition != null) edition.hashCode() else 0
        return result
    }


    override fun toString() : String {
        return "ArticleDetailPayload(uuid=" + uuid + ", type=" + type + ", edition=" + edition + ")"
    }



    override fun writeToParcel(dest : Parcel, flags : Int) {
        dest.writeParcelable(uuid, flags)
        // The kind is stored by enum name and restored with valueOf, so a name matching no
        // constant makes valueOf throw IllegalArgumentException on read.
        dest.writeString(type.name)
        dest.writeString(edition)
    }

    class ArticleDetailPayloadCreator : Parcelable.Creator<ArticleDetailPayload> {


        override fun createFromParcel(source : Parcel) : ArticleDetailPayload {
            // Reads must match writeToParcel's order of id, kind name, then edition; the !! calls
            // throw on a missing id or kind.
            return ArticleDetailPayload(
                    source.readParcelable<ContentId>(
                            ArticleDetailPayload::class.java.classLoader)!!,
                    CardKind.valueOf(source.readString()!!),
                    source.readString()
            )
        }


        override fun newArray(size : Int) : Array<ArticleDetailPayload?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<ArticleDetailPayload> = ArticleDetailPayloadCreator()
    }
}
