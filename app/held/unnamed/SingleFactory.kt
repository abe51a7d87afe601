/*
 * Builds a PreferencesStore from the resolver, backend and Android Context fetched from the given
 * Koin scope; the parameters holder is not used.
 */
package unnamed

import android.content.Context
import kotlin.jvm.functions.Function2
import org.koin.core.scope.Scope

internal class SingleFactory : Function2<Scope, ParametersHolder, PreferencesStore> {
  override fun invoke(`this$single`: Scope, it: ParametersHolder): PreferencesStore {
    val resolver = `this$single`.get<PreferenceResolver>()
    val backend = `this$single`.get<PreferencesBackend>()
    val context = `this$single`.get<Context>()
    return PreferencesStore(resolver, backend, context)
  }
}
