/*
 * A single-method contract for anything that can supply a Compose Modifier.Node.
 */
package unnamed

import androidx.compose.ui.Modifier

interface ModifierNodeProvider {
    fun node(): Modifier.Node
}
