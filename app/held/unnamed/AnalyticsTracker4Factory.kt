/*
 * Koin definition lambda that builds an AnalyticsTracker4 from four unqualified scope bindings:
 * AnalyticsLoggerHolder, Logger2, SourceHolder2 and HeadersProvider; params is never read.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AnalyticsTracker4Factory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, AnalyticsTracker4> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): AnalyticsTracker4 {
		val loggerHolderValue = scope.get(null, AnalyticsLoggerHolder::class, null)
		val loggerValue = scope.get(null, Logger2::class, null)
		val sourceHolderValue = scope.get(null, SourceHolder2::class, null)
		// All four lookups finish before the first three results are cast, so a missing binding
		// fails before any type mismatch among those three is seen.
		val headersProvider: HeadersProvider = scope.get(null, HeadersProvider::class, null) as HeadersProvider
		val sourceHolder: SourceHolder2 = sourceHolderValue as SourceHolder2
		val logger: Logger2 = loggerValue as Logger2
		val loggerHolder: AnalyticsLoggerHolder = loggerHolderValue as AnalyticsLoggerHolder
		val result: AnalyticsTracker4 = AnalyticsTracker4(loggerHolder, logger, sourceHolder, headersProvider)
		return result
	}
}
