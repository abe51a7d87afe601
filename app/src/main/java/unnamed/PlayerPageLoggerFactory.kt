package unnamed


/**
 * Builds PlayerPageLogger from the EventTracker2 in scope; definition parameters go unused.
 */
class PlayerPageLoggerFactory(arity: Int) : LambdaBase(arity), Function2<Scope2, DefinitionParams, PlayerPageLogger> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): PlayerPageLogger {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: PlayerPageLogger = PlayerPageLogger(eventTracker)
		return result
	}
}
