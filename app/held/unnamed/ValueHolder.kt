/*
 * Wraps a ModifierNode and returns itself from convert, ignoring the density passed in.
 */
package unnamed

class ValueHolder(
    private val value: ModifierNode,
) : DensityModifier {
    val modifierNode: ModifierNode get() = value

    override fun convert(density: DensityConverter): Any = this
}
