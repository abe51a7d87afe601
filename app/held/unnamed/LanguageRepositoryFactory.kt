package unnamed

import kotlin.jvm.functions.Function2

/**
 * Builds LanguageRepository from the unqualified EventTracker2 binding; params is not read.
 */
class LanguageRepositoryFactory(arity: Int) : LambdaBase(arity), Function2<Scope2, DefinitionParams, LanguageRepository> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): LanguageRepository {
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: LanguageRepository = LanguageRepository(eventTracker)
		return result
	}
}
