/*
 * Shows a WebView inside ScreenScaffold, with a loading or error overlay in the scaffold's top
 * slot. A remembered Ref holds the view created by WebViewFactory, and back handling, reload and
 * disposal all go through that Ref. The isLoaded state object is passed to the factory, and its
 * value drives the overlay.
 */
package unnamed

import android.content.Context
import android.webkit.WebView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.Ref
import androidx.compose.ui.viewinterop.AndroidView
import org.koin.compose.koinInject
import androidx.activity.compose.BackHandler

@Composable
fun WebViewScreen(
  url: String,
  loadState: LoadState,
  modifier: Modifier = Modifier,
  backgroundColor: Color = LocalAppColors.current.surface,
  javaScriptEnabled: Boolean = true,
  context: Context,
  viewModel: WebViewViewModel = koinInject(),
  linkHandler: LinkHandler = koinInject()
) {
  // The Ref survives recomposition, so the back and reload handlers always reach the current view.
  val webViewRef = remember { Ref<WebView>() }

  // The Unit key makes the effect run once. Leaving the composition clears the Ref, so handlers
  // find null instead of a detached view.
  DisposableEffect(key1 = Unit) {
    onDispose { webViewRef.value = null }
  }

  BackHandler {
    val webView = webViewRef.value
    // Back steps through the WebView's history first and only asks the view model to navigate back
    // once there is no history left.
    if (webView != null && webView.canGoBack()) webView.goBack() else viewModel.navigateBack()
  }

  val isLoaded = remember { mutableStateOf(value = false, structuralEqualityPolicy())  }

  // The initial load state is kept for the lifetime of the screen.
  val initiallyLoading = remember {
    when (loadState) {
      LoadState.Loading -> true
      is LoadState.Error -> false
    }
  }

  ScreenScaffold(
      initiallyLoading,
      {
        WebViewLoadingOverlay(
            loadState = loadState,
            isLoading = isLoaded.value,
            onReload = { webViewRef.value?.reload() }
        )
      }
  ) { _ ->
    Box(modifier = modifier.then(Modifier.background(backgroundColor, RectangleShape))) {
      AndroidView(
          modifier = Modifier.matchParentSize(),
          factory = WebViewFactory(context, backgroundColor, webViewRef, url, isLoaded, javaScriptEnabled, linkHandler))
    }
  }
}

@Composable
fun WebViewLoadingOverlay(
  loadState: LoadState,
  isLoading: Boolean,
  onReload: () -> Unit
) {
  // On Error the overlay shows a row whose action reloads the page. On Loading a top bar shows
  // either a back button wired to onReload, when isLoading is true, or a spinner.
  when(loadState) {
    is LoadState.Error -> {
      ToggleSwitchRow(
          title = TextResolver.resolveText(null),
          onBack = onReload)
    }
    LoadState.Loading -> {
      TopBarWithDefaults(
          navigation = {
            if (isLoading) {
              backButtonWithState(onBack = onReload)
            } else {
              LoadingIndicator()
            }
          },
      )
    }
  }
}
