package unnamed


/**
 * Builds SettingsHolder from the EventTracker2 in scope; definition parameters go unused.
 */
class SettingsHolderFactory(arity: Int) : LambdaBase(arity), Function2<Scope2, DefinitionParams, SettingsHolder> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): SettingsHolder {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: SettingsHolder = SettingsHolder(eventTracker)
		return result
	}
}
