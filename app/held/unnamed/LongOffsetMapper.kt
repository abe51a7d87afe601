package unnamed

import androidx.compose.ui.unit.LayoutDirection

class LongOffsetMapper(val delegate: HorizontalAligner) : Function2<SlideScope, LayoutDirection, PackedIntPair> {
    override fun invoke(
        size: SlideScope,
        target: LayoutDirection
    ): PackedIntPair {
        // The upper 32 bits of the packed value are passed on as the second int.
        return PackedIntPair(PackingUtils.packInts(delegate.align(0, (size.packedValue shr 32).toInt(), target), 0))
    }
}
