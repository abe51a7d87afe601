package unnamed

/**
 * Interface for a four-arity function from [P1]x[P2]x[P3]x[P4] -> [R].
 */
interface QuadFunction<P1, P2, P3, P4, R> : ResultHolder<R> {
    /**
     * R is the same type given to ResultHolder.
     */
    fun applyQuad(p1: P1, p2: P2, p3: P3, p4: P4): R
}
