/*
 * A modifier element contract with a single invalidate callback, gated by an opt-in marker.
 */
package unnamed

import androidx.compose.ui.Modifier

@OptInMarker
public interface ModifierNodeCallback : Modifier.Element {
    public fun invalidate()
}
