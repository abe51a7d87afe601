/*
 * Converts a two-float vector into an Offset by packing both floats into one long.
 */
package unnamed

object PackedFromSize : Function1<FloatVector2D, Offset> {
	override fun invoke(vector: FloatVector2D): Offset {
		val packed = CanvasUtils2.packFloats(vector.v1, vector.v2)
		return Offset(packed)
	}
}
