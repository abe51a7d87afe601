/*
 * Dialog flags: hidden by default, with an optional auth method.
 */
package unnamed

data class SocialMediaCookiesDialogPayload(
    val shouldShowSocialMediaCookiesDialog: Boolean = false,
    val authMethod: AuthMethod? = null
)
