package unnamed
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * An object that can specify a layout direction as context.
 */
public interface LayoutDirectionOwner : Density {
    val layoutDirection: LayoutDirection

    /**
     * Defaults to false unless an implementation overrides it.
     */
    val isMirrored: Boolean
        get() = false
}
