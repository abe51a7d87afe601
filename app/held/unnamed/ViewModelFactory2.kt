/*
 * Builds a FirebaseAuthWrapper by resolving each dependency from the Scope by type and ignores the
 * ParametersHolder. The last three are passed by parameter name.
 */
package unnamed

import android.content.Context
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class ViewModelFactory2(p0: Int) : LambdaBase(p0), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(p1: Scope, p2: ParametersHolder): Any = FirebaseAuthWrapper (
        p1.get<FirebaseServices>(),
        p1.get<ServiceConfig>(),
        p1.get<CoroutineScope>(),
        p1.get<StateHolder4>(),
        tracker = p1.get<Context>(),
        dataStore = p1.get<ErrorReporter>(),
        remoteConfig = p1.get<Logger2>()
    )
}
