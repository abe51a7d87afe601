/*
 * Draws a live blog's key-event titles as a bulleted column under a heading, inside a tinted box,
 * reading text styles and colours from the composition locals.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList

/** A live blog's summary: its key events' titles under [title]; nothing without key events. */
object LiveBlogSummaries {
    fun summary(titles: ImmutableList<String>, title: String, modifier: Modifier, color: Long, composer: Composer, changed: Int, default: Int) =
        composer.content(-1_306_157_915) {
            if (titles.isEmpty()) return@content
            val styles = LocalTextStyles.current
            val colors = LocalColorScheme.current
            // Background comes before padding, so the 12dp inset lies inside the tinted area
            // rather than around it.
            Column(modifier.background(colors.surfaceVariant).padding(12.dp)) {
                Text(title, style = styles.titleSmall, color = colors.textColor)
                titles.forEach { Text("• $it", style = styles.bodyMedium, color = colors.textColor, modifier = Modifier.padding(top = 4.dp)) }
            }
        }
}
