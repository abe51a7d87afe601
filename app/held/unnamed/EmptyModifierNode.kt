/*
 * A modifier node implementing EditorModifierNode whose applyEditor makes no calls on the editor.
 */
package unnamed

import androidx.compose.ui.Modifier

class EmptyModifierNode : Modifier.Node(), EditorModifierNode {
    // Intentionally contributes nothing.
    override fun applyEditor(editor: PreferenceEditor) {}
}
