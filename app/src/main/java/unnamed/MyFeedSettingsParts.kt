/*
 * The My Feed settings destination and the pieces its screen is built from. The fragment gets a
 * Koin StateViewModel, runs NavigationEffect on that view model's navigator, then draws
 * MyFeedSettingsScreen in the app's colours. The rest of the file holds the composables and types
 * the screen uses. These include the top bar, the list of followed items that can be reordered, a
 * full-width button, and the loading and display-mode types. Edit mode is the only mode that shows
 * delete buttons and drag handles.
 */
package unnamed

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nornera.mobile.android.common.ui.R
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import kotlinx.coroutines.flow.StateFlow
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.detectReorder
import org.burnoutcrew.reorderable.reorderable
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The My Feed settings destination: MyFeedSettingsScreen; its navigation requests are performed here. */
class MyFeedSettingsFragment : BaseComposeFragment() {
    /**
     * Koin's viewModel() delegate is lazy. The view model is created on first access and is tied
     * to this fragment's ViewModelStore.
     */
    private val viewModel: StateViewModel by viewModel()

    @Composable
    override fun renderContent(fragmentArgs: Bundle?) {
        // This runs outside AppColorTheme, so the navigation handling does not depend on the
        // theme.
        NavigationEffect(viewModel.navigator)
        AppColorTheme { MyFeedSettingsScreen(viewModel) }
    }
}

/**
 * This collects only while the lifecycle is at least STARTED. Until the first collection, the
 * State holds the StateFlow's current value.
 */
@Composable
fun <T> StateFlow<T>.collectAsStateLifecycleAware(): State<T> = collectAsStateWithLifecycle()

/** The settings' top bar: back, the title, and Edit (Done while editing). */
@Composable
fun topBarActions(onBack: () -> Unit, onToggleViewMode: () -> Unit, viewMode: SettingsDisplayMode) {
    // The title takes weight(1f), so it fills the width left over after the back button.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
        // The Boolean tells TitleEditBar whether the screen is in edit mode. Per the doc comment,
        // it then shows Done instead of Edit.
        TitleEditBar(stringResource(R.string.alias_myFeed), viewMode == SettingsDisplayMode.Edit, onToggleViewMode, Modifier.weight(1f))
    }
}

/** The followed items in their order; while editing, each has a delete button and a handle to drag it. */
@Composable
fun ReorderableTeamList(
    teams: TeamList<TeamItem>,
    displayMode: SettingsDisplayMode,
    onTeamClick: (TeamItem) -> Unit,
    modifier: Modifier,
    state: ReorderableLazyListState,
) {
    val editing = displayMode == SettingsDisplayMode.Edit
    // The reorderable modifier and the LazyColumn must share the same state. This keeps drag
    // offsets in line with the items the list has laid out.
    LazyColumn(modifier.reorderable(state), state = state.listState) {
        // Each item is keyed by its team id, and ReorderableItem gets the same key so dragging
        // follows the right row. Two items with the same id would give duplicate keys, which
        // LazyColumn rejects.
        items(teams, key = { it.teamId.value }) { team ->
            ReorderableItem(state, key = team.teamId.value) { _ ->
                Row(
                    Modifier.fillMaxWidth().background(LocalColorScheme.current.background).padding(horizontal = 16.dp, vertical = 4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (editing) {
                        // onTeamClick is only called from this delete button. In view mode a row
                        // has no click handler.
                        IconButton(onClick = { onTeamClick(team) }) {
                            Icon(Icons.Filled.Delete, contentDescription = stringResource(R.string.generic_delete))
                        }
                    }
                    Text(team.title, Modifier.weight(1f).padding(vertical = 12.dp), color = LocalColorScheme.current.primaryText)
                    // Dragging starts only from this handle. The handle is shown only while
                    // editing, so view mode cannot reorder.
                    if (editing) Icon(Icons.Filled.Menu, contentDescription = null, Modifier.detectReorder(state))
                }
            }
        }
    }
}

/** A full-width button under the list. */
@Composable
fun ActionButton(text: String, onClick: () -> Unit, enabled: Boolean) {
    // Padding comes after fillMaxWidth, so the button is inset 16dp from each edge of the full
    // width.
    Button(onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth().padding(16.dp)) { Text(text) }
}

/**
 * The screen is either Loading or Loaded; there is no error state.
 */
sealed class MyFeedSettingsState {
    data object Loading : MyFeedSettingsState()
    data object Loaded : MyFeedSettingsState()
}

/**
 * View is the plain list. Edit adds the delete buttons and drag handles, and turns the top bar's
 * Edit into Done.
 */
enum class SettingsDisplayMode { View, Edit }

/** The screen's observable list of items. */
typealias TeamList<T> = SnapshotStateList<T>

/** A followed item as the followed-items flow gives it to the settings screen (in TeamItem's order). */
data class FollowedItemUiModel(
    val id: TeamId,
    val index: Int,
    val subtitle: String?,
    val name: String,
    val imageUrl: ImageUrl,
    val type: FollowingItemType,
)
