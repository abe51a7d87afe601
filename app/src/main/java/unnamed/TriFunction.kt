/*
 * A three-argument function that is also a ResultHolder of R.
 */
package unnamed

interface TriFunction<P1, P2, P3, R> : ResultHolder<R> {
    fun apply(p1: P1, p2: P2, p3: P3): R
}
