/*
 * Renders the comments sort top bar: a close or back icon chosen by expanded, a title, and, when
 * expanded, a sort button that opens a dropdown listing every SettingMode with the current one
 * marked. Clicks flow back to the caller through onSelected, onApply, onBack and onClose.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.layout.Box
import com.nornera.mobile.android.common.ui.R
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf

object SortSheetComponents {

    @Composable
    fun SortSheet(
        expanded: Boolean,
        title: String,
        selected: SettingMode,
        closeIcon: Boolean,
        onSelected: (SettingMode) -> Unit,
        onApply: () -> Unit,
        onBack: () -> Unit,
        onClose: () -> Unit
    ) {
        TopBarWithDefaults(
            navigationIcon = {
                if (expanded) {
                    // Clicking does nothing unless closeIcon is true; remember keyed on closeIcon
                    // and onClose rebuilds the lambda only when either changes.
                    iconButton(
                        iconRes = R.drawable.ic_close,
                        onClick = remember(closeIcon, onClose) { { if (closeIcon) onClose() } },
                        contentDescription = getString(R.string.component_accessibility_close)
                    )
                } else {
                    // The same closeIcon gate applies to the back action.
                    iconButton(
                        iconRes = R.drawable.ic_back,
                        onClick = remember(closeIcon, onBack) { { if (closeIcon) onBack() } },
                        contentDescription = getString(R.string.component_accessibility_back)
                    )
                }
            },
            title = { TopBarTitle(title) },
            actions = {
                if (expanded) {
                    // Menu visibility survives recomposition; it starts closed and only the sort
                    // button opens it.
                    val showMenu = remember { mutableStateOf(false) }
                    // The item list is rebuilt on every recomposition of actions, in
                    // SettingMode.entries order, so the selected mark follows the current selected
                    // argument.
                    val items = persistentListOf<DropdownItem>().mutate { list ->
                        SettingMode.entries.forEach {
                            // Any mode other than MOST_POPULAR or NEWEST gets the oldest label.
                            val text = when (it) {
                                SettingMode.MOST_POPULAR -> R.string.component_comments_mostPopular
                                SettingMode.NEWEST -> R.string.component_comments_newest
                                else -> R.string.component_comments_oldest
                            }.let { getString(it) }
                            list.add(
                                DropdownItem(
                                    data = it,
                                    text = text,
                                    selected = Selectable(it == selected),
                                    onClick = remember(onSelected) { { mode: SettingMode -> onSelected(mode) } }
                                )
                            )
                        }
                    }
                    Box {
                        // onApply fires first, only when closeIcon is true; the menu then opens
                        // whether or not onApply ran.
                        SortButton(onClick = {
                            if (closeIcon) onApply()
                            showMenu.value = true
                        })
                        // Dismissing only hides the menu; it does not call onSelected.
                        ItemsDropdownMenu(
                            items = items,
                            expanded = showMenu.value,
                            onDismiss = { showMenu.value = false }
                        )
                    }
                }
            }
        )
    }

    @Composable
    fun SortButton(onClick: () -> Unit) {
        iconButton(
            iconRes = R.drawable.ic_sort,
            onClick = onClick,
            contentDescription = getString(id = R.string.component_accessibility_sort)
        )
    }

}
