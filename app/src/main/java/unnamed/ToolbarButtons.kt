/*
 * Builds the toolbar's icon buttons in Compose. Each WithState function turns a clickable flag, a
 * CompositionKey (injected through Koin unless passed in) and an optional callback into a click
 * handler, and hands that handler to a stateless button. Every stateless button pairs a drawable
 * with a localized content description and goes through iconButton, which loads the painter. That
 * then calls topButtonContent, which places PaddedLabelContent inside a Material IconButton.
 * navigationButton chooses between the close and back icons from LocalTopBarIsModal.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.nornera.mobile.android.common.ui.R
import org.koin.compose.koinInject
import androidx.compose.foundation.layout.RowScope

@Composable
fun backButtonWithState(
    operationType: Boolean = true,
    onBack: (() -> Unit)? = null,
    viewModel: CompositionKey = koinInject(),
    tint: Color = FcTheme.colorScheme.icon,
) {
    // The handler is remembered with all of its inputs as keys. The same instance is reused across
    // recompositions and rebuilt only when operationType, onBack or viewModel changes.
    val onClick = remember(operationType, onBack, viewModel) {
        backClickHandler(
            isClickable = operationType,
            viewModel = viewModel,
            onBackPressedCallback = onBack,
        )
    }
    backIconButton(
        onClick = onClick,
        tint = tint,
    )
}

@Composable
fun backIconButton(
    onClick: () -> Unit,
    tint: Color = FcTheme.colorScheme.icon,
) {
    // This uses the same icon and description pair as the non-modal branch of navigationButton, so
    // both back buttons look and read alike.
    iconButton(
        icon = R.drawable.ic_back,
        onClick = onClick,
        contentDescription = stringResource(R.string.component_accessibility_back),
        tint = tint,
    )
}

@Composable
fun closeButtonWithState(
    operationType: Boolean = true,
    viewModel: CompositionKey = koinInject(),
    onClose: (() -> Unit)? = null,
    iconColor: Color = FcTheme.colorScheme.icon,
) {
    // This works the same way as the back button. The caller's iconColor is forwarded as the
    // button's tint.
    val onClick = remember(operationType, onClose, viewModel) {
        closeClickHandler(
            isClickable = operationType,
            viewModel = viewModel,
            onCloseCallback = onClose,
        )
    }
    closeIconButton(
        onClick = onClick,
        tint = iconColor,
    )
}

@Composable
fun closeIconButton(
    onClick: () -> Unit,
    tint: Color = FcTheme.colorScheme.icon,
) {
    iconButton(
        icon = R.drawable.ic_close,
        onClick = onClick,
        contentDescription = stringResource(R.string.component_accessibility_close),
        tint = tint,
    )
}

@Composable
fun RowScope.topBarWithState() {
    // This places only the search button, with its defaults, into the caller's row.
    searchButtonWithState()
}

@Composable
fun favouriteButtonWithState(
    action: AnalyticsTracker.Action,
    operationType: Boolean = true,
    viewModel: CompositionKey = koinInject(),
    analyticsHelper: AnalyticsTracker = koinInject(),
) {
    // action and analyticsHelper are also keys here, so a new tracking action rebuilds the
    // handler.
    val onClick = remember(operationType, analyticsHelper, action, viewModel) {
        favouriteClickHandler(
            isClickable = operationType,
            action = action,
            viewModel = viewModel,
            analyticsHelper = analyticsHelper,
        )
    }

    // favouriteButton takes no tint, so this button always uses the theme's icon colour.
    favouriteButton(
        onClick,
    )
}

@Composable
fun favouriteButton(onClick: () -> Unit) {
    iconButton(
        icon = R.drawable.ic_star_with_padding,
        onClick = onClick,
        contentDescription = stringResource(R.string.page_favourites_title),
    )
}

@Composable
fun menuButtonWithState(
    operationType: Boolean = true,
    onMenuClick: (() -> Unit)? = null,
    viewModel: CompositionKey = koinInject(),
) {
    val onClick = remember(operationType, onMenuClick, viewModel) {
        menuClickHandler(
            isClickable = operationType,
            viewModel = viewModel,
            onMenuClick = onMenuClick,
        )
    }

    menuButton(onClick)
}

@Composable
fun menuButton(onClick: () -> Unit) {
    iconButton(
        icon = R.drawable.ic_more,
        onClick = onClick,
        contentDescription = stringResource(R.string.page_menu_title),
    )
}

// A modal top bar shows a close icon instead of the back arrow.
@Composable
fun navigationButton(
    onClick: () -> Unit,
) {
    // Reading the CompositionLocal here makes this button recompose when the provided modal flag
    // changes.
    if (LocalTopBarIsModal.current) {
        iconButton(
            icon = R.drawable.ic_close,
            onClick = onClick,
            contentDescription = stringResource(R.string.component_accessibility_close),
        )
    } else {
        iconButton(
            icon = R.drawable.ic_back,
            onClick = onClick,
            contentDescription = stringResource(R.string.component_accessibility_back),
        )
    }
}

@Composable
fun searchButtonWithState(
    operationType: Boolean = true,
    viewModel: CompositionKey = koinInject(),
) {
    // The search handler has no external callback, so only the flag and the view model key it.
    val onClick = remember(operationType, viewModel) {
        searchClickHandler(
            isClickable = operationType,
            viewModel = viewModel,
        )
    }

    searchButton(
        onClick = onClick,
    )
}

@Composable
fun searchButton(onClick: () -> Unit) {
    iconButton(
        icon = R.drawable.ic_search,
        onClick = onClick,
        contentDescription = stringResource(R.string.page_search_title),
    )
}

@Composable
fun iconButton(
    @DrawableRes icon: Int,
    onClick: () -> Unit,
    contentDescription: String,
    modifier: Modifier = Modifier,
    tint: Color = FcTheme.colorScheme.icon,
) {
    // painterResource resolves the drawable ID into a Painter during composition. The caller's
    // modifier is passed through unchanged.
    topButtonContent(
        icon = painterResource(icon),
        onClick = onClick,
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint,
    )
}

@Composable
fun topButtonContent(
    icon: Painter,
    onClick: () -> Unit,
    contentDescription: String,
    modifier: Modifier = Modifier,
    tint: Color = FcTheme.colorScheme.icon,
) {
    IconButton(
        onClick = onClick,
    ) {
        // The modifier and the "TOP_BUTTON" tag apply to the inner content, not to the IconButton.
        // Because every toolbar button shares that tag, tests must tell buttons apart by another
        // attribute, such as the content description.
        PaddedLabelContent(
            icon = icon,
            padding = 24.uniformSize,
            tint = tint,
            modifier = modifier.testTag("TOP_BUTTON"),
            contentDescription = contentDescription,
        )
    }
}
