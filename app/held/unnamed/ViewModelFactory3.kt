/*
 * Creates view models by resolving kClass under key from the Koin scope. The optional initializer
 * and the creation extras are wrapped in providers and passed to that resolution.
 */
package unnamed

import androidx.lifecycle.d0
import org.koin.core.scope.Scope

class ViewModelFactory3(@JvmField val kClass: SelectableOption<out ClosableViewModel>, @JvmField val scope: Scope, @JvmField val key: ResolutionKey?, @JvmField val initializer: (() -> (Context))?) : d0.c {
    override fun <T : ClosableViewModel?> b(modelClass: Class<T>, extras: ExtrasMap): T & Any {
        return this.scope.resolve(
            ValueProvider3(InitializerWithExtras(this.initializer, extras)),
            this.kClass,
            this.key
        )
    }
}
