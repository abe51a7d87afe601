package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

/**
 * A Layout which overlaps its children on top of each other, sized to its largest child.
 */
@Composable
fun ChildrenLayout(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // Children are stacked at the origin, later ones drawn over earlier ones.
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = MaxSizeMeasurePolicy
    )
}
