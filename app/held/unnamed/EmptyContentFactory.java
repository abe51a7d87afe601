package unnamed;

import kotlin.jvm.functions.Function2;

public final class EmptyContentFactory implements Function2
{

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        // Both casts throw on wrong argument types. Each call returns a new PasswordStrengthRule.
        EventContext registryEntry = (EventContext) obj;
        FactoryContext mapCloneContext = (FactoryContext) obj2;
        PasswordStrengthRule viewModel = new PasswordStrengthRule();

        return viewModel;
    }

}
