/*
 * Applies the mapper to the scope's value read as unsigned, then packs 0 and the mapped result
 * into a PackedIntPair.
 */
package unnamed

class UnsignedIntMapper(val mapper: (Int) -> Int) : (SlideScope) -> PackedIntPair {
    override fun invoke(input: SlideScope): PackedIntPair {
        val unsignedValue = input.value.toUInt().toLong()
        val result = mapper(unsignedValue.toInt())
        return PackedIntPair(PackingUtils.packInts(0, result))
    }
}
