package unnamed

object SizeDefaults {
	/**
	 * Both components NaN; SizeFromPacked returns this for packed values that fail isNotInfinite.
	 */
	val UNSPECIFIED: FloatVector2D = FloatVector2D(Float.NaN, Float.NaN)

	val SIZE_CONVERTER: TwoWayConverter<Offset, FloatVector2D> = TwoWayConverter(SizeFromPacked, PackedFromSize)

	/** Threshold packed from (0.01f, 0.01f). */
	val MIN_SIZE: Long = CanvasUtils2.packFloats(0.01f, 0.01f)

	/** Spec using [MIN_SIZE] as its threshold. */
	val SIZE_THRESHOLD: TargetAnimationSpec<Offset> = TargetAnimationSpec(Offset(MIN_SIZE), 3)
}
