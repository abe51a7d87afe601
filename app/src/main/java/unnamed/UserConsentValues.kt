/*
 * Holds the user's newsletter and testing consent choices as booleans.
 */
package unnamed

data class UserConsentValues(
    val newsletter: Boolean,
    val testing: Boolean,
)
