/*
 * Holds a mutable Long position, and createSpec returns a new UnsupportedCanvas by default.
 */
package unnamed

interface PositionHolder {
	fun createSpec(): CanvasBase = UnsupportedCanvas()
	
	var position: Long
}
