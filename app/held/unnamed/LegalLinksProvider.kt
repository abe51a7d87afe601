/*
 * Builds the privacy policy, security settings and footer links, reading their URL and text from
 * remote config on each call.
 */
package unnamed

class LegalLinksProvider(private val config: RemoteConfig) {

    fun getPrimaryLink() = LegalLink.Links(
        url = config.privacyPolicyUrl,
        linkText = config.privacyPolicyLinkText
    )

    fun getSecondaryLink() = LegalLink.Links(
        url = config.securitySettingsUrl,
        linkText = config.securitySettingsLinkText
    )

    fun getTertiaryLink() = LegalLink.Links(
        url = config.footerUrl,
        linkText = config.footerLinkText
    )
}
