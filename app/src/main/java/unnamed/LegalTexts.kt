package unnamed

import androidx.lifecycle.ViewModel

/**
 * The legal pages' texts, the view model LegalPage injects (callers name it ItemLabels, a name
 * another interface holds here). They come from remote config (SettingsStore) under the keys
 * privacy_policy, terms_and_conditions and impressum; a missing key reads as "".
 */
class LegalTexts(private val settings: SettingsStore) : ViewModel() {
    fun privacyPolicy(): String = settings.getString("privacy_policy").orEmpty()
    fun termsAndConditions(): String = settings.getString("terms_and_conditions").orEmpty()
    fun impressum(): String = settings.getString(IMPRESSUM_KEY).orEmpty()

    companion object {
        const val IMPRESSUM_KEY = "impressum"
    }
}
