/*
 * A size that is either Undefined or a pixel count; Px rejects zero or negative values with
 * IllegalArgumentException and prints as the bare number.
 */
package unnamed

sealed class Dimension {

    object Undefined : Dimension() {
        override fun toString() = "Dimension.Undefined"
    }

    /** Dimension measured in pixels. */
    data class Px(val px: Int) : Dimension() {
        init {
            require(px > 0) { "px must be > 0." }
        }

        override fun toString() = px.toString()
    }
}
