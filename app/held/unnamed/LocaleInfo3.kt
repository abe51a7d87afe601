/*
 * Exposes the provider's language and country through the LocaleInfo interface, each requested in
 * lowercase.
 */
package unnamed

class LocaleInfo3(val localeProvider: LabelFormatter) :
    LocaleInfo {
    override fun getLanguage(): String {
        return localeProvider.language(LetterCase.Lowercase)
    }

    override fun getCountry(): String {
        return localeProvider.country(LetterCase.Lowercase)
    }
}
