/*
 * Groups consent timing limits in milliseconds, allowed consent characters and consent string
 * storage keys.
 */
package unnamed

import java.util.concurrent.TimeUnit

internal object ConsentConstants {
    /**
     * 15 days gives 1,296,000,000 ms.
     */
    val CONSENT_MAX_AGE: Long = TimeUnit.DAYS.toMillis(15)
    /**
     * 30 minutes gives 1,800,000 ms.
     */
    val CONSENT_RETRY_DELAY: Long = TimeUnit.MINUTES.toMillis(30)
    val CONSENT_CHARS: CharArray = charArrayOf('Y', 'N', '-')
    val CONSENT_STORAGE_KEYS: List<String> = listOf(
        "IABUSPrivacy_String",
        "IABTCF_PurposeConsents",
        "IABTCF_VendorConsents",
        "IABGPP_HDR_GppString",
    )
}
