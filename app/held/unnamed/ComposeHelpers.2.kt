/*
 * Helpers that return and mark the current recompose scope or throw errors.
 */
package unnamed

internal fun Composer.requireRecomposeScope(): RecomposeScope {
    val scope = currentRecomposeScope ?: error("no recompose scope found")
    recordUsed(scope)
    return scope
}

internal fun invalidApplier() {
    error("Invalid applier")
}
