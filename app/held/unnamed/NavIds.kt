package unnamed

import com.nornera.mobile.android.navigation.R

object NavIds {
    /**
     * Exposes the navigation module's newPlayerFragment id as a static field.
     */
    @JvmField
    val newPlayerFragmentId = R.id.newPlayerFragment
}
