/*
 * Builds a new LengthClassifier on every call, as a Koin definition that takes a scope and
 * parameters but uses neither.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class EmptyResultFactory implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // These casts throw ClassCastException if the arguments are not a Scope and a
        // ParametersHolder.
        Scope bind = (Scope) obj;
        ParametersHolder it = (ParametersHolder) obj2;
        return new LengthClassifier();
    }
}
