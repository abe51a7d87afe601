package unnamed

/**
 * Returns a sequence from the given [Iterator]. The sequence can be iterated only once.
 */
fun <T> Iterator<T>.asSequence(): Sequence<T> = Sequence { this }.constrainOnce()


/**
 * Returns a [Sequence] that wraps this sequence so that it can be iterated only once.
 *
 * If this sequence is already constrained to be iterated once, it is returned directly.
 */
fun <T> Sequence<T>.constrainOnce(): Sequence<T> {
    // Avoids wrapping twice; the existing wrapper already enforces single iteration.
    return if (this is ConstrainedOnceSequence<*>)
        this
    else
        ConstrainedOnceSequence(this)
}

/**
 * Returns a [Sequence] that starts with [seed] and produces each next value with [nextFunction]
 * until it returns null. A null [seed] gives an empty sequence.
 */
fun <T : Any> generateSequence(seed: T?, nextFunction: (T) -> T?): Sequence<T> {
    // Checked here so nextFunction is never called with null; seed becomes the first element.
    return if (seed == null)
        EmptySequence
    else
        GeneratorSequence({ seed }, nextFunction)
}
