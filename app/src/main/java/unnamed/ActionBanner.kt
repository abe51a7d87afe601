/*
 * Draws a full-width banner with a centered, scrollable area for text and custom content, plus an
 * optional annotated-text link row underneath. When enabled, the bottom padding follows the
 * keyboard inset, so the banner sits above the keyboard while it is open.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

const val SMALL_PADDING = 10f
const val LARGE_PADDING = 32f

@Composable
fun ActionBanner(
  text: String,
  isPrimary: Boolean = false,
  annotatedText: AnnotatedString? = null,
  onClick: (() -> Unit)? = null,
  showBottomPadding: Boolean = true,
  content: @Composable ColumnScope.() -> Unit,
) {
  val imeBottom = WindowInsets.ime.asPaddingValues().calculateBottomPadding()
  val navigationBarsBottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
  // Lift the banner above the keyboard without counting the navigation bar twice
  val bottomPadding = remember(imeBottom, navigationBarsBottom) {
    // Example: a keyboard inset of 300dp with a 48dp navigation bar gives 252dp. With no keyboard
    // (0dp) the padding is 0dp, and any keyboard inset not above the bar height is used as is.
    if (imeBottom > navigationBarsBottom) imeBottom - navigationBarsBottom else imeBottom
  }
  val backgroundModifier = Modifier
    .background(LocalColorScheme.current.bannerBackground)
    .fillMaxWidth()
  Column(
    modifier = if (showBottomPadding) backgroundModifier.padding(bottom = bottomPadding) else backgroundModifier,
  ) {
    Column(
      horizontalAlignment = Alignment.CenterHorizontally,
      modifier = Modifier
        .fillMaxWidth()
        .weight(1f)
        .verticalScroll(rememberScrollState())
        .padding(horizontal = 24.dp, vertical = 16.dp),
    ) {
      // Blank text is skipped, so the content alone can fill the column.
      if (text.isNotBlank()) {
        TextCompose(
          text = text,
          style = LocalTextStyles.current.body,
          modifier = Modifier.fillMaxWidth(),
          color = Color.White,
          textAlign = TextAlign.Center,
        )
      }
      content()
    }
    // The link row appears only when annotatedText is present and not empty.
    if (annotatedText != null && annotatedText.text.isNotEmpty()) {
      Row(
        horizontalArrangement = Arrangement.Center,
        modifier = Modifier
          .background(LocalColorScheme.current.bannerBackground)
          .padding(24.dp)
          .fillMaxWidth(),
      ) {
        // The link is clickable only when a handler exists and the banner is not primary.
        val isClickEnabled = onClick != null && !isPrimary
        // Remembered per onClick, so the modifier receives the same lambda across recompositions.
        val onTextClick = remember(onClick) { { if (onClick != null) onClick() } }
        TextSurface(
          text = annotatedText,
          style = LocalTextStyles.current.link,
          modifier = Modifier.plainClickable(onTextClick, isClickEnabled),
          color = Color.White,
          textAlign = TextAlign.Center,
        )
      }
    }
  }
}
