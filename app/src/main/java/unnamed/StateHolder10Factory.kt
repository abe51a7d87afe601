package unnamed


/**
 * Builds StateHolder10 from the unqualified EventTracker2 binding; definition parameters go
 * unused.
 */
class StateHolder10Factory(arity: Int) : LambdaBase(arity), Function2<Scope2, DefinitionParams, StateHolder10> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): StateHolder10 {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: StateHolder10 = StateHolder10(eventTracker)
		return result
	}
}
