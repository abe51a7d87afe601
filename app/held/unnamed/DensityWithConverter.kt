/*
 * Converts between plain floats and packed text-unit values through a FloatConverter, and also
 * carries the density and font scale.
 */
package unnamed

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FloatConverter
) : DensityConverter {

    override fun toSp(f: Float): Long {
        return TextUnitUtils.pack(
            4294967296L,
            converter.convert(f)
        )
    }

    override fun toPx(l: Long): Float {
        // toPx accepts only the unit type that toSp writes; any other type makes check throw
        // IllegalStateException.
        check(TextUnitKind.valuesEqual(TextUnitBits.unitType(l), 4294967296L)) { "Only Sp can convert to Px" }
        return converter.revert(TextUnitBits.value(l))
    }
}
