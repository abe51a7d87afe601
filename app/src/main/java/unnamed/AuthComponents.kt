/*
 * Shared Compose pieces of the sign-in screens. The top bar and close button go back through the
 * activity's back dispatcher, and the scaffold sits on the banner colour. Outlined white text
 * fields show a caller-supplied error resource beneath them. There is also a submit button that
 * can show a spinner, plus small row, text and click helpers. Field values, errors and callbacks
 * all come from the caller; the only state kept here is remembered derived states and interaction
 * sources.
 */
package unnamed

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.authentication.ui.R

/**
 * ARGB: white with alpha 0x33, that is 51 of 255.
 */
val DividerColor = Color(0x33FFFFFF)
/**
 * SMALL_PADDING's number taken as dp.
 */
val ActionBannerSmallPadding = SMALL_PADDING.dp

/** Runs [block] once when it enters the composition. */
@Composable
fun ComposeRunner(block: () -> Unit) {
    // Keyed on Unit, so recomposition does not restart it. It runs again only if this call leaves
    // the composition and re-enters.
    LaunchedEffect(Unit) { block() }
}

/**
 * The calculation re-runs only when the states it reads change. A new derived state is created
 * whenever any of the vararg keys changes.
 */
@Composable
fun <T> rememberDerivedStateOf(vararg keys: Any?, calculation: () -> T): State<T> =
    remember(*keys) { derivedStateOf(calculation) }

@Composable
fun CloseButton(showIcon: Boolean, onClick: () -> Unit) {
    // With showIcon false nothing is emitted, so no empty touch target takes space.
    if (showIcon) IconButton(onClick) { Icon(Icons.Filled.Close, stringResource(R.string.component_accessibility_close), tint = Color.White) }
}

/**
 * Only Close draws a button in AuthTopBar; None leaves the bar empty.
 */
enum class AuthNavigationIcon { None, Close }

/** The sign-in screens' top bar; its close icon goes back (after [onNavigationClick], if any). */
@Composable
fun AuthTopBar(icon: AuthNavigationIcon, enabled: Boolean, onNavigationClick: (() -> Unit)? = null) {
    // This is null when no back-dispatcher owner is provided, and then a tap runs only
    // onNavigationClick.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Row(Modifier.fillMaxWidth().padding(4.dp)) {
        if (icon == AuthNavigationIcon.Close) {
            // The callback runs before the back press, while the screen is still shown.
            IconButton({ onNavigationClick?.invoke(); dispatcher?.onBackPressed() }, enabled = enabled) {
                Icon(Icons.Filled.Close, stringResource(R.string.component_accessibility_close), tint = Color.White)
            }
        }
    }
}

/** The sign-in screens' frame on the banner colour; with [fullScreen] the content ignores the bar's padding. */
@Composable
fun AuthScaffold(fullScreen: Boolean, topBar: @Composable () -> Unit, content: @Composable (PaddingValues) -> Unit) {
    Scaffold(topBar = topBar, backgroundColor = LocalColorScheme.current.bannerBackground) { padding ->
        content(if (fullScreen) PaddingValues(0.dp) else padding)
    }
}

@Composable
fun AuthFormTextField(
    value: String, label: String, onValueChange: (String) -> Unit, error: Int?,
    keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions, modifier: Modifier = Modifier,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    // isError depends only on error; the field never validates its own value.
    OutlinedTextField(
        value, onValueChange, modifier,
        label = { Text(label) },
        isError = error != null,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = true,
        colors = TextFieldDefaults.outlinedTextFieldColors(textColor = Color.White, unfocusedLabelColor = Color.White, unfocusedBorderColor = Color.White),
    )
    // error is a string resource id, shown under the field as a light-red caption.
    if (error != null) Text(stringResource(error), color = Color(0xFFFF8A80), style = LocalTextStyles.current.captionSmall)
}

/**
 * The same field, with the value masked by the password transformation.
 */
@Composable
fun AuthPasswordTextField(
    value: String, label: String, onValueChange: (String) -> Unit, error: Int?,
    keyboardOptions: KeyboardOptions, keyboardActions: KeyboardActions, modifier: Modifier = Modifier,
) = AuthFormTextField(value, label, onValueChange, error, keyboardOptions, keyboardActions, modifier, PasswordVisualTransformation())

/** The form's submit button; a tap submits only when [canSubmit], the spinner replaces the text. */
@Composable
fun AuthButton(text: String, enabled: Boolean, onClick: () -> Unit, canSubmit: Boolean, showSpinner: Boolean) {
    // enabled and canSubmit differ: enabled false disables the button outright, while canSubmit
    // false keeps it enabled but drops the tap.
    Button({ if (canSubmit) onClick() }, Modifier.fillMaxWidth(), enabled = enabled) {
        if (showSpinner) CircularProgressIndicator(Modifier.size(20.dp)) else Text(text)
    }
}

object AuthButtonColors {
    val contentColor = Color(0xFF111111)
    val backgroundColor = Color.White
}

@Composable
fun IconLabelRow(
    leading: @Composable () -> Unit, label: @Composable () -> Unit, trailing: @Composable RowScope.() -> Unit,
    modifier: Modifier, verticalAlignment: Alignment.Vertical,
) {
    // The label box takes weight 1 with 8 dp on each side. It gets the width left after leading
    // and trailing, so a long label narrows instead of pushing trailing out.
    Row(modifier, verticalAlignment = verticalAlignment) {
        leading()
        Box(Modifier.weight(1f).padding(horizontal = 8.dp)) { label() }
        trailing()
    }
}

@Composable
fun TextSurface(text: AnnotatedString, style: TextStyle, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null) {
    // With color Unspecified, Text falls back to the style's colour.
    Text(text, modifier, color, textAlign = textAlign, style = style)
}

/** [text] placed by [alignment], on one line when [singleLine] (the player bio's cells). */
@Composable
fun TextSurface(text: String, color: Color, style: TextStyle, alignment: Alignment, singleLine: Boolean) {
    Box(contentAlignment = alignment) {
        // When singleLine is false, Int.MAX_VALUE lifts the line limit.
        Text(text, color = color, style = style, maxLines = if (singleLine) 1 else Int.MAX_VALUE)
    }
}

/** Clickable without the ripple. */
fun Modifier.plainClickable(onClick: () -> Unit, enabled: Boolean): Modifier = composed {
    // The interaction source is remembered per composed use. A null indication removes the ripple,
    // and with enabled false the element ignores clicks.
    clickable(remember { MutableInteractionSource() }, null, enabled, onClick = onClick)
}
