/*
 * Builds an EditionScreenViewModel as a Koin factory: invoke looks up the dispatchers, edition
 * provider and tracker in the given scope, then casts each into the view model's constructor.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ViewModelFactory(arity: Int) : kotlin.jvm.internal.Lambda<EditionScreenViewModel>(arity), (Scope, ParametersHolder) -> EditionScreenViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): EditionScreenViewModel {

        // Each lookup is by class alone, with no qualifier and no parameters, so the scope's
        // unqualified definition of that type is the one returned.
        val dispatchers = scope.get<Any>(CoroutineDispatchers::class, null, null)
        val editionProvider = scope.get<Any>(EditionProvider::class, null, null)
        val tracker = scope.get<Any>(EventTracker::class, null, null)

        // EditionScreenViewModel
        return EditionScreenViewModel(
            dispatchers = dispatchers as CoroutineDispatchers,
            repository = editionProvider as EditionProvider,
            tracker = tracker as Tracker,
        )
    }
}
