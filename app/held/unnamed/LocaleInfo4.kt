/*
 * Holds a fixed country and language pair as a LocaleInfo.
 */
package unnamed

class LocaleInfo4(override val country: String, override val language: String) : LocaleInfo
