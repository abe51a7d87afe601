/*
 * Parcels a user by hand in an order unlike the constructor's: the four strings, then eight flags
 * as one boolean array, then the token expiry, the SSO data as an int code and the SSO key.
 */
package landaZo.core.domain.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A comment author or the signed-in user, in UserRemote's field order (the mappers build it
 * positionally).
 */
data class User(
    val displayName: String?,
    val id: String,
    val imageId: String?,
    val isAdmin: Boolean,
    val isJournalist: Boolean,
    val isModerator: Boolean,
    val isCommunityModerator: Boolean,
    val isSuperAdmin: Boolean,
    val registered: Boolean,
    val userName: String?,
    var online: Boolean,
    val tokenExpiration: Long?,
    val ssoData: SSOData? = null,
    val ssoPrimaryKey: String? = null,
    var isMuted: Boolean = false,
) : Parcelable {
    fun equalsContent(other: User?): Boolean = this == other

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(displayName)
        out.writeString(id)
        out.writeString(imageId)
        out.writeString(userName)
        // Array slots: 0 admin, 1 journalist, 2 moderator, 3 community moderator, 4 super admin, 5
        // registered, 6 online, 7 muted; createFromParcel picks them back out by index.
        out.writeBooleanArray(booleanArrayOf(isAdmin, isJournalist, isModerator, isCommunityModerator, isSuperAdmin, registered, online, isMuted))
        out.writeValue(tokenExpiration)
        // -1 stands for no SSO data, 1 for a subscriber and 0 for a non-subscriber.
        out.writeInt(if (ssoData == null) -1 else if (ssoData.isSubscriber) 1 else 0)
        out.writeString(ssoPrimaryKey)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                val displayName = parcel.readString()
                val id = parcel.readString()!!
                val imageId = parcel.readString()
                val userName = parcel.readString()
                // readBooleanArray expects an array as long as the one written, so this size must
                // match the eight flags on the write side.
                val flags = BooleanArray(8).also { parcel.readBooleanArray(it) }
                val tokenExpiration = parcel.readValue(Long::class.java.classLoader) as Long?
                val sso = parcel.readInt().let { if (it < 0) null else SSOData(it == 1) }
                // flags[6] goes to online and flags[7] to isMuted, which sits last in the
                // constructor; the SSO key is read inline after sso, matching the write order.
                return User(
                    displayName, id, imageId, flags[0], flags[1], flags[2], flags[3], flags[4], flags[5],
                    userName, flags[6], tokenExpiration, sso, parcel.readString(), flags[7]
                )
            }
            override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
        }
    }
}
