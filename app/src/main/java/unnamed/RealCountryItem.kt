/*
 * Plain data holder; equals and hashCode compare all three strings.
 */
package unnamed

data class RealCountryItem(
    val countryCode: String,
    val countryName: String,
    val continentCode: String
)
