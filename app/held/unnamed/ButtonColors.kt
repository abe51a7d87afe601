/*
 * Holds eight colors, a container and a content color for each checked/enabled combination, and
 * hands the matching one to composables as State. Both lookups choose by checked first and enabled
 * second, then pass the color through rememberUpdatedState, so they must be called during
 * composition. equals and hashCode cover all eight colors, so two instances built from equal
 * colors compare equal.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

class ButtonColors(
    val checkedEnabledContainer: Color,
    val checkedEnabledContent: Color,
    val checkedDisabledContainer: Color,
    val checkedDisabledContent: Color,
    val uncheckedEnabledContainer: Color,
    val uncheckedEnabledContent: Color,
    val uncheckedDisabledContainer: Color,
    val uncheckedDisabledContent: Color
) : TextStyleProvider {
    /**
     * Returns a container color, not a content color: for example checked=false, enabled=false
     * yields uncheckedDisabledContainer. The State is remembered at this call site, and its value
     * is replaced by the newly chosen color on each recomposition.
     */
    @Composable
    override fun createTextStyle(checked: Boolean, enabled: Boolean): State<Color> {
        val color = when {
            checked -> {
                when {
                    enabled -> checkedEnabledContainer
                    else -> checkedDisabledContainer
                }
            }
            else -> {
                when {
                    enabled -> uncheckedEnabledContainer
                    else -> uncheckedDisabledContainer
                }
            }
        }
        return rememberUpdatedState(color)
    }

    /**
     * Mirrors createTextStyle over the four content colors: checked=true, enabled=false yields
     * checkedDisabledContent.
     */
    @Composable
    override fun createIconStyle(checked: Boolean, enabled: Boolean): State<Color> {
        val color = when {
            checked -> {
                when {
                    enabled -> checkedEnabledContent
                    else -> checkedDisabledContent
                }
            }
            else -> {
                when {
                    enabled -> uncheckedEnabledContent
                    else -> uncheckedDisabledContent
                }
            }
        }
        return rememberUpdatedState(color)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so a subclass instance never equals a plain
        // ButtonColors, even with identical colors.
        if (other == null || javaClass != other.javaClass) return false
        other as ButtonColors
        if (checkedEnabledContainer != other.checkedEnabledContainer) return false
        if (checkedEnabledContent != other.checkedEnabledContent) return false
        if (checkedDisabledContainer != other.checkedDisabledContainer) return false
        if (checkedDisabledContent != other.checkedDisabledContent) return false
        if (uncheckedEnabledContainer != other.uncheckedEnabledContainer) return false
        if (uncheckedEnabledContent != other.uncheckedEnabledContent) return false
        if (uncheckedDisabledContainer != other.uncheckedDisabledContainer) return false
        if (uncheckedDisabledContent != other.uncheckedDisabledContent) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the eight colors in the same order equals compares them, multiplying by 31 at each
        // step, so equal instances hash alike.
        var result = checkedEnabledContainer.hashCode()
        result = 31 * result + checkedEnabledContent.hashCode()
        result = 31 * result + checkedDisabledContainer.hashCode()
        result = 31 * result + checkedDisabledContent.hashCode()
        result = 31 * result + uncheckedEnabledContainer.hashCode()
        result = 31 * result + uncheckedEnabledContent.hashCode()
        result = 31 * result + uncheckedDisabledContainer.hashCode()
        result = 31 * result + uncheckedDisabledContent.hashCode()
        return result
    }
}
