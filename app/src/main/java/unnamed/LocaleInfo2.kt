/*
 * Exposes a country string through getCountry2 and a language string.
 */
package unnamed

interface LocaleInfo2 {
    fun getCountry2(): String

    val language: String
}
