/*
 * Interface that adds an onTap callback to androidx.compose.ui.e.b.
 */
package unnamed

public interface TappableNode : androidx.compose.ui.e.b {
    public fun onTap()
}
