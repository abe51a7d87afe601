/*
 * Supplies the fixed language "en" and the country code "gb".
 */
package unnamed

class GbLocaleProvider : ox5 {
    override val language = "en"
    override val countryCode = "gb"
}
