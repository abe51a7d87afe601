/*
 * Koin factory body that builds a DateTimeImageMapper from the scope. Its DateTimeZonePair is
 * looked up with a key from FactoryKeys.keyOf, which also receives the call's parameters, while
 * ImageUrlProvider and DateTimeParser are resolved by class alone.
 */
package unnamed

import org.koin.core.scope.Scope
class DateTimeImageMapperFactory(arity: Int) : LambdaBase(arity), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        context: Scope,
        params: ParametersHolder,
    ): Any {
        return DateTimeImageMapper(
            context.resolve(
                null,
                FactoryKeys.keyOf(context, "\$this\$factory", params, "it", DateTimeZonePair::class.java),
                null
            ) as DateTimeZonePair,
            context.resolve(null, Reflection.kClassOf(ImageUrlProvider::class.java), null) as ImageUrlProvider,
            context.resolve(null, Reflection.kClassOf(DateTimeParser::class.java), null) as DateTimeParser
        )
    }
}
