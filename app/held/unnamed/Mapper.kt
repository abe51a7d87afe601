/*
 * Produces a TwoWayConverter for vector type V from a mapping between T and V.
 */
package unnamed

interface Mapper<T> {

    fun <V : AnimationVector> map(mapping: ValueMapping<T, V>): TwoWayConverter<V>
}
