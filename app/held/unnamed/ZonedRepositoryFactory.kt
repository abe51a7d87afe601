/*
 * A dependency definition that ignores its parameters and pairs the scope's DateParser with its
 * TimeZone into a DateTimeZonePair, resolving both on each invocation.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import kotlinx.datetime.TimeZone

class ZonedRepositoryFactory(arity: Int) : Lambda<DateTimeZonePair>(arity), (DependencyScope, DefinitionParameters) -> DateTimeZonePair {
    override fun invoke(scope: DependencyScope, parameters: DefinitionParameters): DateTimeZonePair {
        val o2 = scope.get(null, DateParser::class, null)
        val zone = scope.get(null, TimeZone::class, null) as TimeZone
        return DateTimeZonePair(o2 as DateParser, zone)
    }
}
