/*
 * Rounds the drawer's anchoredDraggable offset to an Int and packs it as the first value, with 0
 * as the second.
 */
package unnamed

class SizeToOffsetLambda(val nodeOwner: DrawerState2) : (Density) -> PackedIntPair {

    override fun invoke(density: Density): PackedIntPair {
        val offsetX = MathUtils.roundToInt(
            nodeOwner.anchoredDraggable.offset()
        )
        val offsetY: Int = 0
        return PackingUtils.packInts(offsetX, offsetY).let(::PackedIntPair)
    }
}
