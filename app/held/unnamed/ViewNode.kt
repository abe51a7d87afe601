/*
 * Measurer node contract covering listener registration, root and snapshot access, spec and
 * activity queries, release and relayout requests.
 */
package unnamed

interface ViewNode : Measurer {
    fun addListener(listener: (ViewNode) -> Unit)
    fun clearListeners()
    fun getRoot(): ViewNode?
    fun getSnapshot(): ModifierLayoutNode
    fun getSpec(): NodeSpec
    fun isActive(): Boolean
    fun release()
    fun requestLayout()
}
