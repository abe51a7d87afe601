/*
 * Two parcelable singleton targets, ServerConfig and Device, which can be written to a Parcel.
 */
package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class PairingTarget : Parcelable {

    @Parcelize
    data object ServerConfig : PairingTarget()

    @Parcelize
    data object Device : PairingTarget()
}
