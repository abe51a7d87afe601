package unnamed

import com.nornera.mobile.android.navigation.R

// Navigation id of the contact info fragment.
object ContactInfoNavIds {
    /**
     * JvmField exposes this as a static field, so Java callers read it without a getter.
     */
    @JvmField
    val contactInfoFragment: Int = R.id.contactInfoFragment
}
