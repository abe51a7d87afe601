/*
 * Builds a JobPresenter in a Koin scope, resolving both constructor arguments with get().
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val jobPresenterFactory: Scope.(ParametersHolder) -> JobPresenter = {
    JobPresenter(get(), get())
}
