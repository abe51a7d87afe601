package unnamed

// Resolves language and country codes: the app locale's value is used when the remote config lists it as
// supported, otherwise the default locale's value is taken; the result is cased by [LetterCase].
class LocaleResolver(
    val appLocale: ViewContractMarker,
    val defaultLocale: LocaleInfo2,
    val settings: RemoteConfig,
    val preferences: PreferencesStore,
    val countryProvider: SectionProvider,
) : LabelFormatter {

    override fun resolveName(letterCase: LetterCase): String = applyCase(
        text = run { val lang = appLocale.language.lowercase()
            // Comparison ignores case; the fallback is the default locale's language as is, cased
            // afterwards.
            if (lang in settings.supportedLanguages.map { it.lowercase() }) lang else defaultLocale.language },
        letterCase,
    )

    override fun resolveDescription(letterCase: LetterCase): String = run {
        // A missing saved value becomes empty, so it counts as blank below.
        val otherCountry = preferences.findString("saved_real_country").orEmpty()
        val section = countryProvider.name
        // Precedence: non-blank provider name, then saved country, then the resolved country code.
        val name = when { section.isNotBlank() -> section; otherCountry.isNotBlank() -> otherCountry; else -> resolveLabel(letterCase) }
        applyCase(text = name, letterCase) }

    override fun resolveLabel(letterCase: LetterCase): String = applyCase(
        text = run { val country = appLocale.country.lowercase()
            if (country in settings.supportedCountries.map { it.lowercase() }) country else defaultLocale.country2 },
        letterCase,
    )

    companion object {
        @JvmStatic
        fun applyCase(text: String, letterCase: LetterCase): String =
            when (letterCase) { LetterCase.UPPER -> text.uppercase(); LetterCase.LOWER -> text.lowercase() }
    }
}
