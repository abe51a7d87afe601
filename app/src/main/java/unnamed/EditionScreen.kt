package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.nornera.mobile.android.feature.more.R
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.edition.model.Edition
import org.koin.androidx.compose.koinViewModel

@Composable
fun EditionLabel(
    @StringRes stringRes: Int,
    modifier: Modifier = Modifier,
) {
    val shoppingItemQuantity = stringResource(id = stringRes)
    AppText(
        text = shoppingItemQuantity,
        textStyle = AppTheme.typography.captionSmall,
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth(),
    )
}

@Composable
fun ClickableEditionItem(item: Edition, isChecked: Boolean, onEditionSelected: (Edition) -> Unit, onKeyboardDismiss: () -> Unit) {
    EditionItemRow(
        edition = item,
        isChecked = isChecked,
        modifier = Modifier.clickable {
            // The keyboard is hidden before the selection is reported, so the selection handler
            // runs with the keyboard already dismissed.
            onKeyboardDismiss()
            onEditionSelected(item)
        }
            .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp),
    )
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun EditionScreen(viewModel: EditionScreenViewModel = koinViewModel()) {
    // With a Unit key this runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.tracker.trackScreen(Screen.More.Edition.Main.path, emptyMap())
    }
    val query by viewModel.searchQuery.collectAsState()
    val editions by viewModel.filteredEditions.collectAsState()
    val selectedItem by viewModel.selectedEdition.collectAsState()
    val queryTextStyle by viewModel.queryTextStyle.collectAsState()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Reading the IME inset here recomposes the screen whenever the keyboard shows or hides.
    val isImeVisible = WindowInsets.isImeVisible
    // If there is no software keyboard controller, hiding the keyboard does nothing.
    val actions = EditionScreenSystemUIActions(
        { keyboardController?.hide() },
        { focusManager.clearFocus() },
    )
    ScreenScaffold(false, ScreenScaffoldStyle.Default) {
        EditionList(
            editions = editions,
            selectedEdition = selectedItem,
            query = query,
            isImeVisible = isImeVisible,
            onEditionSelected = viewModel::onEditionSelected,
            onQueryChange = { viewModel.onQueryChange(it) },
            actions = actions,
            queryTextStyle = queryTextStyle,
        )
    }
}

@Composable
fun EditionList(
    editions: List<Edition>,
    selectedEdition: Edition,
    query: String,
    isImeVisible: Boolean,
    onEditionSelected: (Edition) -> Unit,
    onQueryChange: (String) -> Unit,
    actions: EditionScreenSystemUIActions,
    queryTextStyle: QueryTextStyle?,
    modifier: Modifier = Modifier,
) {
    // Remembered so the scroll position survives recomposition. Reading isScrollInProgress during
    // composition recomposes when scrolling starts or stops.
    val listState = rememberLazyListState()
    // Scrolling the list dismisses the keyboard
    if (listState.isScrollInProgress) actions.hideKeyboard()
    val backgroundColor = AppTheme.colors.background
    Surface(color = backgroundColor) {
        // A tap on the layout clears focus, which also ends text input.
        ConstraintLayout(
            constraintSet = ConstraintSet { },
            modifier = modifier.then(
                Modifier
                    .hideKeyboardOnTap(onTap = { actions.clearFocus() }, enabled = true)
                    .fillMaxSize()
            ),
        ) {
            LazyColumn(state = listState) {
                // The checkmark follows Edition equality with the selected item, so every item
                // equal to it is shown as checked.
                items(editions) { edition ->
                    ClickableEditionItem(edition, edition == selectedEdition, onEditionSelected, actions.hideKeyboard)
                }
            }
        }
    }
}

/**
 * Always drawn as checked. Its top padding is 16dp, where the clickable row uses 20dp.
 */
@Composable
fun CheckedEditionItem(item: Edition, modifier: Modifier = Modifier) {
    EditionItemRow(
        edition = item,
        isChecked = true,
        modifier = modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
    )
}

@Composable
fun EditionItemRow(
    edition: Edition,
    isChecked: Boolean,
    modifier: Modifier = Modifier,
) {
    // The edition whose details id is "1" shows the globe icon instead of a flag image.
    val isFowardConfederation = edition.details.id == "1"
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        if (isFowardConfederation) {
            DrawableIcon(
                iconRes = R.drawable.ic_globe,
                size = IconSize.Fixed(20.dp, 20.dp),
                tint = AppTheme.colors.iconPrimary,
                modifier = Modifier.padding(vertical = 2.dp),
                contentDescription = null,
            )
        } else {
            // The placeholder uses the same globe drawable and 20dp size, so the row keeps its
            // height while the flag loads.
            RemoteImage(
                url = ImageUrl(edition.flagUrl),
                modifier = Modifier
                    .padding(vertical = 2.dp)
                    .size(20.dp),
                style = RemoteImageStyle.Default,
                placeholder = rememberImagePlaceholder(
                    ImageSource2.IconRes(R.drawable.ic_globe),
                    20.dp,
                    Palette.PlaceholderTint,
                ),
            )
        }
        // weight(1f) gives the name the remaining width, so the check badge stays at the end. Long
        // names are cut to one line with an ellipsis.
        AppText(
            text = edition.details.name,
            textStyle = AppTheme.typography.captionLarge,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .align(Alignment.CenterVertically)
                .padding(start = 14.dp),
            maxLines = 1,
        )
        // The badge is added only when checked, so unchecked rows give its width to the name.
        if (isChecked) {
            Box(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(20.dp)
                    .clip(CircleShape)
                    .background(SelectedBadgeColor),
                contentAlignment = Alignment.Center,
            ) {
                DrawableIcon(
                    iconRes = R.drawable.ic_check,
                    size = IconSize.Fixed(20.dp, 20.dp),
                    tint = Palette.CheckTint,
                    contentDescription = null,
                )
            }
        }
    }
}
