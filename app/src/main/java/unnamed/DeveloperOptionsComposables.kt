/*
 * Builds a scrollable developer settings screen in Compose. showDeveloperOptionsContent resolves
 * its three dependencies by injection, wraps the body in a scaffold and turns the channel holder
 * into two callbacks. showDeveloperOptionsBody then lays out toggles, a country picker, a
 * clipboard link action, installation ids, a config fetch button and a collapsible config dump.
 * Each toggle and the picker receive a Kotlin property reference: they read it with get() while
 * composing and write it with set() when the user acts. Several values are captured with remember
 * and so keep their first reading while the screen stays composed.
 */
package unnamed

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.more.R
import com.google.firebase.FirebaseApp
import com.google.firebase.installations.FirebaseInstallations
import com.wonderpush.sdk.WonderPush
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import org.koin.compose.koinInject
import kotlin.reflect.KMutableProperty0

object DeveloperOptionsComposables {

    @Composable
    fun showAdditionalInfo(pageLoader: DeveloperOptions) {
        StyledText("App information:", AppTheme.typography.body)
        // The settings are read once, with no remember key, and their entries are joined into one
        // block of "key: value" lines, so a map with two entries shows as two lines.
        remember { pageLoader.settings }.let { settings ->
            StyledText(
                settings.entries.joinToString("\n") { (k, v) -> "$k: $v" },
                AppTheme.typography.code,
                modifier = Modifier.background(AppColors.current.codeBackground).fillMaxWidth()
            )
        }
        // A null installation id is replaced by a fixed text, so this row always appears, and that
        // text is also what gets copied.
        remember { WonderPush.getInstallationId() ?: "not initialized" }.let { wpInstallationId ->
            showCopyableInfoRow("Wonderpush", wpInstallationId)
        }
        // Starts null and is filled only by the completion listener below, so while it is null, or
        // after the id request fails, the Firebase row is not drawn.
        val fbInstallationId = rememberMutableState<String?>(null)
        val context = LocalContext.current
        LaunchOnce {
            // This build sets up no Firebase app (no google-services values): then no Firebase id.
            if (FirebaseApp.getApps(context).isEmpty()) return@LaunchOnce
            // The listener runs when the asynchronous id request finishes, and only a successful
            // result is written into the holder read on the last line.
            FirebaseInstallations.getInstance().id.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    fbInstallationId.value = task.result
                }
            }
        }
        fbInstallationId.value?.let { showCopyableInfoRow("Firebase", it) }
    }

    @Composable
    fun showSwitchRow(checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        // Local state keeps the switch responsive; it is seeded once from the initial value
        var checkedState by remember { mutableStateOf(checked) }
        // Each change updates the local state first so the switch redraws at once, then forwards
        // the value to the caller, which in this screen writes a settings property.
        ToggleSwitch(checkedState, { newValue ->
            checkedState = newValue
            onCheckedChange(newValue)
        })
    }

    @Composable
    fun showDeveloperOptionsContent(
        pageLoader: DeveloperOptions = koinInject(),
        channelHolder: ChannelHolder = koinInject(),
        sectionProvider: SectionProvider = koinInject()
    ) {
        // This scope is tied to the screen's composition, so a message coroutine still running is
        // cancelled when the screen leaves composition.
        val scope = rememberCoroutineScope()
        ScreenScaffold(showBackButton = false, topBar = { DeveloperOptionsTitle() }) {
            showDeveloperOptionsBody(
                pageLoader = pageLoader,
                onForceConfig = { channelHolder.getChannel() },
                onShowMessage = { message -> scope.launch { channelHolder.showMessage(message) } },
                sectionProvider = sectionProvider
            )
        }
    }

    @Composable
    fun showDeveloperOptionsBody(
        pageLoader: DeveloperOptions,
        onForceConfig: () -> Unit,
        onShowMessage: (String) -> Unit,
        sectionProvider: SectionProvider
    ) {
        Surface(color = AppColors.current.surface) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(8.dp)
            ) {
                StyledText("For best experience restart the app after changing", AppTheme.typography.body)
                // Each toggle gets a bound property reference, so showToggleOption can read the
                // current value and write back the user's choice without a separate callback per
                // setting.
                showToggleOption("Use the dev Examplesoft API Endpoint", pageLoader::useDevApiEndpoint)
                showToggleOption("Show the Last Refresh Information", pageLoader::showLastRefreshInfo)
                showToggleOption("Use production Ad units", pageLoader::useProductionAdUnits)
                showToggleOption("Use production environment for Ad Units", pageLoader::useProductionAdEnvironment)
                showToggleOption("Show ads", pageLoader::showAds)
                showToggleOption("Should show CMP on next launch", pageLoader::showCmpOnNextLaunch)
                showToggleOption("Should use OW production comments", pageLoader::useProductionComments)
                showToggleOption("Should enable WebView debugging", pageLoader::enableWebViewDebugging)
                Divider(modifier = Modifier.padding(vertical = 8.dp), color = appColors().divider)
                // The picker writes the chosen country code straight into forcedCountry through
                // this reference.
                showCountryPicker(pageLoader::forcedCountry, sectionProvider)
                Divider(modifier = Modifier.padding(vertical = 8.dp), color = appColors().divider)
                val clipboardManager = LocalClipboardManager.current
                val linkHandler: InAppLinkHandler = koinInject()
                val scope = rememberCoroutineScope()
                // The clipboard is read when the button is tapped, not while composing. If there
                // is no text, nothing happens; otherwise the text is passed to the link handler in
                // a coroutine.
                showActionButton("Parse clipboard content as in-app link") {
                    clipboardManager.getText()?.let { scope.launch { linkHandler.handle(it.text) } }
                }
                showAdditionalInfo(pageLoader)
                Divider(modifier = Modifier.padding(vertical = 8.dp), color = appColors().divider)
                StyledText(
                    "Fetches fresh data the Firebase Remote Config to be activated on the next app launch. Do not overuse!",
                    AppTheme.typography.body
                )
                VerticalSpacer(16.dp)
                Box(modifier = Modifier.fillMaxWidth()) {
                    // Both callbacks are handed to forceFetchConfig, which decides whether and
                    // when they run.
                    AppButton(
                        "Force fetch config from API",
                        { pageLoader.forceFetchConfig(onForceConfig, onShowMessage) },
                        modifier = Modifier.align(Alignment.Center)
                    )
                }
                VerticalSpacer(32.dp)
                Column {
                    // Captured once, so a fetch made from this screen does not change the text
                    // shown here while the screen stays composed.
                    val downloadedConfig = remember { pageLoader.downloadedConfig }
                    var expanded by remember { mutableStateOf(false) }
                    // The whole row toggles expansion, and the arrow icon looks the same in both
                    // states.
                    Row(
                        modifier = Modifier.fillMaxSize().clickable { expanded = !expanded },
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        StyledText("Current Downloaded config", AppTheme.typography.title)
                        Icon(Icons.Filled.ArrowDropDown, "Toggle expansion", tint = appColors().divider)
                    }
                    // Collapsed by default, so the config text is only composed after the first
                    // tap on the row.
                    if (expanded) {
                        StyledText(
                            downloadedConfig,
                            AppTheme.typography.code,
                            modifier = Modifier.background(appColors().codeBackground)
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun showActionButton(title: String, action: () -> Unit) {
        // Full width with top padding, so stacked action buttons keep an even gap.
        AppButton(
            title,
            action,
            modifier = Modifier.padding(top = 8.dp).fillMaxWidth()
        )
    }

    @Composable
    private fun showCopyableInfoRow(label: String, value: String) {
        val clipboardManager = LocalClipboardManager.current
        val context = LocalContext.current
        // One lambda is shared by the label and the value, so tapping either copies the same
        // value. For the label Firebase the toast reads "Firebase installation id copied".
        val copyToClipboard = {
            clipboardManager.setText(AnnotatedString(value))
            Toast.makeText(context, "$label installation id copied", Toast.LENGTH_SHORT).show()
        }
        StyledText(
            "$label installation id (click to copy):",
            AppTheme.typography.body,
            modifier = Modifier.clickable(onClick = copyToClipboard)
        )
        StyledText(
            value,
            AppTheme.typography.code,
            modifier = Modifier
                .background(AppColors.current.codeBackground)
                .fillMaxWidth()
                .clickable(onClick = copyToClipboard)
        )
    }

    @Composable
    private fun showCountryPicker(forcedCountry: KMutableProperty0<String>, sectionProvider: SectionProvider) {
        // Read again on each recomposition of the picker, so the checkmark and the shown label
        // follow the property's value at that moment.
        val selectedCode = forcedCountry.get()
        val countries = sectionProvider.items()
        // If several countries share the code, the first one is shown. If none matches, each part
        // of the label template renders as null, giving "null, null, null".
        val selectedCountry = countries.firstOrNull { it.code == selectedCode }
        val expanded = remember { mutableStateOf(false) }
        // Options are rebuilt only when the country list or the selected code changes. Each
        // option's action writes that country's code back through the property reference.
        val options = remember(countries, selectedCode) {
            countries.map { country ->
                DropdownOption.create(
                    DropdownOption.Leading.Checkmark(country.code == selectedCode),
                    "${country.code}, ${country.name}, ${country.region}"
                ) { forcedCountry.set(country.code) }
            }
        }.toImmutableList()
        VerticalSpacer(6.dp)
        StyledText("Force real country", AppTheme.typography.code)
        VerticalSpacer(6.dp)
        Box {
            Row(
                modifier = Modifier
                    .clickableArea({ expanded.value = true }, true)
                    .clip(RoundedCornerShape(4))
                    .background(Color.Black)
                    .fillMaxWidth()
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ColoredText(
                    "${selectedCountry?.code}, ${selectedCountry?.name}, ${selectedCountry?.region}",
                    AppTheme.textStyles.label,
                    modifier = Modifier.weight(1f),
                    color = Color.Gray,
                    alignment = Alignment.CenterStart
                )
                Spacer(Modifier.width(6.dp))
                DrawableIcon(R.drawable.ic_chevron_down, IconSize.Fixed(24.dp, 24.dp), Color.Gray)
            }
            // Placed in the same Box as the row so the list is anchored to it.
            DropdownList(
                options,
                expanded.value,
                { expanded.value = false },
                backgroundColor = AppColors.current.surface,
                contentPadding = DropdownPadding.Custom(PaddingValues(horizontal = AppDimens.current.spacingMedium)),
                fillAnchorWidth = true
            )
        }
        VerticalSpacer(6.dp)
    }

    @Composable
    fun showToggleOption(label: String, value: KMutableProperty0<Boolean>) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            StyledText(label, AppTheme.typography.code)
            // value.get() is only the seed. Because showSwitchRow remembers it once, a later
            // change to the property made elsewhere is not shown by the switch while it stays
            // composed.
            showSwitchRow(
                value.get(),
                onCheckedChange = value::set
            )
        }
    }
}
