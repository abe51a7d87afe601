/*
 * Unpacks an Offset into a two-float vector; packed values that isNotInfinite rejects map to the
 * NaN-filled unspecified vector.
 */
package unnamed

object SizeFromPacked : Function1<Offset, FloatVector2D> {
	override fun invoke(offset: Offset): FloatVector2D {
		val packed = offset.packedValue
		return if (CanvasUtils2.isNotInfinite(packed)) {
			FloatVector2D(
				offset.x,
				offset.y,
			)
		} else {
			SizeDefaults.UNSPECIFIED
		}
	}
}
