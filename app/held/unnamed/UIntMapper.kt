package unnamed

class UIntMapper(val transform: (Int) -> Int) : (PackedSize) -> PackedOffset {
    override fun invoke(descriptor: PackedSize): PackedOffset {
        // The lower 32 bits of the packed size are the input of the transform.
        val height = (descriptor.packedValue and 0xffffffffL).toInt()
        // Packs 0 as the first value and the transformed height as the second.
        return PackedOffset(packInts(0, transform(height)))
    }
}
