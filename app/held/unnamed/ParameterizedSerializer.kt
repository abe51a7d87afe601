/*
 * Adds lookups for child and type-parameter stores to MutableStateStore.
 */
package unnamed

internal interface ParameterizedSerializer<T> : MutableStateStore<T> {
    fun childSerializers(): Array<MutableStateStore<*>>

    fun typeParametersSerializers(): Array<MutableStateStore<*>>
}
