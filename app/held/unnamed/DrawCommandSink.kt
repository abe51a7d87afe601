/*
 * Receives text runs with their source offsets, bounds, and scaled draw entries.
 */
package unnamed

interface DrawCommandSink {

    fun appendRun(run: TextRun, sourceOffset: Int)

    fun setBounds(rect: Rect2)

    fun drawEntry(entry: DrawSpec.Entry, scale: Float, rect: Rect2)
}
