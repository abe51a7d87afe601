/*
 * Each time the effect runs, it returns a disposable bound to the source effect owner.
 */
package unnamed

class DisposableEffectLambda(
    val source: EffectOwner,
    argsFactory: KeyValueStore<String, Boolean>,
) : (EffectScope) -> BoundDisposable {
    override fun invoke(scope: EffectScope): BoundDisposable {
        return BoundDisposable(source)
    }
}
