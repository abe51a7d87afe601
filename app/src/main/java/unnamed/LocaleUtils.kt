/*
 * Works out the app locale in two passes and returns a context configured with it. The source pass
 * picks a base locale from the device default or the stored server language. The strategy pass
 * then keeps that locale's country and replaces its language. Each branch also sets the JVM
 * default locale, so a later call reads the value the previous call left.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import java.util.Locale
import landaZo.core.android.preferences.SharedPreferencesManager
import unnamed.PairingTarget as LanguageSource

object LocaleUtils {
    /**
     * Captured once when the object is first initialised, before any setDefault call here, so
     * DeviceLanguage keeps using the language from that moment.
     */
    var defaultLocale: Locale = Locale.getDefault()
    var activeLocale: Locale = Locale.US

    var localeSource: LanguageSource = LanguageSource.Device
    var languageStrategy: LanguageSelection = LanguageSelection.DeviceLanguage

    // Returns a context whose configuration uses the locale chosen by the source and strategy
    fun wrapContext(context: Context): Context {
        if (localeSource == LanguageSource.Device) {
            activeLocale = Locale.getDefault().also { Locale.setDefault(it) }
        } else if (localeSource == LanguageSource.ServerConfig) {
            val serverLanguage = SharedPreferencesManager.getInstance(context).language
            // Underscores become hyphens so that a stored value such as pt_BR parses as the
            // language tag pt-BR.
            activeLocale = Locale.forLanguageTag(serverLanguage.replace("_", "-")).also { Locale.setDefault(it) }
        }

        if (languageStrategy == LanguageSelection.DeviceLanguage) {
            // Example: a captured default of en_US and a current locale of fr_CA give en_CA.
            val optimalLocale = Locale(defaultLocale.language, activeLocale.country)
            activeLocale = optimalLocale
            Locale.setDefault(optimalLocale)
        } else if (languageStrategy == LanguageSelection.ServerConfigLanguage) {
            val serverLanguage = SharedPreferencesManager.getInstance(context).language
            val language = Locale.forLanguageTag(serverLanguage.replace("_", "-")).language
            val optimalLocale = Locale(language, activeLocale.country)
            activeLocale = optimalLocale
            Locale.setDefault(optimalLocale)
        } else if (languageStrategy is LanguageSelection.CustomLanguage) {
            val language = (languageStrategy as LanguageSelection.CustomLanguage).language.language
            val optimalLocale = Locale(language, activeLocale.country)
            activeLocale = optimalLocale
            Locale.setDefault(optimalLocale)
        }

        // Copies the configuration, so the resources of the context passed in are left unchanged.
        val conf = Configuration(context.resources.configuration)
        conf.setLocale(activeLocale)
        return context.createConfigurationContext(conf)
    }
}
