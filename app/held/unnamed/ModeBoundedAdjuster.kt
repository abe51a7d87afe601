/*
 * Size modifier node whose mode chooses the conversion: Min uses toDp and any other mode uses
 * scale, both for the lookups and for the constraint calculation. mode is lateinit and must be set
 * before any of these runs; enabled drives shouldConstrainToParent.
 */
package unnamed

class ModeBoundedAdjuster : SizeModifierNode() {
    lateinit var mode: SizeMode
    var enabled = false
    override val shouldConstrainToParent: Boolean get() = enabled

    override fun lookupShort(owner: LayoutDirectionOwner, converter: SizeConverter, i: Int) =
        if (mode == SizeMode.Min) {
            converter.toDp(i)
        } else {
            converter.scale(i)
        }

    override fun lookupWide(owner: LayoutDirectionOwner, converter: SizeConverter, i: Int) =
        if (mode == SizeMode.Min) {
            converter.toDp(i)
        } else {
            converter.scale(i)
        }

    override fun calculateConstraints(measurable: Measurable, constraints: Long): Long {
        val base = if (mode == SizeMode.Min) {
            measurable.toDp(PackedConstraints.bound(constraints))
        } else {
            measurable.scale(PackedConstraints.bound(constraints))
        }
        // Negative results are clamped to zero, so a base of -5 produces fixed(0).
        return PackedConstraints.fixed(if (base < 0) 0 else base)
    }
}
