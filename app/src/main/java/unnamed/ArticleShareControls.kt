/*
 * Builds an article top bar with back, font-size and share buttons. ShareArticleButton gets an
 * ArticleViewModel for the current Koin scope and bundles it with a ShareHelper and the article
 * supplier into ArticleActions. It then passes that object's methods as click handlers to
 * ArticleActionsRow, which places the buttons in TopBarWithDefaults.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import com.nornera.mobile.android.common.ui.R
import androidx.compose.ui.res.stringResource
import org.koin.compose.currentKoinScope

@Composable
fun ShareArticleButton(
  onBack: () -> Unit,
  getArticle: () -> ArticleContent?
) {
  val context = LocalContext.current
  val shareHelper = remember { ShareHelper(context) }
  val scope = currentKoinScope()
  // Keyed on scope, so the view model is looked up again only when the Koin scope changes.
  val viewModel = remember(scope) {
    viewModel<ArticleViewModel>(scope = scope)
  }
  // Rebuilt only when the getArticle instance changes, so a caller passing a new lambda on each
  // recomposition gets a new ArticleActions each time.
  val actions = remember(getArticle) {
    ArticleActions(
      getArticle = getArticle,
      shareHelper = shareHelper,
      viewModel = viewModel
    )
  }

  ArticleActionsRow(
    onBack = onBack,
    onShare = actions::shareArticle,
    onChangeFont = actions::changeFontSize
  )
}

@Composable
fun ArticleActionsRow(
  onBack: () -> Unit,
  onShare: () -> Unit,
  onChangeFont: () -> Unit,
) {
  TopBarWithDefaults(
    navigation = {
      navigationButton(
        onClick = onBack
      )
    },
    {},
    actions = {
      ChangeFontButton(onChangeFont)
      ShareButton(onShare)
    },
    true
  )
}

@Composable
fun ChangeFontButton(onClick: () -> Unit = {}) {
  iconButton(
    icon = R.drawable.ic_font,
    modifier = Modifier.testTag("CHANGE FONT"),
    contentDescription = stringResource(R.string.component_accessibility_changeFont),
    onClick = onClick
  )
}

@Composable
fun ShareButton(onClick: () -> Unit = {}) {
  iconButton(
    icon = R.drawable.ic_share,
    modifier = Modifier.testTag("SHARE"),
    contentDescription = stringResource(R.string.component_accessibility_share),
    onClick = onClick
  )
}
