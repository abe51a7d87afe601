package unnamed


/**
 * Builds StateHolder11 from the EventTracker2 in scope; definition parameters go unused.
 */
class StateHolder11Factory(arity: Int) : LambdaBase(arity), Function2<Scope2, DefinitionParams, StateHolder11> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): StateHolder11 {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: StateHolder11 = StateHolder11(eventTracker)
		return result
	}
}
