/*
 * Implements every canvas operation by throwing UnsupportedOperationException, so drawing,
 * clipping, transforms, layers and Z toggling all fail at once, and no state is ever kept. A
 * caller holding this canvas learns of a draw call only through the exception.
 */
package unnamed

internal class UnsupportedCanvas : CanvasBase {
	override fun translate(dx: Float, dy: Float) {
		throw UnsupportedOperationException()
	}

	override fun drawRoundRect(
		left: Float,
		top: Float,
		right: Float,
		bottom: Float,
		radiusX: Float,
		radiusY: Float,
		paint: PaintProperties,
	) {
		throw UnsupportedOperationException()
	}

	/**
	 * Offsets and sizes arrive as packed Long values; none is read before the throw.
	 */
	override fun drawImageRect(
		image: CanvasImage,
		srcOffset: Long,
		srcSize: Long,
		dstOffset: Long,
		dstSize: Long,
		paint: PaintProperties,
	) {
		throw UnsupportedOperationException()
	}

	override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
		throw UnsupportedOperationException()
	}

	override fun scale(sx: Float, sy: Float) {
		throw UnsupportedOperationException()
	}

	/**
	 * Both save and restore throw, so no save count is tracked or balanced here.
	 */
	override fun save() {
		throw UnsupportedOperationException()
	}

	override fun drawImage(image: CanvasImage, topLeft: Long, paint: PaintProperties) {
		throw UnsupportedOperationException()
	}

	override fun restore() {
		throw UnsupportedOperationException()
	}

	override fun drawLine(start: Long, end: Long, paint: PaintProperties) {
		throw UnsupportedOperationException()
	}

	override fun drawArc(
		left: Float,
		top: Float,
		right: Float,
		bottom: Float,
		startAngle: Float,
		sweepAngle: Float,
		paint: PaintProperties,
	) {
		throw UnsupportedOperationException()
	}

	override fun drawPath(style: BrushStyle, paint: PaintProperties) {
		throw UnsupportedOperationException()
	}

	override fun rotate(degrees: Float) {
		throw UnsupportedOperationException()
	}

	/**
	 * Clipping by path or by rect leaves no clip in place, as both throw first.
	 */
	override fun clipPath(path: BrushStyle, clipOp: Int) {
		throw UnsupportedOperationException()
	}

	/**
	 * enableZ and disableZ fail alike, so Z ordering cannot be switched either way.
	 */
	override fun enableZ() {
		throw UnsupportedOperationException()
	}

	override fun disableZ() {
		throw UnsupportedOperationException()
	}

	/**
	 * The matrix array is neither read nor checked for length before the throw.
	 */
	override fun concat(matrix: FloatArray) {
		throw UnsupportedOperationException()
	}

	/**
	 * Throws before the rect or paint is read, so no layer is ever pushed for a later restore.
	 */
	override fun saveLayer(rect: Rect2, paint: PaintProperties) {
		throw UnsupportedOperationException()
	}

	override fun drawCircle(radius: Float, center: Long, paint: PaintProperties) {
		throw UnsupportedOperationException()
	}

	override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: PaintProperties) {
		throw UnsupportedOperationException()
	}
}
