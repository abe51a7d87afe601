/*
 * An ItemSelectionState that returns its fixed flag for both queries and ignores the size.
 */
package unnamed

class ConstantFlag(val enabled: Boolean) : ItemSelectionState {
    override fun isEditing() = enabled
    override fun handle(size: SizeValue) = enabled
}
