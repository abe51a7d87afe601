package unnamed

import kotlin.jvm.functions.Function2

/**
 * Wraps the unqualified MobileNotificationSource binding; a binding of another type fails the cast
 * with ClassCastException.
 */
class MobileNotificationDataMapperFactory(arity: Int) : LambdaBase(arity), Function2<Scope2, DefinitionParams, MobileNotificationDataMapper> {
	override
	fun invoke(scope: Scope2, params: DefinitionParams): MobileNotificationDataMapper {
		val source: MobileNotificationSource = scope.get(null, MobileNotificationSource::class, null) as MobileNotificationSource
		val result: MobileNotificationDataMapper = MobileNotificationDataMapper(source)
		return result
	}
}
