/*
 * Declares a DensityConverter that can also suspend until it yields a boolean flag.
 */
package unnamed

internal interface SuspendingCondition : DensityConverter {
    suspend fun awaitFlag(): Boolean
}
