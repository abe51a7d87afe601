/*
 * A function type with five typed arguments returning R, which is also a k97 of R.
 */
package unnamed

interface FiveArgFunction<P1, P2, P3, P4, P5, R> : k97<R> {

    fun apply(p1: P1, p2: P2, p3: P3, p4: P4, p5: P5): R
}
