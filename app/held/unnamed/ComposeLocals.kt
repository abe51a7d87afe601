/*
 * Declares the composition locals that carry platform services such as density, focus, clipboard
 * and fonts, and provides a composable that fills them from a LayoutOwner plus a separately passed
 * UriHandler. Locals with nullable types fall back to null when nothing provides them. The
 * non-null ones fall back to missingLocal, which throws, so composables that read them must run
 * inside ProvideCompositionLocals. All but LocalDebugFlag are static locals, so changing a
 * provided value recomposes the whole content subtree rather than only the readers.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillTree
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.InputModeManager
import androidx.compose.ui.input.pointer.PointerIconService
import androidx.compose.ui.platform.AccessibilityManager
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.TextToolbar
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.input.TextInputService
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * ComposeLocals provides handles to the [CompositionLocal]s that [ProvideCompositionLocals]
 * fills with the values of a [LayoutOwner].
 */
object ComposeLocals {

    /**
     * The [Autofill] object passed to components where this composition local is not provided
     * returns `null` object.
     */
    internal val LocalAutofill = staticCompositionLocalOf<Autofill?> { null }

    /**
     * Provides [AutofillTree].
     */
    internal val LocalAutofillTree = staticCompositionLocalOf<AutofillTree> { missingLocal("LocalAutofillTree") }

    /**
     * The [AccessibilityManager] object passed to components where this composition local is not provided
     * returns `null` object.
     */
    internal val LocalAccessibilityManager = staticCompositionLocalOf<AccessibilityManager?> { null }

    /**
     * Reading this with no provider above throws IllegalStateException with the message
     * "CompositionLocal LocalDensity not present"; ProvideCompositionLocals supplies
     * owner.density.
     */
    internal val LocalDensity = staticCompositionLocalOf<Density> { missingLocal("LocalDensity") }

    /**
     * Public, unlike most locals here, so code outside this module can read it. It yields null
     * where no provider is present, and ProvideCompositionLocals sets it from
     * owner.textInputService.
     */
    val LocalTextInputService = staticCompositionLocalOf<TextInputService?> { null }
    /**
     * Also public and null-defaulted; ProvideCompositionLocals sets it from
     * owner.softwareKeyboardController.
     */
    val LocalSoftwareKeyboardController = staticCompositionLocalOf<SoftwareKeyboardController?> { null }

    /**
     * Provides InputModeManager
     */
    internal val LocalInputManager = staticCompositionLocalOf<InputModeManager> { missingLocal("LocalInputManager") }

    /**
     * Provides PointerIconService
     */
    internal val LocalPointerIconService = staticCompositionLocalOf<PointerIconService?> { null }

    /**
     * Provides GraphicsContext
     */
    internal val LocalGraphicsContext = staticCompositionLocalOf<GraphicsContext> { missingLocal("LocalGraphicsContext") }

    /**
     * Provides the focus manager
     */
    internal val LocalFocusManager = staticCompositionLocalOf<FocusManager> { missingLocal("LocalFocusManager") }
    /**
     * The locals from here through LocalWindowInfo have no fallback value. Each throws through
     * missingLocal when read without a provider, so every reader must sit inside
     * ProvideCompositionLocals.
     */
    internal val LocalLayoutDirection = staticCompositionLocalOf<LayoutDirection> { missingLocal("LocalLayoutDirection") }
    internal val LocalFontLoader = staticCompositionLocalOf<Font.ResourceLoader> { missingLocal("LocalFontLoader") }
    internal val LocalFontFamilyResolver = staticCompositionLocalOf<FontFamily.Resolver> { missingLocal("LocalFontFamilyResolver") }
    internal val LocalHapticFeedback = staticCompositionLocalOf<HapticFeedback> { missingLocal("LocalHapticFeedback") }
    internal val LocalClipboardManager = staticCompositionLocalOf<ClipboardManager> { missingLocal("LocalClipboardManager") }
    internal val LocalTextToolbar = staticCompositionLocalOf<TextToolbar> { missingLocal("LocalTextToolbar") }
    internal val LocalUriHandler = staticCompositionLocalOf<UriHandler> { missingLocal("LocalUriHandler") }
    internal val LocalViewConfiguration = staticCompositionLocalOf<ViewConfiguration> { missingLocal("LocalViewConfiguration") }
    internal val LocalWindowInfo = staticCompositionLocalOf<WindowInfo> { missingLocal("LocalWindowInfo") }
    /**
     * The only dynamic local here: with compositionLocalOf, a change in value recomposes just the
     * places that read it. ProvideCompositionLocals does not set it, so it reads false unless
     * something else provides it.
     */
    internal val LocalDebugFlag = compositionLocalOf { false }

    /**
     * [ProvideCompositionLocals] provides commonly used values through composition
     */
    @Composable
    internal fun ProvideCompositionLocals(
        owner: LayoutOwner,
        uriHandler: UriHandler,
        content: @Composable () -> Unit
    ) {
        // Each provides entry overrides any value from an enclosing provider. The two
        // providesDefault entries set the font loader and font family resolver only when no
        // enclosing provider has already set them. The uri handler comes from the uriHandler
        // parameter rather than from the owner.
        CompositionLocalProvider(
            LocalAccessibilityManager provides owner.accessibilityManager,
            LocalAutofill provides owner.autofill,
            LocalAutofillTree provides owner.autofillTree,
            LocalClipboardManager provides owner.clipboardManager,
            LocalDensity provides owner.density,
            LocalFocusManager provides owner.focusOwner,
            LocalFontLoader providesDefault owner.fontLoader,
            LocalFontFamilyResolver providesDefault owner.fontFamilyResolver,
            LocalHapticFeedback provides owner.hapticFeedBack,
            LocalInputManager provides owner.inputModeManager,
            LocalLayoutDirection provides owner.layoutDirection,
            LocalTextInputService provides owner.textInputService,
            LocalSoftwareKeyboardController provides owner.softwareKeyboardController,
            LocalTextToolbar provides owner.textToolbar,
            LocalUriHandler provides uriHandler,
            LocalViewConfiguration provides owner.viewConfiguration,
            LocalWindowInfo provides owner.windowInfo,
            LocalPointerIconService provides owner.pointerIconService,
            LocalGraphicsContext provides owner.graphicsContext,
            content = content
        )
    }

    /**
     * Returning Nothing lets this one function act as the default factory for locals of any type,
     * because Nothing is a subtype of every type.
     */
    fun missingLocal(name: String): Nothing {
        error("CompositionLocal $name not present")
    }
}
