package unnamed

class LongOffsetMapper(val delegate: HorizontalAligner) : Function2<SlideScope, AnimationTarget, PackedIntPair> {
    override fun invoke(
        size: SlideScope,
        target: AnimationTarget
    ): PackedIntPair {
        // The upper 32 bits of the packed value are passed on as the second int.
        return PackedIntPair(PackingUtils.packInts(delegate.align(0, (size.packedValue shr 32).toInt(), target), 0))
    }
}
