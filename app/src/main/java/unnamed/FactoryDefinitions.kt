package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The definition RegisterFactoryModule registers for ContactUsViewModel: its repository and the
 * analytics (also its validator) are resolved from the scope by type; params are not read.
 */
class FactoryDefinitions(arity: Int) : kotlin.jvm.internal.Lambda<ContactUsViewModel>(arity), (Scope, ParametersHolder) -> ContactUsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): ContactUsViewModel =
        ContactUsViewModel(scope.get(), scope.get(), scope.get())
}
