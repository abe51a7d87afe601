/*
 * Declares a dependency module that builds an authorization API, two repositories and a
 * ScopeHolder. Each binding is a factory, so every request gets a new instance, with constructor
 * arguments resolved from the container.
 */
package unnamed

import com.nornera.mobile.kmm.feature.comments.openweb.data.KtorOpenWebAuthorizationApi

object NetworkModule {
  val module = koinModuleInitializer {
    factory {
          KtorOpenWebAuthorizationApi(
              get(),
              get(),
              get(),
              get(),
              get(),
          )
        }

    factory {
          OpenWebRepository(
              get(),
              get(),
              get(),
              get(),
          )
        }

    factoryOf(::ScopeHolder)

    factory {
          CommentsConfigRepository(
              get(),
              get(),
              get(),
          )
        }
  }
}
