/*
 * Parcelable player record with a default for every field. writeToParcel and the CREATOR companion
 * must keep the same order: uuid, name, imageUrl, shirt number with a presence flag, then the
 * position's enum name.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

data class SportsDataPlayer(
    val uuid: PlayerUuid = PlayerUuid(""),
    val name: String = "",
    val imageUrl: ImageUrl = ImageUrl(""),
    val shirtNumber: Int? = null,
    val position: PlayerPosition = PlayerPosition.Unknown,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(uuid, flags)
        parcel.writeString(name)
        parcel.writeParcelable(imageUrl, flags)
        // Null writes a single 0, which reads back as null; 7 writes 1 then 7, and 0 writes 1 then
        // 0.
        var number: Int? = shirtNumber
        if (number == null) {
            number = 0
        } else {
            parcel.writeInt(1)
        }
        parcel.writeInt(number!!)
        parcel.writeString(position.name)
    }

    companion object CREATOR : Parcelable.Creator<SportsDataPlayer> {
        /**
         * Reads fields in write order; a null name becomes an empty string, and valueOf throws on
         * an unknown position name.
         */
        override fun createFromParcel(parcel: Parcel): SportsDataPlayer =
            SportsDataPlayer(
                parcel.readParcelable(SportsDataPlayer::class.java.classLoader)!!,
                parcel.readString() ?: "",
                parcel.readParcelable(SportsDataPlayer::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                PlayerPosition.valueOf(parcel.readString()!!),
            )

        override fun newArray(size: Int): Array<SportsDataPlayer?> = arrayOfNulls(size)
    }
}
