/*
 * Composable helpers that wrap screen content in a Material Scaffold. showEntry adds a bottom
 * navigation bar driven by the controller's current back stack entry, and draws the content on a
 * Surface using the theme background colour. The other three functions all delegate to
 * showSurface, which passes the given modifier and top and bottom bars to the Scaffold. The
 * Scaffold's inner padding is forwarded to the content lambda. showWithPadding can also reserve
 * space at the bottom equal to the bottom navigation height.
 */
package unnamed

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.dp

object ComposeNavUi {

    @Composable
    fun showEntry(entry: androidx.navigation.NavController?,
                  content: @Composable (PaddingValues) -> Unit) {
        Scaffold(
            bottomBar = {
                entry?.let {
                    // The state holds null until the flow first emits, so BottomNav can receive a
                    // null value.
                    val destination = entry.currentBackStackEntryFlow.collectAsState(null)
                    BottomNav(destination)
                }
            },
            content = { padding ->
                Surface(color = LocalAppColors.current.background) {
                    content(padding)
                }
            }
        )
    }

    @Composable
    fun showWithPadding(showPadding: Boolean,
                        content: @Composable () -> Unit,
                        innerContent: @Composable (PaddingValues) -> Unit) {
        showSurface(
            modifier = Modifier.padding(
                bottom = if (showPadding) LocalDimensions.current.bottomNavHeight else 0.dp
            ),
            topBar = content
        ) {
            innerContent(it)
        }
    }

    @Composable
    fun showWithDefaults(topBar : @Composable () -> Unit,
                         bottomBar : @Composable () -> Unit = {},
                         innerContent: @Composable (PaddingValues) -> Unit) {
        showSurface(topBar = topBar, bottomBar = bottomBar) {
            innerContent(it)
        }
    }

    @Composable
    fun showSurface(modifier: Modifier = Modifier,
                    topBar : @Composable () -> Unit = {},
                    bottomBar : @Composable () -> Unit = {},
                    innerContent: @Composable (PaddingValues) -> Unit) {
        // topBar fills the Scaffold's top slot and bottomBar its bottom slot
        Scaffold(
            modifier = modifier.then(Modifier.composed(NoInspectorInfo) { this }),
            topBar = topBar,
            bottomBar = bottomBar,
        ) { innerPadding ->
            innerContent(innerPadding)
        }
    }
}
