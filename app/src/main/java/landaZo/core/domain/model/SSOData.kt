package landaZo.core.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The single-sign-on data of a user (SSODataRemote's field).
 */
@Parcelize
data class SSOData(val isSubscriber: Boolean) : Parcelable
