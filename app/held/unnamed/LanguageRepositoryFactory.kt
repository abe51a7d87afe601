/*
 * Supplies LanguageRepository to Koin: invoke looks up EventTracker2 in the given scope and hands
 * it to a newly built LanguageRepository.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds LanguageRepository from the unqualified EventTracker2 binding; params is not read.
 */
class LanguageRepositoryFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, LanguageRepository> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): LanguageRepository {
		// Any exception from the Koin lookup or from the cast propagates out of invoke.
		val eventTracker: EventTracker2 = scope.get(null, EventTracker2::class, null) as EventTracker2
		val result: LanguageRepository = LanguageRepository(eventTracker)
		return result
	}
}
