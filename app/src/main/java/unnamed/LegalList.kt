package unnamed

// The names LegalSectionScreens.kt (the Settings' Legal list) and ObservableStateViewModel.kt call that
// nothing else defines, with only what they call.

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.nornera.mobile.android.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The Legal list's entries: the row's text and the main graph's destination it opens (none for Consent: its sheet is in app/held). */
enum class LegalSection(@StringRes val label: Int, val destinationId: Int?) {
    TermsAndConditions(R.string.page_legal_termsAndConditions, TermsAndConditionsDestination.id),
    PrivacyPolicy(R.string.generic_privacyPolicy, PrivacyPolicyDestination.id),
    Impressum(R.string.page_legal_impressum, ImpressumDestination.id),
    Consent(R.string.page_legal_consent, null),
}

data class LegalSectionItem(val section: LegalSection)

typealias ListState<T> = ImmutableList<T>

/** The given items without the null ones. */
fun <T : Any> listStateOf(vararg items: T?): ListState<T> = items.filterNotNull().toImmutableList()

/** The Legal list: one row per item, its text, a tap reports its section. */
@Composable
fun MatchListView(matches: ListState<LegalSectionItem>, onMatchClick: (LegalSection) -> Unit, modifier: Modifier = Modifier) {
    LazyColumn(modifier) {
        items(matches) { item ->
            Text(
                stringResource(item.section.label),
                Modifier.fillMaxWidth().clickable { onMatchClick(item.section) }.padding(horizontal = 16.dp, vertical = 22.dp),
                style = LocalTextStyles.current.body,
            )
            Divider(Modifier.padding(horizontal = 16.dp), color = LocalColorScheme.current.divider, thickness = 1.dp)
        }
    }
}

/** The screen's body (the only caller passes false for [flag], whose meaning nothing shows). */
@Composable
fun ScaffoldContent(flag: Boolean, content: @Composable (PaddingValues) -> Unit) = Box { content(PaddingValues()) }

/** The consent banner, shown while [enabled]; its button closes it. */
@Composable
fun ConsentBanner(enabled: Boolean, onUpdate: () -> Unit) {
    if (enabled) TextButton(onClick = onUpdate) { Text(stringResource(R.string.page_legal_consent)) }
}

/** Whether the consent banner shows. */
interface EnabledStateSource {
    fun observeEnabled(): StateFlow<Boolean>
    fun close()
}

/** Stand-in for the consent platform's banner state: no consent platform runs here, so the banner is closed. */
class ConsentBannerState : EnabledStateSource {
    private val enabled = MutableStateFlow(false)
    override fun observeEnabled(): StateFlow<Boolean> = enabled
    override fun close() { enabled.value = false }
}

/** The consent platform's state as the Legal list reads it. */
interface ConsentAvailability {
    val consentAvailable: StateFlow<Boolean>
    fun isEnabled(): Boolean
}

/**
 * What the Legal list reads to choose its rows: the Impressum text from remote config (LegalTexts' key) and the
 * consent state; no consent platform runs here, so consent is not available.
 */
class LegalListSource(settings: SettingsStore) {
    val preferences: StateFlow<String> = MutableStateFlow(settings.getString(LegalTexts.IMPRESSUM_KEY).orEmpty())
    val state: ConsentAvailability = object : ConsentAvailability {
        override val consentAvailable: StateFlow<Boolean> = MutableStateFlow(false)
        override fun isEnabled() = false
    }
}

/** Opens a legal section's destination in the activity's main graph (Consent has none here). */
class LanguageRepository {
    fun open(section: LegalSection, activity: FragmentActivity) {
        val id = section.destinationId ?: return
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController.navigate(id)
    }
}

/** Tracks that the Legal list was shown. */
fun CompositionKey.logLegalScreenView() = track(
    AnalyticsEvent(LegalDestination.id, "legal_screen_view", ScreenContext(PageContext.current(), SessionContext.current(), 0), Bundle()),
    false,
)
