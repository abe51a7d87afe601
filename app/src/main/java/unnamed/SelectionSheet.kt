package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

/** How a sheet's options are picked (ThemeModeSheet picks one: RADIO). */
enum class SelectionType { RADIO }

/** One option of a [SelectionSheet]: the value it stands for, its label and whether it is picked. */
data class RadioOption<T>(val id: T, val name: UiText, val type: SelectionType, val isSelected: Boolean)

/** A titled sheet of options; tapping one hands its id to [onSelect]. */
@Composable
fun <T> SelectionSheet(title: String, options: ImmutableList<RadioOption<T>>, onSelect: (T) -> Unit) =
    RadioList(title, options, { it.isSelected }, { option -> when (val name = option.name) { is UiText.Resource -> stringResource(name.id) } }) {
        onSelect(it.id)
    }

/** A titled list of [items] as radio rows ([label], checked when [isSelected]); tapping one hands it to [onSelect]. */
@Composable
fun <T> RadioList(title: String, items: List<T>, isSelected: (T) -> Boolean, label: @Composable (T) -> String, onSelect: (T) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        Text(title, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), LocalColorScheme.current.primaryText, style = LocalTextStyles.current.titleSmall)
        items.forEach { item ->
            Row(
                Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(horizontal = 16.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = isSelected(item), onClick = { onSelect(item) })
                Text(label(item), color = LocalColorScheme.current.primaryText, style = LocalTextStyles.current.body)
            }
        }
    }
}

/** The check mark of a picked row, [size] square; nothing when not [selected]. */
@Composable
fun SelectedIndicator(selected: Boolean, size: androidx.compose.ui.unit.Dp) {
    if (selected) {
        DrawableIcon(com.nornera.mobile.android.R.drawable.ic_check, IconSize.Fixed(size, size), LocalColorScheme.current.primary, Modifier, null)
    }
}
