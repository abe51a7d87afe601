package unnamed

/**
 * Wait until predicate will be true.
 * @param condition Predicate that should be true.
 */
suspend fun waitUntil(condition: () -> Boolean) {
    val flow = condition.observeAsFlow()
    // The predicate given to PredicateFlow negates each observed condition value.
    FloatStateFactory.collectAll(PredicateFlow({ value: Boolean -> !value }, flow))
}
