package unnamed

import android.content.Context

internal class ContextWidthProviderFactory(arity: Int) : ArityLambda(arity), Function2<EventContext, FactoryContext, Any> {
    override fun invoke(scope: EventContext, parameters: FactoryContext): Any {
        // The Context lookup is cast only when the provider is built. A null or a wrong type fails
        // there.
        val context = scope.get(null, Context::class, null)
        val logger = scope.get(null, AppLogger::class, null) as AppLogger
        return ContextWidthProvider(
            context = context as Context,
            logger = logger,
        )

    }
}
