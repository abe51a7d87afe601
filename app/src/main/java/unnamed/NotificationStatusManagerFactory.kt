/*
 * Koin definition lambda that takes the Context from the scope and returns a new manager built
 * with it on each call; parameters are ignored.
 */
package unnamed

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class NotificationStatusManagerFactory(arity: Int) : ArityLambda(arity), Function2<Scope, ParametersHolder, WonderpushNotificationStatusManager> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): WonderpushNotificationStatusManager {
        val context = scope.get(null, Context::class, null) as Context
        return WonderpushNotificationStatusManager(
            context = context,
        )
    }
}
