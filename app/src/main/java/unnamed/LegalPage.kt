/*
 * Shows one of three legal pages. The page type picks both a string-resource title and the body
 * text from LegalTexts, which defaults to the Koin view model. The title goes to ScreenScaffold as
 * text in the title style, and PageHeading draws the body as full-size text on the page
 * background.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.nornera.mobile.android.feature.more.R
import org.koin.androidx.compose.koinViewModel

@Composable
fun LegalPage(
    legalPageType: LegalPageType,
    resources: LegalTexts = koinViewModel()
) {
    // Both when expressions cover all three types, so adding a type needs a new branch in each of
    // them.
    val title = when (legalPageType) {
        LegalPageType.PrivacyPolicy -> stringResource(R.string.generic_privacyPolicy)
        LegalPageType.TermsAndConditions -> stringResource(R.string.page_legal_termsAndConditions)
        LegalPageType.Impressum -> stringResource(R.string.page_legal_impressum)
    }
    val content = when (legalPageType) {
        LegalPageType.PrivacyPolicy -> resources.privacyPolicy()
        LegalPageType.TermsAndConditions -> resources.termsAndConditions()
        LegalPageType.Impressum -> resources.impressum()
    }
    ScreenScaffold(true, { TextCompose(title, LocalTextStyles.current.title) }) { innerPadding ->
        PageHeading(content)
    }

}

@Composable
fun PageHeading(text: String) {
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = LocalColorScheme.current.pageBackground()
    ) {
        TextCompose(text = text, style = LocalTextStyles.current.bodyMedium)
    }
}
