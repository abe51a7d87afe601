/*
 * Wraps a Compose Shape per image outline; Circle and Square are shared singletons, while Rounded
 * builds a rounded rectangle per instance.
 */
package unnamed

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The outline an image is cut to. */
sealed class ImageShape(val shape: Shape) {
    data object Circle : ImageShape(CircleShape)
    data object Square : ImageShape(RectangleShape)
    /**
     * radius is in dp.
     */
    class Rounded(radius: Int) : ImageShape(RoundedCornerShape(radius.dp))
}
