package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.Locale
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** The developer options AppDeveloperOptions keeps (the members it overrides). */
interface DeveloperOptions {
    fun getName(): String
    fun getValue(): Boolean
    fun getZ(change: SettingsChange, callback: SettingsCallback)
    fun setValue(z: Boolean)
    fun isWebViewDebuggingEnabled(): Boolean
    fun setAd(z: Boolean)
    fun setBanner(z: Boolean)
    fun isProductionAdUnitsEnabled(): Boolean
    fun setShowLastRefreshInfo(z: Boolean)
    fun setProductionEnvironmentForAds(z: Boolean)
    fun setData(z: Boolean)
    fun isProductionCommentsEnabled(): Boolean
    fun setName(str: String)
    fun isShowAdsEnabled(): Boolean
    fun getController(): Map<String, String>
    fun getProgress(): Boolean
    fun getMessage(): Boolean
    fun setMessage(z: Boolean)
    fun getUrl(): String
    fun getTitle(): Boolean
    fun setTitle(z: Boolean)
}

// The names the developer options screen (DeveloperOptionsComposables) reads them by, paired as
// AppDeveloperOptions pairs its getters and setters over one stored key.
val DeveloperOptions.settings: Map<String, String> get() = getController()
var DeveloperOptions.useDevApiEndpoint: Boolean get() = getTitle(); set(value) = setValue(value)
var DeveloperOptions.showLastRefreshInfo: Boolean get() = getProgress(); set(value) = setShowLastRefreshInfo(value)
var DeveloperOptions.useProductionAdUnits: Boolean get() = isProductionAdUnitsEnabled(); set(value) = setAd(value)
var DeveloperOptions.useProductionAdEnvironment: Boolean get() = getMessage(); set(value) = setProductionEnvironmentForAds(value)
var DeveloperOptions.showAds: Boolean get() = isShowAdsEnabled(); set(value) = setTitle(value)
var DeveloperOptions.showCmpOnNextLaunch: Boolean get() = getValue(); set(value) = setBanner(value)
var DeveloperOptions.useProductionComments: Boolean get() = isProductionCommentsEnabled(); set(value) = setMessage(value)
var DeveloperOptions.enableWebViewDebugging: Boolean get() = isWebViewDebuggingEnabled(); set(value) = setData(value)
var DeveloperOptions.forcedCountry: String get() = getName(); set(value) = setName(value)
val DeveloperOptions.downloadedConfig: String get() = getUrl()

/** A forced config fetch: the settings store runs [onFetched] once the fetch ends (its listener carries no message). */
fun DeveloperOptions.forceFetchConfig(onFetched: () -> Unit, onMessage: (String) -> Unit) =
    getZ(ClickHandlerWithSuffix(onFetched, 2), object : SettingsListener {})

/** What AppDeveloperOptions hands SettingsStore.observe. */
typealias SettingsChange = ClickHandlerWithSuffix
typealias SettingsCallback = SettingsListener

/** A stored Boolean option under [key] of the key-value store, [default] while unset. */
object SettingsFactory {
    fun create(store: KeyValueStore, key: String, default: Boolean): ReadWriteProperty<Any?, Boolean> =
        object : ReadWriteProperty<Any?, Boolean> {
            override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = store.getBoolean(key, default)
            override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) = store.putBoolean(key, value)
        }
}

/** A stored String option under [key] (ForcedRealCountSetting); an unread value is empty. */
abstract class OverrideSetting(private val key: String) : ReadWriteProperty<Any?, String> {
    abstract fun readValue(key: String): String?
    abstract fun writeValue(value: String, key: String)
    override fun getValue(thisRef: Any?, property: KProperty<*>): String = readValue(key).orEmpty()
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) = writeValue(value, key)
}

/** The id AnalyticsIdProvider gives. */
interface IdProvider {
    fun get(): String
}

enum class LetterCase { Lowercase, Uppercase }

/** LabelFormatter over the device locale (nothing else implements it): language and country. */
class DeviceLocaleLabels : LabelFormatter {
    private fun String.inCase(case: LetterCase) =
        if (case == LetterCase.Lowercase) lowercase(Locale.ROOT) else uppercase(Locale.ROOT)

    override fun resolveName(locale: LetterCase): String = Locale.getDefault().language.inCase(locale)
    override fun resolveLabel(locale: LetterCase): String = Locale.getDefault().country.inCase(locale)
    override fun resolveDescription(locale: LetterCase): String = Locale.getDefault().country.inCase(locale)
}

/** A country of the developer options' country list (CountryCodeProvider): RealCountryItem. */
typealias CountryItem = RealCountryItem

val RealCountryItem.code: String get() = countryCode
val RealCountryItem.name: String get() = countryName
val RealCountryItem.region: String get() = continentCode

/** Opens a link as the article pages open theirs: resolved (else as a web link), then navigated on the main graph. */
class InAppLinkHandler(private val resolver: LinkResolver, private val navigator: DeeplinkNavigator) {
    suspend fun handle(link: String) = navigator.navigate(resolver.resolve(link) ?: DeepLinkTarget.WebDeepLink(link))
}

/** The holder's message stream (ChannelHolder exposes it as its channel). */
fun ChannelHolder.getChannel(): Flow<ShortMessage> = messages

/** Hands [message] on as a short message. */
suspend fun ChannelHolder.showMessage(message: String) = send(ShortMessage(ItemName.Literal(message), ShortMessageType.Normal, null))

// Compose pieces the developer options screen names.

@Composable
fun DeveloperOptionsTitle() =
    Text(stringResource(R.string.developerOptions), Modifier.padding(16.dp), style = LocalTextStyles.current.titleSmall)

@Composable
fun StyledText(text: String, style: TextStyle, modifier: Modifier = Modifier) = TextCompose(text, style, modifier)

@Composable
fun ColoredText(text: String, style: TextStyle, modifier: Modifier = Modifier, color: Color, alignment: Alignment) =
    Box(modifier, contentAlignment = alignment) { TextCompose(text, style, color = color) }

@Composable
fun AppButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
    AppFilledButton(text, onClick, modifier, AppColors.Brand)

val AppTextStyles.code: TextStyle get() = labelSmall.copy(fontFamily = FontFamily.Monospace)

val AppTheme.textStyles: AppTextStyles
    @Composable @ReadOnlyComposable get() = LocalTextStyles.current

val AppColors.current: ColorScheme
    @Composable @ReadOnlyComposable get() = LocalColorScheme.current

val ColorScheme.codeBackground: Color get() = surfaceVariant

@Composable
@ReadOnlyComposable
fun appColors(): ColorScheme = LocalColorScheme.current

class Spacings(val spacingMedium: Dp = 16.dp)

object AppDimens {
    val current = Spacings()
}

@Composable
fun <T> rememberMutableState(initial: T): MutableState<T> = remember { mutableStateOf(initial) }

/** Runs [block] once while composed. */
@Composable
fun LaunchOnce(block: suspend CoroutineScope.() -> Unit) = LaunchedEffect(Unit, block)

fun Modifier.clickableArea(onClick: () -> Unit, enabled: Boolean): Modifier = clickable(enabled = enabled, onClick = onClick)

/** A row of a dropdown list: its text, a leading mark, and what a tap does. */
class DropdownOption(val leading: Leading, val text: String, val onClick: () -> Unit) {
    sealed interface Leading {
        data class Checkmark(val checked: Boolean) : Leading
    }

    companion object {
        fun create(leading: Leading, text: String, onClick: () -> Unit) = DropdownOption(leading, text, onClick)
    }
}

sealed interface DropdownPadding {
    data class Custom(val padding: PaddingValues) : DropdownPadding
}

/** The [options] as a dropdown menu while [expanded]; a tap runs the option and closes it. */
@Composable
fun DropdownList(
    options: List<DropdownOption>,
    expanded: Boolean,
    onDismiss: () -> Unit,
    backgroundColor: Color,
    contentPadding: DropdownPadding,
    fillAnchorWidth: Boolean,
) {
    val padding = (contentPadding as DropdownPadding.Custom).padding
    DropdownMenu(expanded, onDismiss, Modifier.background(backgroundColor).then(if (fillAnchorWidth) Modifier.fillMaxWidth() else Modifier)) {
        options.forEach { option ->
            DropdownMenuItem({ option.onClick(); onDismiss() }, contentPadding = padding) {
                val checked = (option.leading as? DropdownOption.Leading.Checkmark)?.checked == true
                Text(if (checked) "✓ ${option.text}" else option.text)
            }
        }
    }
}
