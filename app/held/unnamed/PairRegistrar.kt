/*
 * When called with an EffectScope, adds child to parent's childTransitions and returns a
 * TransitionRemoval for both.
 */
package unnamed

class PairRegistrar(
    val parent: AnimTransition<Any?>,
    val child: AnimTransition<Any?>,
) : LambdaBase(1), (EffectScope) -> Any {
    override fun invoke(scope: EffectScope): Any {
        parent.childTransitions.add(child)
        return TransitionRemoval(parent, child)
    }
}
