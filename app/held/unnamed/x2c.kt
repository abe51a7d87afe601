/*
 * Key-set view of a z1c: size, contains and iteration all read the backing map at the time of the
 * call.
 */
package unnamed

internal class x2c<K, V>(val map: z1c<K, V>) : AbstractSet<K>() {

    override val size: Int
        get() = map.h()

    override operator fun contains(element: K): Boolean = map.containsKey(element)

    override fun iterator(): Iterator<K> = z2c<K, V>(
        map.d_3,
        Array<u5g<K, V, K>>(8) { y5g() }
    )
}
