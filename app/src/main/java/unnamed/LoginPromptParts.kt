package unnamed

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/** Marks the app's clickable containers (ClickableText, ClickableContainer, ClickableLabel). */
annotation class ExperimentalApi

/** The text colour of clickable labels: the scheme's text colour. */
val DefaultTextColor: Color
    @Composable get() = LocalColorScheme.current.textColor

/** Sizes the clickable labels and containers read. */
class Dimensions(val cornerRadius: Float = 4f, val horizontalPadding: Dp = 16.dp, val buttonHeight: Dp = 48.dp, val bottomNavHeight: Dp = 56.dp, val topBarHeight: Dp = 56.dp)

val LocalDimensions = staticCompositionLocalOf { Dimensions() }

/** ContentSurface's defaults: the material button's elevation, colours and paddings. */
object ContentSurfaceDefaults {
    val ContentPadding = ButtonDefaults.ContentPadding
    val FlatContentPadding = ButtonDefaults.TextButtonContentPadding

    @Composable fun elevation() = ButtonDefaults.elevation()

    @Composable fun colors(backgroundColor: Color = LocalColorScheme.current.background) =
        ButtonDefaults.buttonColors(backgroundColor = backgroundColor, contentColor = LocalColorScheme.current.textColor)

    @Composable fun flatColors() = ButtonDefaults.textButtonColors()
}

/**
 * The login prompt's log-in click: hides the prompt, then asks for the sign-in landing (on login) through
 * the sign-in navigator; the commenting screen performs that navigation. Leaving first would cancel the hide
 * with the screen's scope and keep the sheet's saved state expanded, so the prompt would cover the thread on return.
 */
internal fun loginAction(callbacks: ModalBottomSheetState, actions: CommentingScreenState, scope: CoroutineScope): () -> Unit = {
    scope.launch {
        callbacks.hide()
        GlobalContext.get().get<ScreenNavigator>(AuthNavigatorQualifier)
            .navigate(NavigationViewTypes.loginRoute(showLogin = true, isFromAd = false), true)
    }
}
