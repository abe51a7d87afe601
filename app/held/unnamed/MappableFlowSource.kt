package unnamed

/**
 * An extension of [ObservableStore] that additionally provides a [map] function
 */
interface MappableFlowSource<A> : ObservableStore<A> {
    /**
     * Converts values through converter; the result holds only VectorValue types.
     */
    fun <V : VectorValue> map(converter: ValueConverter<A, V>): MappedFlowSource<V>
}
