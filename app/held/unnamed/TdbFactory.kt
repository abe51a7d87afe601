package unnamed

import kotlin.jvm.functions.Function2

object TdbFactory : Function2<EventContext, ParametersHolder, MapTallyCounter> {
    override fun invoke(eventContext: EventContext, parametersHolder: ParametersHolder): MapTallyCounter {
        // Both dependencies are resolved without qualifier or parameters. Each cast throws if the
        // context returns another type.
        return MapTallyCounter(
            matchToDbMapper = (eventContext.get(qualifier = null, ImageUrlProvider::class, parameters = null) as ImageUrlProvider),
            throwableMapper = (eventContext.get(qualifier = null, RowMapper::class, parameters = null) as RowMapper)
        )
    }
}
