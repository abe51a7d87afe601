/*
 * Keeps ComposableLambda5 instances remembered in a composer's slots, shifts values by a step that
 * depends on an index, and decides whether one invalidation scope may replace another.
 */
package unnamed

/**
 * The shift is 3*(index % 10)+1, so index 2 shifts by 7 and turns 1 into 128.
 */
fun shiftByStep(value: Int, index:Int): Int {
    return value shl (3 * ((index % 10)) + 1)
}


val sentinel = Any()
fun rememberComposableLambda(composer: Composer, i: Int, d: LambdaImpl): ComposableLambda5 {
    // The group keyed by rotateLeft(i, 1) must be closed before returning; an existing lambda
    // receives the new block through update.
    composer.startMovableGroup(Integer.rotateLeft(i, 1), sentinel)
    val o: Any? = composer.rememberedValue()
    val lambda = if (o == Composer.Empty) {
        val created = ComposableLambda5(i, d, true)
        composer.updateRememberedValue(created)
        created
    } else {
        val existing = o as ComposableLambda5
        existing.update(d)
        existing
    }
    composer.endMovableGroup()
    return lambda
}

/**
 * There is no group of its own, so it uses the slot at the caller's position, and it calls update
 * on every call.
 */
fun rememberComposableLambdaImpl(i: Int, k: ResultHolder, composer: Composer): ComposableLambda5 {
    var o: Any? = composer.rememberedValue()
    if (o == Composer.Empty) {
        val created = ComposableLambda5(i, k, true)
        composer.updateRememberedValue(created)
        o = created
    }
    val lambda = o as ComposableLambda5
    lambda.update(k)
    return lambda
}

/**
 * A null receiver is always replaceable; otherwise both must be RecomposeScopes, and this one must
 * be invalid, equal, or on the same anchor.
 */
fun Invalidatable?.canReplace(other: Invalidatable): Boolean {
    val scope = this ?: return true
    if (scope !is RecomposeScope || other !is RecomposeScope) return false
    return !scope.isValid || scope == other || scope.anchor == other.anchor
}
