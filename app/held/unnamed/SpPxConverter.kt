/*
 * Converts between pixel sizes and packed Sp text units using the font scale. At a scale of 1.03
 * or above, a scale-specific curve is used when one exists. Otherwise, and below that threshold,
 * pixels are divided by the scale, and toPx multiplies them back.
 */
package unnamed

public interface SpPxConverter {
	public fun getFontScale(): Float

	public fun toSp(px: Float): Long =
		if(getFontScale() >= 1.03f)
			TextUnitPacking.pack(
				4294967296L,
				FontScaleCurves.curveFor(fontScale = getFontScale())?.convert(px = px) ?: (px / getFontScale())
			)
		else
			TextUnitPacking.pack(4294967296L, px / getFontScale())

	public fun toPx(sp: Long): Float {
		// only values of the Sp unit type (4294967296L) can be converted
		if (!TextUnitTypes.sameType(TextUnitValues.rawType(sp), 4294967296L)) {
			ErrorHelpers.fail("Only Sp can convert to Px")
		}
		val convertedPx = if(getFontScale() >= 1.03f) {
			val curve = FontScaleCurves.curveFor(fontScale = getFontScale())
			val value = TextUnitValues.value(sp)
			curve?.revert(px = value) ?: (getFontScale() * value)
		} else (getFontScale() * TextUnitValues.value(sp))
		return convertedPx
	}
}
