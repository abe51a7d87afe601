package unnamed


/**
 * Builds ScopeHolder from the unqualified EventTracker2 binding; params stays unused.
 */
class ScopeHolderFactory(arity: Int) : LambdaBase(arity), Function2<Scope2, DefinitionParams, ScopeHolder> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): ScopeHolder {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: ScopeHolder = ScopeHolder(eventTracker)
		return result
	}
}
