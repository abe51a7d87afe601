package unnamed

/**
 * A sequence that can be limited.
 *
 * @see kotlin.sequences.Sequence
 */
public interface LimitableSequence<out T> : Sequence<T> {
    public fun limit(limit: Int): Sequence<T>
}
