/*
 * Draws a text badge that begins with an inline live icon, then the uppercased
 * R.string.hardcoded_live label in Game.Companion.hardcoded999 color, then the caller's text. The
 * annotated string reserves a slot under the id "liveIcon", and the inlineContent map supplies the
 * composable for that same id, so the two ids must stay equal or the icon is not drawn. Both text
 * paths share the string, style and icon map; minLines picks which text composable renders them.
 */
package unnamed

import java.util.Locale

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit

import com.nornera.mobile.android.common.ui.R

import kotlinx.collections.immutable.persistentMapOf

@Suppress("LongParameterList", "LongMethod")
@Composable
internal fun LiveBadge(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = LocalColorScheme.current.onPrimary,
    maxLines: Int = 3,
    minLines: Int? = null,
    alignment: Alignment = Alignment.TopStart,
    style: TextStyle = LocalTextStyles.current.body2,
    lineHeight: TextUnit = TextUnit.Unspecified,
    enabled: Boolean = false
) {
    // Locale.ROOT keeps the uppercasing the same on every device, whatever the user's language.
    val latestText = stringResource(R.string.hardcoded_live).uppercase(Locale.ROOT)
    // A zero baseline shift overrides any shift the incoming style carried, so the label and the
    // caller's text sit on one baseline.
    val textStyle = style.copy(baselineShift = BaselineShift(0f))
    val annotatedString = buildAnnotatedString {
        @Suppress("MagicNumber")
        appendInlineContent(id = "liveIcon")
        // The label gets one space before and two after, separating it from the icon and from the
        // caller's text; only this span overrides the color.
        withStyle(textStyle.toSpanStyle().copy(color = Game.Companion.hardcoded999)) {
            append(" $latestText  ")
        }
        withStyle(textStyle.toSpanStyle()) { append(text) }
    }
    // The icon box is converted from the font size through the current density so it matches the
    // placeholder, e.g. 14sp at font scale 1 gives 14dp.
    val iconSize = with(LocalDensity.current) { textStyle.fontSize.toDp() }
    // The live icon is drawn in a placeholder as large as the text's font size
    val inlineContent = persistentMapOf(
        "liveIcon" to
            InlineTextContent(
                placeholder = Placeholder(
                    width = textStyle.fontSize,
                    height = textStyle.fontSize,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.TextCenter
                ),
                children = {
                    Box(
                        modifier = Modifier.size(iconSize),
                        contentAlignment = Alignment.Center
                    ) {
                        // The indicator takes 74% of the centered box, e.g. a 14dp box gives a
                        // 10.36dp indicator with a small margin around it.
                        LiveIndicator(
                            iconSize = iconSize * 0.74f,
                            color = Game.Companion.hardcoded999
                        )
                    }
                }
            )
    )
    // BasicTextStyled receives neither alignment nor minLines; those two reach only EmptyContent
    // in the other branch.
    if (minLines == null) {
        BasicTextStyled(
            text = annotatedString,
            modifier = modifier,
            color = color,
            style = textStyle,
            lineHeight = lineHeight,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            inlineContent = inlineContent
        )
    } else {
        @Suppress("DonNotPassTextEllipsis")
        EmptyContent(
            text = annotatedString,
            modifier = modifier,
            color = color,
            style = textStyle,
            minLines = minLines,
            textAlign = alignment,
            lineHeight = lineHeight,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLines,
            inlineContent = inlineContent
        )
    }
}
