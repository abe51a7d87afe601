package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.nornera.mobile.android.common.ui.R

@Composable
fun SearchBar(
    query: String,
    suggestions: ItemList<String>,
    onQueryChange: (String) -> Unit,
    state: SearchIntentConfig,
    modifier: Modifier = Modifier,
    textStyle: ParagraphStyle = ThemeLocals.paragraphStyles.current.captionLarge,
    cursorColor: Long = LocalColors.palette.current.primary(),
    activeTextColor: Long = LocalColors.palette.current.secondary(),
    idleTextColor: Long = LocalColors.neutral,
    hintColor: Long = LocalColors.palette.current.secondary(),
    iconColor: Long = LocalColors.palette.current.secondary(),
    contentPadding: PaddingValues = FixedPadding(0f, 0f, 0f, 0f),
    showSuggestions: Boolean = false,
) {
    // This description is passed to the typing animation, not to the text input.
    val contentDescription = ResourceHelper.getString2(R.string.page_search_searchFor)

    // Focused shares the idle color; only Response uses the active color. The when is exhaustive,
    // so a new state must be mapped here.
    val textColor = when (state) {
        SearchIntentConfig.Idle, SearchIntentConfig.Focused -> idleTextColor
        SearchIntentConfig.Response -> activeTextColor
    }

    // The first suggestion is shown as placeholder unless the suggestions row is visible
    val placeholder = if (!showSuggestions) (if (suggestions.size > 0) suggestions[0] else "") else ""

    val focusController = PlatformLocals.focusController.current

    Box {
        SearchTextInput(
            query,
            placeholder,
            onQueryChange,
            KeyboardOptions.DEFAULT.copy(imeAction = 7),
            KeyboardActions({ focusController.clearFocus() }),
            modifier.then(
                Borders.border(
                    androidx.compose.foundation.layout.g.e(Modifier, contentPadding),
                    1f,
                    LocalColors.palette.current.border(),
                    RoundedCornersFactory.ofUniform(4),
                ),
            ),
            textStyle,
            textColor = textColor,
            hintColor = hintColor,
            trailingContent = {
                if (query.isEmpty()) {
                    // The search icon shows only while the query is empty. Once text is entered, a
                    // clear button replaces it.
                    PaddedLabel(
                        iconRes = R.drawable.ic_search,
                        padding = PaddedSizes.Fixed(24f, 24f),
                        tint = iconColor,
                        contentDescription = ResourceHelper.getString2(R.string.page_search_title),
                    )
                } else {
                    // The click lambda is remembered per onQueryChange, so it stays the same
                    // across recompositions until that callback changes. Clicking sends an empty
                    // query.
                    TextButtonContent.ClickableText(
                        text = ResourceHelper.getString2(R.string.page_search_clear),
                        onClick = remember(onQueryChange) { { onQueryChange("") } },
                        style = ThemeLocals.paragraphStyles.current.overlineSmall,
                        textAlign = 3,
                    )
                }
            },
            backgroundColor = ColorValue.none,
            cursorColor = cursorColor,
        )

        // The suggestion row is drawn after the input in the same Box, so it sits on top of it.
        // The placeholder is blank in this case, so the two never overlap. For example,
        // suggestions ["a", "b"] give placeholder "a" only when showSuggestions is false.
        if (showSuggestions) {
            Row(
                modifier = androidx.compose.foundation.layout.i.d(Modifier, 1.0f),
            ) {
                HorizontalGap(12)
                TextTypingAnimation(
                    suggestions = suggestions,
                    contentDescription = contentDescription,
                    isQueryEmpty = query.isEmpty(),
                    modifier = androidx.compose.foundation.layout.g.e(Modifier, contentPadding),
                )
            }
        }
    }
}
