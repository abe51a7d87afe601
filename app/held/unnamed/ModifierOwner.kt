/*
 * Compose modifier element that exposes its NodeAttributes through delegate.
 */
package unnamed

internal interface ModifierOwner : androidx.compose.ui.Modifier.Element {
    val delegate: NodeAttributes
}
