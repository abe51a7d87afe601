package unnamed

/**
 * Adds an argument count to ResultHolder; the result type R is unchanged.
 */
public interface ArityFunction<R> : ResultHolder<R> {
    /** Returns the arity of this function. */
    public val arity: Int
}
