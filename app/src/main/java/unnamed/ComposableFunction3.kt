package unnamed

/** A three-argument composable body (receiver or argument, composer, changed flags) written out as a class. */
fun interface ComposableFunction3<P1, P2, P3, R> {
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
