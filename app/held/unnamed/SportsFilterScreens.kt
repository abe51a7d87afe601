/*
 * Builds the two dropdown filters that sit side by side on a sports screen. The first is a
 * selection menu whose first entry clears the selection, with further entries grouped under club
 * and international-team headers. The second is a flat choice list. Both turn their strings into
 * DropdownItem lists inside remember, keyed on their inputs, and pass them to ExpandableField,
 * which owns the open/closed flag and draws a rounded field with the current label and an arrow
 * icon. Picking an item only calls the caller's callback, and the caller passes the chosen value
 * back in as selected or label.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Composable
fun SelectionMenu(
    options: ImmutableList<String>,
    selectedOptions: ImmutableList<String>,
    selected: String?,
    onSelect: (String?) -> Unit,
    modifier: Modifier = Modifier
) {
    // The texts are read out here because stringResource is composable and the remember lambda may
    // not make composable calls.
    val allCompetitionsText = stringResource(R.string.generic_allCompetitions)
    val clubsText = stringResource(R.string.page_player_clubs)
    val internationalTeamsText = stringResource(R.string.page_player_internationalTeams)

    // The list is rebuilt only when options, selectedOptions or selected change. onSelect and the
    // three texts are not keys, so the captured versions stay until one of the keys changes.
    val items = remember(options, selectedOptions, selected) {
        persistentListOf<DropdownItem<String>>().builder().apply {
            // The clearing entry always comes first and is marked selected when selected is null.
            // Clicking it passes null. Example: selected = null, options = [A], selectedOptions =
            // [] gives [all competitions (selected), clubs header, A].
            add(
                element = DropdownItem.create(
                    type = DropdownItem.Type.Option(selected == null),
                    text = allCompetitionsText,
                    onClick = { onSelect(null) }
                )
            )

            // A group and its header are left out together when the group's list is empty, so no
            // header appears without items below it.
            if (options.isNotEmpty()) {
                // Header rows get a click handler that does nothing.
                add(
                    element = DropdownItem.create(
                        type = DropdownItem.Type.Header,
                        text = clubsText,
                        onClick = { }
                    )
                )

                // Items are gathered in their own builder and appended with one addAll, keeping
                // the order of options.
                val clubTeams = persistentListOf<DropdownItem<String>>().builder()
                options.forEach {
                    // Selection is matched by string equality, so a name found in both lists is
                    // marked selected in both groups.
                    clubTeams.add(
                        DropdownItem.create<String>(
                            type = DropdownItem.Type.Option(it == selected),
                            text = it,
                            onClick = { onSelect(it) }
                        )
                    )
                }

                addAll(clubTeams.build())
            }

            // The international group is built from selectedOptions in the same way and always
            // comes after the club group.
            if (selectedOptions.isNotEmpty()) {
                add(
                    element = DropdownItem.create(
                        type = DropdownItem.Type.Header,
                        text = internationalTeamsText,
                        onClick = { }
                    )
                )

                val nationalTeams = persistentListOf<DropdownItem<String>>().builder()
                selectedOptions.forEach {
                    nationalTeams.add(
                        DropdownItem.create<String>(
                            type = DropdownItem.Type.Option(it == selected),
                            text = it,
                            onClick = { onSelect(it) }
                        )
                    )
                }

                addAll(nationalTeams.build())
            }
        }.build()
    }

    // The field shows the selected name, or the all-competitions text when selected is null.
    ExpandableField(
        items = items,
        label = selected ?: allCompetitionsText,
        modifier = modifier
    )
}

@Composable
fun FilterPanel(
    options: ImmutableList<String>,
    selectedOptions: ImmutableList<String>,
    choices: ImmutableList<String>,
    title: String?,
    label: String,
    onSelect: (String?) -> Unit,
    onChoose: (String) -> Unit
) {
    // Both children get weight 1f, so each takes half of the width left over after the 8 dp gap.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = SportsDataTheme.spacing.horizontal),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // title drives the menu's selection, so a null title shows the all-competitions entry as
        // chosen.
        SelectionMenu(
            options = options,
            selectedOptions = selectedOptions,
            selected = title,
            onSelect = onSelect,
            modifier = Modifier.weight(1f)
        )

        ChoiceList(
            choices = choices,
            selected = label,
            onSelect = onChoose,
            modifier = Modifier.weight(1f)
        )
    }
}

@Composable
fun ChoiceList(
    choices: ImmutableList<String>,
    selected: String,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // There is no clearing entry and no headers here. selected is always shown as the label, even
    // when it is not in choices, and in that case no item is marked.
    val items = remember(choices, selected) {
        persistentListOf<DropdownItem<String>>().builder().apply {
                choices.forEach {
                    add(
                        element = DropdownItem.create(
                            type = DropdownItem.Type.Option(it == selected),
                            text = it,
                            onClick = {
                                onSelect(it)
                            }
                        )
                    )
                }

        }.build()
    }

    ExpandableField(
        items = items,
        label = selected,
        modifier = modifier
    )
}

/**
 * The same radius is used for the clip and the border, so their outlines match.
 */
private val FieldCornerRadius = 44f.dp

@Composable
fun <T> ExpandableField(
    items: ImmutableList<DropdownItem<T>>,
    label: String,
    modifier: Modifier = Modifier
) {
    // expanded belongs to each field and has no remember keys, so it keeps its value across
    // recompositions with new items. The row click toggles it, and a dismiss request sets it to
    // false.
    var expanded by remember { mutableStateOf(false) }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterEnd
    ) {
        Row(
            modifier = Modifier
                .clickable(onClick = { expanded = !expanded })
                .clip(RoundedCornerShape(FieldCornerRadius))
                .background(SportsDataTheme.colors.surface)
                .border(1.dp, vn1.d, RoundedCornerShape(FieldCornerRadius))
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 12.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the label all the space left in the row, which pushes the spacer
            // and the icon to the end.
            Text(
                text = label,
                style = SportsDataTheme.typography.body,
                modifier = Modifier.weight(1f),
                color = SportsDataTheme.colors.onSurface,
                alignment = Alignment.CenterStart
            )
            Spacer(Modifier.width(6.dp))
            Icon(
                R.drawable.ic_arrow_down,
                IconSize.Fixed(24.dp, 24.dp),
                SportsDataTheme.colors.icon
            )
        }

        // The menu sits in the same Box as the row and only reads expanded. Closing it depends on
        // onDismissRequest resetting that flag.
        DropdownMenu(
            items = items,
            expanded = expanded,
            onDismissRequest = { expanded = false },
            backgroundColor = SportsDataTheme.colors.surface,
            contentColor = SportsDataTheme.colors.onSurface,
            padding = DropdownPadding.Custom(PaddingValues(horizontal = SportsDataTheme.spacing.horizontal)),
            matchFieldWidth = true
        )
    }
}
