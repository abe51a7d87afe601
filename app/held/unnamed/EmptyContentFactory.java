/*
 * Koin definition lambda that ignores its scope and parameters and returns a new
 * PasswordStrengthRule on each invocation.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class EmptyContentFactory implements Function2
{

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        Scope registryEntry = (Scope) obj;
        ParametersHolder mapCloneContext = (ParametersHolder) obj2;
        PasswordStrengthRule viewModel = new PasswordStrengthRule();

        return viewModel;
    }

}
