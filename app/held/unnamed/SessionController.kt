/*
 * Closable session handle, built by a factory from a reloadable and an icon spec.
 */
package unnamed

interface SessionController {
    fun close()

    fun interface Factory {
        companion object

        fun create(
            reloadable: Reloadable,
            iconSpec: IconSpec
        ): SessionController
    }
}
