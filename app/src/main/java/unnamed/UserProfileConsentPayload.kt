/*
 * Bundles three consent flags, each with the callback that reports its change.
 */
package unnamed

data class UserProfileConsentPayload(val newsletter: Boolean, val onNewsletterChange: (Boolean) -> Unit, val marketing: Boolean, val onMarketingChange: (Boolean) -> Unit, val testing: Boolean, val onTestingChange: (Boolean) -> Unit)
