package unnamed

import java.util.Locale

/**
 * Uses `java.util.Locale` to get the language and country.
 */
public class LocaleProviderImpl : LocaleInfo {
    /**
     * Reads the default locale on every call, so later changes to it are picked up.
     */
    override fun getLanguage(): String {
        return Locale.getDefault().language
    }

    /**
     * Returns the country of the default locale.
     */
    override fun getCountry(): String {
        return Locale.getDefault().country
    }
}
