/*
 * Shows the legal links screen: a consent banner driven by the view model's enabled flow, a
 * screen-view log written once, and a list of legal sections. Some entries in that list appear
 * only under conditions read from the injected listener. Tapping an entry hands the section and
 * the activity to the view model's navigator.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * Holds three sections in a fixed order. The screen below builds its own list, which can also
 * include Impressum.
 */
val LEGAL_LINKS: ImmutableList<LegalSectionItem> = persistentListOf(
    LegalSectionItem(LegalSection.TermsAndConditions),
    LegalSectionItem(LegalSection.PrivacyPolicy),
    LegalSectionItem(LegalSection.Consent),
)

@Composable
fun LegalSectionScreen(
    viewModel: ObservableStateViewModel = koinViewModel(),
    eventListener: LegalListSource = koinInject(),
    activity: androidx.fragment.app.FragmentActivity
) {
    // Recomposes the banner whenever enabled emits, and closing the banner is routed back to the
    // view model.
    val enabled by viewModel.enabled.collectAsState()
    ConsentBanner(enabled, onUpdate = viewModel::closeConsentBanner)

    // Keyed on Unit, so the log call runs once when the screen enters composition and not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.repository.logLegalScreenView()
    }

    // The order is fixed: terms, privacy, Impressum, consent. Impressum turns into null unless
    // preferences holds non-blank text, and consent turns into null unless consentAvailable is
    // true.
    ScaffoldContent(false) { _ ->
        LegalLinksContent(
            links = listStateOf(
                LegalSectionItem(LegalSection.TermsAndConditions),
                LegalSectionItem(LegalSection.PrivacyPolicy),
                LegalSectionItem(LegalSection.Impressum).takeIf { eventListener.preferences.value.isNotBlank() },
                LegalSectionItem(LegalSection.Consent).let { consent ->
                    if (eventListener.state.consentAvailable.value) {
                        // isEnabled() is evaluated, but the entry only depends on consentAvailable
                        eventListener.state.isEnabled()
                        consent
                    } else {
                        null
                    }
                }
            ),
            onClick = { section -> viewModel.navigator.open(section, activity) }
        )
    }
}

@Composable
fun LegalLinksContent(
    links: ListState<LegalSectionItem>,
    onClick: (LegalSection) -> Unit,
) {
    // The sections are rendered through MatchListView, and the tapped section is passed straight
    // to onClick.
    Surface(color = AppTheme.colors.background) {
        MatchListView(
            matches = links,
            onMatchClick = onClick,
            modifier = Modifier.fillMaxSize()
        )
    }
}
