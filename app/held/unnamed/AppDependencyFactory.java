/*
 * Koin factory definition that resolves a LabelFormatter and a StateHolder4 from the given scope,
 * with no qualifier or parameters, and builds a new LabelStateBinding from them on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import org.koin.core.scope.Scope;

public final class AppDependencyFactory implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope2 = (Scope) obj;
        Parameters parameters = (Parameters) obj2;
        return new LabelStateBinding((LabelFormatter) scope2.get(null, Reflection.getOrCreateKotlinClass(LabelFormatter.class), null), (StateHolder4) scope2.get(null, Reflection.getOrCreateKotlinClass(StateHolder4.class), null));
    }
}
