/*
 * Exposes a view configuration and runs suspend blocks with a zl0 receiver.
 */
package unnamed

interface ViewConfigurationHost: mz4 {
    val viewConfiguration: yog
    suspend fun <R> withContext(block: suspend zl0.() -> R): R
}
