package unnamed

import android.content.Context

internal class NotificationStatusManagerFactory(arity: Int) : ArityLambda(arity), Function2<EventContext, FactoryContext, WonderpushNotificationStatusManager> {
    override fun invoke(scope: EventContext, parameters: FactoryContext): WonderpushNotificationStatusManager {
        // The cast fails if the lookup gives null or something other than a Context.
        val context = scope.get(null, Context::class, null) as Context
        return WonderpushNotificationStatusManager(
            context = context,
        )
    }
}
