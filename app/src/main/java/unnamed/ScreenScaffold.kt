package unnamed

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

enum class ScreenScaffoldStyle { Default }

/**
 * The frame of a screen: the content fills it, kept clear of the bottom bar when
 * [aboveBottomBar] is set.
 */
@Composable
fun ScreenScaffold(
    aboveBottomBar: Boolean,
    style: ScreenScaffoldStyle,
    content: @Composable () -> Unit,
) {
    Box(Modifier.fillMaxSize().padding(bottom = if (aboveBottomBar) 56.dp else 0.dp)) {
        content()
    }
}

/**
 * The frame of a screen with a top bar: [topBar] (after a back button that goes back when
 * [showBackButton]) over the content, on the theme's background.
 */
@Composable
fun ScreenScaffold(
    showBackButton: Boolean,
    topBar: @Composable () -> Unit,
    content: @Composable (PaddingValues) -> Unit,
) {
    val backDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    Scaffold(
        topBar = {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (showBackButton) {
                    IconButton(onClick = { backDispatcher?.onBackPressed() }) {
                        Icon(Icons.Filled.ArrowBack, contentDescription = null)
                    }
                }
                topBar()
            }
        },
        backgroundColor = LocalColorScheme.current.background,
        content = content,
    )
}
