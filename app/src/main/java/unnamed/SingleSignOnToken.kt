/*
 * Holds a single sign-on token as its remoteAuth string.
 */
package unnamed

data class SingleSignOnToken(
    val remoteAuth: String,
)
