/*
 * Serves as one callback whose variant chooses the setup it performs on its argument. Variant 0
 * registers dependency definitions on a Koin Module; any other variant registers JSON converters
 * on a content negotiation config. The argument must match the chosen variant, or the cast throws.
 * The result is always Unit.
 */
package unnamed

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind

class ServiceModuleInitializer(
    private val variant: Int,
) : (Any?) -> Any {

    override fun invoke(value: Any?): Any {
        when (variant) {
            // factoryOf creates a new instance on each resolution, singleOf keeps one shared
            // instance, and bind also exposes the instance under the named interface.
            0 -> with(value as Module) {
                factoryOf(::ReportingSession)
                singleOf(::ReportingLogger)
                factoryOf(::FlashbackRepositoryImpl) bind FlashbackRepository::class
                factoryOf(::ReportingTrackerImpl) bind ReportingTracker::class
                factoryOf(::ShiftServiceImpl) bind ShiftService::class
                factoryOf(::ReportingFormatter)
                factoryOf(::ReportingClock)
                factoryOf(::ReportingFeaturesImpl) bind ReportingFeatures::class
                singleOf(::ReportingActionsImpl) bind ShiftActions::class
            }

            else -> JsonConverters.register(
                value as ContentNegotiationSettings.Config,
                JsonFormats.create(JsonFormatSetup()),
            )
        }
        return Unit
    }
}
