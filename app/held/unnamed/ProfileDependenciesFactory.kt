/*
 * Koin factory that builds a ProfileSource by resolving its four constructor dependencies from the
 * given scope in argument order. Only the TextInputController class goes through
 * FactoryKeys.checkedClass together with the factory parameters. Each resolved instance is cast to
 * its expected type, and the cast throws if the binding yields another type.
 */
package unnamed

import kotlin.reflect.KClass
import org.koin.core.scope.Scope

class ProfileDependenciesFactory : (Scope, ParametersHolder) -> ProfileSource {
    
    override fun invoke(injector: Scope, params: ParametersHolder): ProfileSource {
        return ProfileSource(
            injector.get(
                null,
                FactoryKeys.checkedClass(injector, "\$this\$factory", params, "it", TextInputController::class.java) as KClass<*>,
                null
            ) as TextInputController,
            injector.get(
                null,
                (FirebaseAuthWrapper::class) as KClass<*>,
                null
            ) as FirebaseAuthWrapper,
            injector.get(
                null,
                com.facebook.login.h0::class as KClass<*>,
                null
            ) as com.facebook.login.h0,
            injector.get(
                null,
                EntryLookup::class as KClass<*>,
                null
            ) as EntryLookup
        )
    }
    
}
