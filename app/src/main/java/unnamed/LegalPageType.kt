package unnamed

/** The legal pages LegalPage shows (ImpressumScreen, TermsAndConditionsScreen, the privacy policy destination). */
enum class LegalPageType { PrivacyPolicy, TermsAndConditions, Impressum }
