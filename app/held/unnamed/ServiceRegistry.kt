/*
 * Builds, once at class initialization, the array of dependency modules the app registers. Shared
 * modules are listed in a fixed order, with one edition module built for a fixed edition among
 * them. Two modules built from app and platform definitions are appended last. The two nested
 * lambdas are definition factories that create a new provider instance on each call and ignore
 * their scope and parameters.
 */
package unnamed

import com.nornera.mobile.kmm.core.edition.model.Edition

object ServiceRegistry {

    @JvmField
    val appModules: Array<DependencyModule>

    init {
        val appDefinitionsModule = ModuleBuilder.module(AppDefinitions(2))
        val platformDefinitionsModule = ModuleBuilder.module(PlatformDefinitions(2))
        appModules = arrayOf(
            CoreModule.module,
            NavigationModule.module,
            DefaultSettingsModule.module,
            ActionModule.module,
            ServiceModule.module,
            run {
                // The edition is fixed here, so the edition module always carries these edition
                // definitions.
                val edition = Edition.Germany
                EditionModule.flags
                ModuleBuilder.module(EditionDefinitions(edition))
            },
            AppServiceModule.module,
            AnalyticsModule.module,
            EditorialModule.module,
            RepositoryModule.module,
            ColorModule.module,
            TextModule.module,
            AuthModule.module,
            FeatureFlagModule.module,
            DiModule.module,
            ExperimentsModule.module,
            VideoModule.module,
            ImageModule.module,
            AppModule.module,
            SharedModule.module,
        ) + appDefinitionsModule + platformDefinitionsModule
    }

    class SingleDefinitionLambda(arity: Int) : LambdaImpl(arity), Function2<InjectionScope, Bean, Any> {
        override fun invoke(scope: InjectionScope, params: Bean): Any {
            return SingletonProviderImpl()
        }
    }

    class FactoryDefinitionLambda(arity: Int) : LambdaImpl(arity), Function2<InjectionScope, Bean, Any> {
        override fun invoke(scope: InjectionScope, params: Bean): Any {
            return NameProviderImpl()
        }
    }
}
