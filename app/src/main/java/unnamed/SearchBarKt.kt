/*
 * Compose search field with a rounded border. Its text color follows SortState, and a trailing
 * slot switches between a search icon and a clear action. Suggestions either fill the placeholder
 * or, when showSuggestions is set, appear as a typing animation overlaid in the same Box. Query
 * text is owned by the caller, and every edit or clear goes through onQueryChange.
 */
package unnamed

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.nornera.mobile.android.common.ui.R

@Composable
fun SearchBar(
    query: String,
    suggestions: ImmutableList<String>,
    onQueryChange: (String) -> Unit,
    state: SortState,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyles.current.captionLarge,
    cursorColor: Color = LocalColorScheme.current.primary,
    activeTextColor: Color = LocalColorScheme.current.secondary,
    idleTextColor: Color = LocalColorScheme.current.onBackground,
    hintColor: Color = LocalColorScheme.current.secondary,
    iconColor: Color = LocalColorScheme.current.secondary,
    contentPadding: PaddingValues = PaddingValues(0.dp, 0.dp, 0.dp, 0.dp),
    showSuggestions: Boolean = false,
) {
    // Used as the animated text's label, not as an accessibility description.
    val contentDescription = stringResource(R.string.page_search_searchFor)

    // Idle and Focused share idleTextColor, and only Response uses activeTextColor.
    val textColor = when (state) {
        SortState.Idle, SortState.Focused -> idleTextColor
        SortState.Response -> activeTextColor
    }

    // The first suggestion is shown as placeholder unless the suggestions row is visible
    val placeholder = if (!showSuggestions) (if (suggestions.size > 0) suggestions[0] else "") else ""

    // Read during composition so the Search key handler can clear focus. The handler does not call
    // onQueryChange or any search callback.
    val focusController = LocalFocusManager.current

    Box {
        // Example of the placeholder: with suggestions ["a","b"] and showSuggestions false it is
        // "a". An empty list gives "", and showSuggestions true always gives "".
        SearchTextInput(
            query,
            placeholder,
            onQueryChange,
            KeyboardOptions.Default.copy(imeAction = ImeAction.Search),
            KeyboardActions(onSearch = { focusController.clearFocus() }),
            modifier.then(
                Modifier.border(1.dp, LocalColorScheme.current.divider, RoundedCornerShape(4.dp))
                    .padding(contentPadding),
            ),
            textStyle,
            textColor = textColor,
            hintColor = hintColor,
            trailingContent = {
                if (query.isEmpty()) {
                    // An empty query shows the search icon instead of the clear action.
                    Icon(
                        painterResource(R.drawable.ic_search),
                        contentDescription = stringResource(R.string.page_search_title),
                        modifier = Modifier.size(24.dp, 24.dp),
                        tint = iconColor,
                    )
                } else {
                    // Remembered per onQueryChange so the click lambda is rebuilt only when the
                    // callback changes. Clicking sends "", which brings back the icon once the
                    // caller updates the query.
                    val onClear = remember(onQueryChange) { { onQueryChange("") } }
                    Text(
                        text = stringResource(R.string.page_search_clear),
                        modifier = Modifier.clickable(onClick = onClear),
                        color = iconColor,
                        style = LocalTextStyles.current.captionSmall,
                        textAlign = TextAlign.Center,
                    )
                }
            },
            backgroundColor = Color.Transparent,
            cursorColor = cursorColor,
        )

        // Box stacks this Row over the input, so the animation sits inside the field rather than
        // below it.
        if (showSuggestions) {
            Row(
                modifier = Modifier.fillMaxWidth(1.0f),
            ) {
                // The 12dp offset plus the same contentPadding lines the animated text up with the
                // input area.
                Spacer(Modifier.width(12.dp))
                // animate and visible both follow an empty query, so typing any character hides
                // the animation.
                TextTypingAnimation(
                    texts = suggestions,
                    text = contentDescription,
                    animate = query.isEmpty(),
                    visible = query.isEmpty(),
                    modifier = Modifier.padding(contentPadding),
                )
            }
        }
    }
}
