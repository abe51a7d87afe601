package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection
import kotlinx.coroutines.delay
import androidx.compose.material.Text

/**
 * A Composable function that simulates a typing animation for a list of texts.
 * It animates the text by adding characters one by one, then removing them,
 * and moving to the next text in the list.
 *
 * @param texts The list of strings to display as a typing animation.
 * @param text A prefix shown before the animated text; it is removed from each entry of [texts].
 * @param animate Whether the animation should be played or not.
 * @param addSpace If true, a space will be added between `text` and the animated text if LayoutDirection is LTR, else a space will be added to the start of the `text` if LayoutDirection is RTL.
 * @param visible If true, the text is shown even when the animation is not played.
 * @param typingDurationMillis The duration in milliseconds of typing the text, and again of removing it.
 * @param pauseMillis The duration in milliseconds to pause after the full text is shown and after it has been removed.
 */
@Composable
fun TextTypingAnimation(
    texts: List<String>,
    text: String,
    animate: Boolean,
    modifier: Modifier = Modifier,
    addSpace: Boolean = true,
    visible: Boolean = true,
    style: TextStyle = LocalTextStyles.current.captionLarge,
    maxLines: Int = 3,
    minLines: Int = 1,
    color: Color = LocalColorScheme.current.onBackground,
    typingDurationMillis: Long = 500L,
    pauseMillis: Long = 1000L,
) {
    val isLTR = LocalLayoutDirection.current == LayoutDirection.Ltr
    // The space sits between prefix and typed part: after the prefix in LTR, before it in RTL. No
    // prefix at all when text is blank or texts is empty.
    val addedText = when {
        text.isBlank() || texts.isEmpty() -> ""
        addSpace -> if (isLTR) "$text " else " $text"
        else -> text
    }
    // Create a mutable list from the input texts to allow modification.
    val formattedTexts = texts.map { it.replace(addedText, "") }.toMutableList()
    // If only one item was provided, duplicate it to create a two-item cycle.
    if (formattedTexts.size == 1) {
        // With one entry, maxIndex would be 0 and nextIndex would stay 0, so the index-keyed
        // effect would never relaunch; two entries keep the cycle going.
        formattedTexts.add(formattedTexts[0])
    }
    val immutableTexts = formattedTexts.toList()

    // Remembered per list of entries, so index and maxIndex restart whenever the entries change.
    var typingState by remember(immutableTexts) {
        mutableStateOf(
            TextTypingAnimationState(
                index = 0,
                maxIndex = immutableTexts.lastIndex,
                text = addedText
            )
        )
    }

    LaunchedEffect(animate) {
        if (immutableTexts.isNotEmpty()) {
            // Toggling animate restarts from the first entry; turning it off clears the shown
            // text.
            typingState = typingState.copy(index = 0, text = if (animate) addedText else "")
        }
    }

    // Relaunches on every index or entries change, and toggling animate cancels a running cycle.
    LaunchedEffect(typingState.index, animate, immutableTexts) {
        if (!animate) return@LaunchedEffect
        if (immutableTexts.isEmpty()) return@LaunchedEffect

        val fullText = immutableTexts[typingState.index]

        // Animate typing the text
        val typingDelay = typingDurationMillis / fullText.length.coerceAtLeast(1)
        for (i in fullText.indices) {
            delay(typingDelay)
            // RTL reveals from the end: "abc" shows "c", then "bc", then "abc", each before the
            // prefix.
            typingState =
                if (isLTR)
                    typingState.copy(text = addedText + fullText.substring(0, i + 1))
                else
                    typingState.copy(text = fullText.substring(fullText.length - i - 1) + addedText)
        }

        // Pause on the full text
        delay(pauseMillis)

        // Animate deleting the text
        for (i in fullText.indices) {
            delay(typingDelay)
            // LTR removes from the end ("ab", "a", ""); RTL removes from the start.
            typingState =
                if (isLTR)
                    typingState.copy(text = addedText + fullText.substring(0, fullText.length - (i + 1)))
                else
                    typingState.copy(text = fullText.substring(i + 1, fullText.length) + addedText)
        }

        // Pause on the empty text
        delay(pauseMillis)

        // Move to the next index, looping back to 0
        val nextIndex =
            if (typingState.index < typingState.maxIndex) typingState.index + 1 else 0

        // Changing index relaunches this effect for the next entry.
        typingState =
            typingState.copy(
                index = nextIndex,
                text = addedText
            )
    }

    if (animate && immutableTexts.isNotEmpty() || visible) {
        Text(
            text = if (!visible && !animate) "" else typingState.text,
            style = style,
            modifier = modifier,
            color = color,
            maxLines = maxLines,
            minLines = minLines
        )
    }
}
