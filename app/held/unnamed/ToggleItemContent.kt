/*
 * Renders one labelled button as a composable function of a selected flag. When selected, it shows
 * a SelectableTextButton whose click passes the current selectedIndex to onSelected and then sets
 * enabled to false. Otherwise it shows a PlainTextButton in the scheme's secondary text colour,
 * and clicking it does nothing.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.runtime.MutableState

class ToggleItemContent(
    private val label: String,
    private val selectedIndex: MutableState<Int>,
    private val enabled: MutableState<Boolean>,
    private val onSelected: (Int) -> Unit,
    private val modifier: Modifier
) : @Composable (Boolean) -> Unit {
    @Composable
    override operator fun invoke(selected: Boolean) {
        if (selected) {
            // The lambda is rebuilt only when one of these keys is replaced. It reads
            // selectedIndex.value at click time, not at composition.
            val onClick = remember(selectedIndex, enabled, onSelected) {
                {
                    onSelected(selectedIndex.value)
                    enabled.value = false
                }
            }
            SelectableTextButton(
                label = label,
                onClick = onClick,
                modifier = modifier,
                colors = SelectedItemColors
            )
        } else {
            val textColor = LocalColorScheme.current.secondaryText()
            // Clicks do nothing in this state
            val onClick = remember { {} }
            PlainTextButton(
                label = label,
                onClick = onClick,
                modifier = modifier,
                textColor = textColor
            )
        }
    }

}
