/*
 * Koin definition that resolves an EventCounter from the given scope, with no qualifier and no
 * parameters, and returns it cast to ActionCallback.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;

public final class ServiceResolver implements Function2 {
    @Override
    public final Object invoke(Object contextArg, Object parametersHolder) {
        Scope eventContext = (Scope) contextArg;
        ParametersHolder params = (ParametersHolder) parametersHolder;
        return (ActionCallback) eventContext.resolve(null, Reflection.kotlinClass(EventCounter.class), null);
    }
}
