/*
 * Mutable holder whose lateinit fields throw when read before being set.
 */
package unnamed

class FrameState {
    lateinit var value: Any
    lateinit var font: FontSource.Resolver
    lateinit var layoutDirection: LayoutDirection
    lateinit var density: Density
    lateinit var typography: TextStyle
    var timestamp: Long = 0
}
