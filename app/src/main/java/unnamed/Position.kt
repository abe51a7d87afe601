/*
 * Sealed position type with a single start variant, shared through one static instance.
 */
package unnamed

sealed interface Position {
    fun position()

    class StartPosition : Position {
        override fun position() {
        }

        // Prints as Start, and position() does nothing.
        override fun toString(): String {
            return "Start"
        }

        companion object {
            @JvmField
            val START = StartPosition()
        }
    }
}
