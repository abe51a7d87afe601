/*
 * Reads the IAB privacy strings (US Privacy, GPP header, TCF purpose and vendor consents) from the
 * default SharedPreferences, and reads or writes app flags in appPrefs. When appPrefs is null, its
 * reads return null and its writes do nothing. Writes use apply(), so they are saved in the
 * background rather than before the call returns.
 */
package unnamed

import android.content.SharedPreferences

class PreferenceStore2
    constructor(
        val defaultSharedPreferences: SharedPreferences,
        val appPrefs: SharedPreferences?,
    ) {
        val uspString: String? get() = getStringOrNull(defaultSharedPreferences, "IABUSPrivacy_String")
        val gppString: String? get() = getStringOrNull(defaultSharedPreferences, "IABGPP_HDR_GppString")
        val appIdChecked: String? get() = getStringOrNull(appPrefs, "AppIdChecked")

        fun setAppIdChecked(appIdTime: String) {
            appPrefs?.edit()?.putString("AppIdChecked", appIdTime)?.apply()
        }

        val purposeConsents: String? get() = getStringOrNull(defaultSharedPreferences, "IABTCF_PurposeConsents")
        val vendorConsents: String? get() = getStringOrNull(defaultSharedPreferences, "IABTCF_VendorConsents")

        fun removeKey(key: String) {
            appPrefs?.edit()?.remove(key)?.apply()
        }

        companion object {
            /**
             * A missing key returns -1, not null; null comes only when preferences is null. A
             * value stored under the key with a different type makes getInt throw
             * ClassCastException.
             */
            fun getIntOrNull(
                preferences: SharedPreferences?,
                key: String,
            ): Int? = preferences?.getInt(key, -1)

            fun getStringOrNull(
                preferences: SharedPreferences?,
                key: String,
            ): String? = preferences?.getString(key, null)
        }
    }
