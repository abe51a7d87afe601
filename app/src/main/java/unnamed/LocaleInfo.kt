/*
 * Country and language strings, exposed only within this module.
 */
package unnamed

internal interface LocaleInfo {
    fun getCountry(): String
    fun getLanguage(): String
}
