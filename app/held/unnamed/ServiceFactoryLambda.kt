/*
 * Koin factory that builds a PlayerStateHolder from a MatchPlayerState and a NamedStringPair
 * resolved in the scope. A cast fails if resolution gives some other type.
 */
package unnamed

import org.koin.core.scope.Scope
class ServiceFactoryLambda(arity: Int) : LambdaBase(arity), Function2<Scope, FactoryParams, Any> {
    override fun invoke(p1: Scope, p2: FactoryParams): Any {
        return PlayerStateHolder(
            p1.resolve(
                null,
                FactoryKeys.checkedClassOf(p1, "\$this\$factory", p2, "it", MatchPlayerState::class.java),
                null
            ) as MatchPlayerState,
            p1.resolve(null, ClassRefs.kotlinClassOf(NamedStringPair::class.java), null) as NamedStringPair
        )
    }
}
