/*
 * Koin definition lambda that resolves the unqualified MobileNotificationSource from the scope,
 * casts it and passes it to a new MobileNotificationDataMapper; params is never read.
 */
package unnamed

import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MobileNotificationDataMapperFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, MobileNotificationDataMapper> {
	override
	fun invoke(scope: Scope, params: ParametersHolder): MobileNotificationDataMapper {
		val source: MobileNotificationSource = scope.get(null, MobileNotificationSource::class, null) as MobileNotificationSource
		val result: MobileNotificationDataMapper = MobileNotificationDataMapper(source)
		return result
	}
}
