/*
 * Creates a ResourceProvider from the Resources fetched from the given Scope, ignoring the
 * parameters.
 */
package unnamed

import android.content.res.Resources

class ResourcesFactory : Function2<Scope, ParametersHolder, ResourceProvider> {
  override fun invoke(p1: Scope, p2: ParametersHolder): ResourceProvider =
    ResourceProvider(p1.get(null, Resources::class, null) as Resources)
}
