/*
 * Supplies a factory that ignores its scope and parameters and returns a new BannerSource on every
 * invocation.
 */
package unnamed

class DefaultEntityFactory(arity: Int, ) : kotlin.jvm.internal.Lambda<BannerSource>(arity), Function2<Scope, ParametersHolder, BannerSource> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): BannerSource = BannerSource()
}
