package unnamed

/**
 * Provider whose mapped [Listenable] is a [FixedDelayListenable] built from [value].
 */
class IntSpecProvider<T>(val value: Int = 0) : MappableFlowSource<T> {
    /**
     * Equality and hash depend only on value, so the type parameter plays no part in them.
     */
    override fun equals(other: Any?): Boolean = other is IntSpecProvider<*> && other.value == value

    override fun hashCode(): Int = value

    override fun <V : AnimationVector> map(mapper: Mapper<T, V>): Listenable<V> =
        FixedDelayListenable(value)
}
