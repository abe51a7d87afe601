/*
 * Lays out the edition picker as up to three sibling children tagged by layoutId: a search field,
 * a section that shows the selected edition above a lazy list of editions, and, when requested, a
 * transparent tap layer. Tapping the section or that layer calls the same two display methods on
 * the passed state. The enclosing layout places these children by their ids, so the id strings
 * must match what it expects.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.more.R
import kotlinx.collections.immutable.persistentListOf

@Composable
fun EditionsSearchSection(
    modifier: Modifier,
    state: EditionScreenSystemUIActions,
    showKeyboardHider: Boolean,
    query: String,
    onQueryChange: (String) -> Unit,
    queryTextStyle: SearchFieldStyle,
    selectedEdition: Edition,
    editionList: LazyListState,
    editions: List<Edition>,
    onEditionSelected: (Edition) -> Unit,
) {
    // Only the section column receives the caller's modifier; this box and the keyboard layer are
    // placed solely through their layout ids.
    Box(modifier = Modifier.layoutId("search_field")) {
        SearchField(
            query,
            persistentListOf(stringResource(id = R.string.page_edition_searchHere)),
            onQueryChange,
            queryTextStyle,
            Modifier.alpha(0.01f).fillMaxWidth(),
            contentPadding = PaddingValues(16.dp, 10.dp, 16.dp, 10.dp),
            autoFocus = false,
        )
    }

    // Keyed on state, so the click lambda is rebuilt only when a different state object is passed,
    // not on every recomposition.
    val onSectionTap = remember(state) {
        {
            state.displayAppBarOnePointOne()
            state.displayBottomNavBarOnePointOne()
        }
    }
    Column(
        modifier = modifier.then(Modifier.layoutId("edition_section").noRippleClickable(onSectionTap, true)),
    ) {
        EditionSectionTitle(R.string.page_edition_selected)
        EditionRow(selectedEdition)
        EditionSectionTitle(
            R.string.page_edition_editions,
            Modifier.padding(top = 6.dp),
        )

        // The scroll position is owned by the caller through editionList rather than kept here.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = editionList,
            contentPadding = PaddingValues(bottom = 24.dp),
        ) {
            editionItems(
                editions = editions,
                selectedEdition = selectedEdition,
                onEditionSelected = onEditionSelected,
                state = state,
            )
        }
    }

    // The layer is composed only while showKeyboardHider is true, and a tap on it runs the same
    // two calls as a tap on the section.
    if (showKeyboardHider) {
        val onHideKeyboard = remember(state) {
            {
                state.displayAppBarOnePointOne()
                state.displayBottomNavBarOnePointOne()
            }
        }
        Surface(
            modifier = Modifier.layoutId("hide_keyboard_view").noRippleClickable(onHideKeyboard, true),
            color = Color.Transparent,
            content = EditionsScreenSingletons.hideKeyboardContent,
        )
    }
}
