/*
 * Collects factories, one per nested class, that each build one object from a Koin Scope. Each
 * factory resolves its constructor arguments from that scope and casts every result to the
 * expected type. Every factory except EmptyStateFactory resolves its first dependency with a key
 * from FactoryKeys.keyOf, which also receives the call's DefinitionArgs, and resolves the rest by
 * class alone through KClassLookup. Nine of those keyed lookups pass the "$this$viewModel" tag and
 * four pass "$this$factory". All lookups finish before the constructor runs, and a null or wrongly
 * typed result makes its cast throw, so no object is built with a missing dependency.
 */
package unnamed

import kotlinx.datetime.TimeZone
import android.content.Context
import androidx.annotation.Keep
import org.koin.core.scope.Scope

/**
 * Dependency injection module with the factory and view model definitions.
 */
object AppDependencyModules {
    /**
     * Evaluated once during the object's initialization, so an exception thrown by buildModule
     * fails that first access of AppDependencyModules rather than a later lookup.
     */
    val appModule: DiModule = ModuleBuilder.buildModule(AppModuleDeclaration())

    /**
     * Builds a SharedViewModel from a single keyed dependency cast to androidx.lifecycle.v and
     * makes no class-only lookups.
     */
    class SharedViewModelFactory : FactoryCallbacks {
        override fun invoke(ctx: Scope, params: DefinitionArgs): SharedViewModel {
            val savedStateHandle = ctx.get(null, FactoryKeys.keyOf(ctx, "\$this\$viewModel", params, "it", androidx.lifecycle.v::class.java), null) as androidx.lifecycle.v
            return SharedViewModel(savedStateHandle)
        }
    }

    /**
     * Builds a SettingsViewModel; ReactionViewModelFactory makes the same keyed ReactionConfig
     * lookup.
     */
    class SettingsViewModelFactory : FactoryCallbacks {
        override fun invoke(ctx: Scope, params: DefinitionArgs): SettingsViewModel {
            val reactionConfig = ctx.get(null, FactoryKeys.keyOf(ctx, "\$this\$viewModel", params, "it", ReactionConfig::class.java), null) as ReactionConfig
            val repo = ctx.get(null, KClassLookup.getOrCreateKotlinClass(SettingsRepository::class.java), null) as SettingsRepository
            // Arguments in this call are evaluated left to right, so the four inline lookups run
            // after repo, in constructor parameter order.
            return SettingsViewModel(
                reactionConfig, repo,
                ctx.get(null, KClassLookup.getOrCreateKotlinClass(ContentDispatchers::class.java), null) as ContentDispatchers,
                ctx.get(null, KClassLookup.getOrCreateKotlinClass(ConfigProvider::class.java), null) as ConfigProvider,
                ctx.get(null, KClassLookup.getOrCreateKotlinClass(TabAnalytics::class.java), null) as TabAnalytics,
                ctx.get(null, KClassLookup.getOrCreateKotlinClass(ArticleFlags::class.java), null) as ArticleFlags,
            )
        }
    }

    /**
     * Builds a FilterTabsState from the keyed ReactionConfig plus LayoutSource and three services
     * that SettingsViewModelFactory also resolves by class.
     */
    class ReactionViewModelFactory : FactoryCallbacks {
        override fun invoke(ctx: Scope, params: DefinitionArgs): FilterTabsState {
            val reactionConfig = ctx.get(null, FactoryKeys.keyOf(ctx, "\$this\$viewModel", params, "it", ReactionConfig::class.java), null) as ReactionConfig
            val layoutSource = ctx.get(null, KClassLookup.getOrCreateKotlinClass(LayoutSource::class.java), null) as LayoutSource
            val contentDispatchers = ctx.get(null, KClassLookup.getOrCreateKotlinClass(ContentDispatchers::class.java), null) as ContentDispatchers
            val configProvider = ctx.get(null, KClassLookup.getOrCreateKotlinClass(ConfigProvider::class.java), null) as ConfigProvider
            val tabAnalytics = ctx.get(null, KClassLookup.getOrCreateKotlinClass(TabAnalytics::class.java), null) as TabAnalytics
            return FilterTabsState(reactionConfig, layoutSource, contentDispatchers, configProvider, tabAnalytics)
        }
    }

    /**
     * Builds a SourceBackedSession whose keyed input is a SessionSource; the other five
     * dependencies come by class, in the same order as the constructor parameters.
     */
    class VoteViewModelFactory : FactoryCallbacks {
        override fun invoke(ctx: Scope, params: DefinitionArgs): SourceBackedSession {
            val sessionSource = ctx.get(null, FactoryKeys.keyOf(ctx, "\$this\$viewModel", params, "it", SessionSource::class.java), null) as SessionSource
            val voteRepo = ctx.get(null, KClassLookup.getOrCreateKotlinClass(VoteRepository::class.java), null) as VoteRepository
            val voteConfig = ctx.get(null, KClassLookup.getOrCreateKotlinClass(VoteConfig::class.java), null) as VoteConfig
            val contentDispatchers = ctx.get(null, KClassLookup.getOrCreateKotlinClass(ContentDispatchers::class.java), null) as ContentDispatchers
            val configProvider = ctx.get(null, KClassLookup.getOrCreateKotlinClass(ConfigProvider::class.java), null) as ConfigProvider
            val tabAnalytics = ctx.get(null, KClassLookup.getOrCreateKotlinClass(TabAnalytics::class.java), null) as TabAnalytics
            return SourceBackedSession(sessionSource, voteRepo, voteConfig, contentDispatchers, configProvider, tabAnalytics)
        }
    }

    class ReplyViewModelFactory : FactoryCallbacks {
        override fun invoke(ctx: Scope, params: DefinitionArgs): ReplyViewModel {
            // ContentDispatchers is the keyed lookup here, while the Settings, Reaction, Vote and
            // Navigation factories resolve it by class only, so only this factory's dispatchers
            // key also takes the call's DefinitionArgs.
            val contentDispatchers = ctx.get(null, FactoryKeys.keyOf(ctx, "\$this\$viewModel", params, "it", ContentDispatchers::class.java), null) as ContentDispatchers
            val replyRepo = ctx.get(null, KClassLookup.getOrCreateKotlinClass(ReplyRepository::class.java), null) as ReplyRepository
            val dataStore = ctx.get(null, KClassLookup.getOrCreateKotlinClass(DataStore::class.java), null) as DataStore
            val configProvider = ctx.get(null, KClassLookup.getOrCreateKotlinClass(ConfigProvider::class.java), null) as ConfigProvider
            val replyNavigator = ctx.get(null, KClassLookup.getOrCreateKotlinClass(ReplyNavigator::class.java), null) as ReplyNavigator
            return ReplyViewModel(contentDispatchers, replyRepo, dataStore, configProvider, replyNavigator)
        }
    }

    /**
     * Like SharedViewModelFactory, takes its keyed first argument as androidx.lifecycle.v, then
     * adds five services resolved by class.
     */
    class NavigationViewModelFactory : FactoryCallbacks {
        override fun invoke(ctx: Scope, params: DefinitionArgs): NavigationViewModel {
            val savedStateHandle = ctx.get(null, FactoryKeys.keyOf(ctx, "\$this\$viewModel", params, "it", androidx.lifecycle.v::class.java), null) as androidx.lifecycle.v
            val contentDispatchers = ctx.get(null, KClassLookup.getOrCreateKotlinClass(ContentDispatchers::class.java), null) as ContentDispatchers
            val sharedSource = ctx.get(null, KClassLookup.getOrCreateKotlinClass(SharedSource::class.java), null) as SharedSource
            val commentSubmitter = ctx.get(null, KClassLookup.getOrCreateKotlinClass(CommentSubmitter::class.java), null) as CommentSubmitter
            val contentReader = ctx.get(null, KClassLookup.getOrCreateKotlinClass(ContentReader::class.java), null) as ContentReader
            val executable = ctx.get(null, KClassLookup.getOrCreateKotlinClass(Executable::class.java), null) as Executable
            return NavigationViewModel(savedStateHandle, contentDispatchers, sharedSource, commentSubmitter, contentReader, executable)
        }
    }

    /**
     * Builds a ProfileViewModel; its CompositionKey and NavigationEvents lookups are shared with
     * ThreadViewModelFactory, and CompositionKey also with the article and ServiceBundle
     * factories, so a binding change for them affects all of these.
     */
    class ProfileViewModelFactory : FactoryCallbacks {
        override fun invoke(ctx: Scope, params: DefinitionArgs): ProfileViewModel {
            val profileSource = ctx.get(null, FactoryKeys.keyOf(ctx, "\$this\$viewModel", params, "it", ProfileSource::class.java), null) as ProfileSource
            val compositionKey = ctx.get(null, KClassLookup.getOrCreateKotlinClass(CompositionKey::class.java), null) as CompositionKey
            val profileState = ctx.get(null, KClassLookup.getOrCreateKotlinClass(ProfileState::class.java), null) as ProfileState
            val navigationEvents = ctx.get(null, KClassLookup.getOrCreateKotlinClass(NavigationEvents::class.java), null) as NavigationEvents
            return ProfileViewModel(profileSource, compositionKey, profileState, navigationEvents)
        }
    }

    /**
     * Makes fourteen lookups but passes thirteen to ArticleViewModel; because articleAnalytics is
     * still resolved and cast, a missing or mistyped ArticleAnalytics binding fails this factory
     * even though the view model never receives it.
     */
    class ArticleViewModelFactory : FactoryCallbacks {
        override fun invoke(ctx: Scope, params: DefinitionArgs): ArticleViewModel {
            val articleLoader = ctx.get(null, FactoryKeys.keyOf(ctx, "\$this\$viewModel", params, "it", ArticleLoader::class.java), null) as ArticleLoader
            val configProvider = ctx.get(null, KClassLookup.getOrCreateKotlinClass(ConfigProvider::class.java), null) as ConfigProvider
            val articleSource = ctx.get(null, KClassLookup.getOrCreateKotlinClass(ArticleSource::class.java), null) as ArticleSource
            val compositionKey = ctx.get(null, KClassLookup.getOrCreateKotlinClass(CompositionKey::class.java), null) as CompositionKey
            val articleLinks = ctx.get(null, KClassLookup.getOrCreateKotlinClass(ArticleLinks::class.java), null) as ArticleLinks
            // Resolved but not passed to the view model.
            val articleAnalytics = ctx.get(null, KClassLookup.getOrCreateKotlinClass(ArticleAnalytics::class.java), null) as ArticleAnalytics
            val analyticsTracker = ctx.get(null, KClassLookup.getOrCreateKotlinClass(AnalyticsTracker::class.java), null) as AnalyticsTracker
            val adViewHolder = ctx.get(null, KClassLookup.getOrCreateKotlinClass(AdViewHolder::class.java), null) as AdViewHolder
            val conversationEvents = ctx.get(null, KClassLookup.getOrCreateKotlinClass(ConversationEvents::class.java), null) as ConversationEvents
            val requestHandler = ctx.get(null, KClassLookup.getOrCreateKotlinClass(ArticleRequestHandler::class.java), null) as ArticleRequestHandler
            val articleEvents = ctx.get(null, KClassLookup.getOrCreateKotlinClass(ArticleEvents::class.java), null) as ArticleEvents
            val articleFlags = ctx.get(null, KClassLookup.getOrCreateKotlinClass(ArticleFlags::class.java), null) as ArticleFlags
            val articleState = ctx.get(null, KClassLookup.getOrCreateKotlinClass(ArticleState::class.java), null) as ArticleState
            val articleRoot = ctx.get(null, KClassLookup.getOrCreateKotlinClass(ArticleRoot::class.java), null) as ArticleRoot
            // Arguments follow the resolution order above, with articleAnalytics left out.
            return ArticleViewModel(
                articleLoader, configProvider, articleSource, compositionKey,
                articleLinks, analyticsTracker, adViewHolder,
                conversationEvents, requestHandler,
                articleEvents, articleFlags, articleState, articleRoot,
            )
        }
    }

    /**
     * The keyed lookup yields a PagingRepository, the same type RepositoryFactory keys on;
     * PagingConfig is resolved by class in both factories.
     */
    class ThreadViewModelFactory : FactoryCallbacks {
        override fun invoke(ctx: Scope, params: DefinitionArgs): ThreadViewModel {
            val repo = ctx.get(null, FactoryKeys.keyOf(ctx, "\$this\$viewModel", params, "it", PagingRepository::class.java), null) as PagingRepository
            val emptyState = ctx.get(null, KClassLookup.getOrCreateKotlinClass(EmptyState::class.java), null) as EmptyState
            val compositionKey = ctx.get(null, KClassLookup.getOrCreateKotlinClass(CompositionKey::class.java), null) as CompositionKey
            val configProvider = ctx.get(null, KClassLookup.getOrCreateKotlinClass(ConfigProvider::class.java), null) as ConfigProvider
            val tabAnalytics = ctx.get(null, KClassLookup.getOrCreateKotlinClass(TabAnalytics::class.java), null) as TabAnalytics
            val pagingConfig = ctx.get(null, KClassLookup.getOrCreateKotlinClass(PagingConfig::class.java), null) as PagingConfig
            val navigationEvents = ctx.get(null, KClassLookup.getOrCreateKotlinClass(NavigationEvents::class.java), null) as NavigationEvents
            val articleFlags = ctx.get(null, KClassLookup.getOrCreateKotlinClass(ArticleFlags::class.java), null) as ArticleFlags
            return ThreadViewModel(repo, emptyState, compositionKey, configProvider, tabAnalytics, pagingConfig, navigationEvents, articleFlags)
        }
    }

    /**
     * Builds a ServiceBundle. Apart from the keyed DataStore, it makes the same five class
     * lookups, CompositionKey through ArticleRequestHandler, that ArticleViewModelFactory makes,
     * and it tags its key with "$this$factory".
     */
    class ReactionVoteHandlerFactory : FactoryCallbacks {
        override fun invoke(ctx: Scope, params: DefinitionArgs): ServiceBundle {
            val dataStore = ctx.get(null, FactoryKeys.keyOf(ctx, "\$this\$factory", params, "it", DataStore::class.java), null) as DataStore
            val compositionKey = ctx.get(null, KClassLookup.getOrCreateKotlinClass(CompositionKey::class.java), null) as CompositionKey
            val analyticsTracker = ctx.get(null, KClassLookup.getOrCreateKotlinClass(AnalyticsTracker::class.java), null) as AnalyticsTracker
            val adViewHolder = ctx.get(null, KClassLookup.getOrCreateKotlinClass(AdViewHolder::class.java), null) as AdViewHolder
            val conversationEvents = ctx.get(null, KClassLookup.getOrCreateKotlinClass(ConversationEvents::class.java), null) as ConversationEvents
            val requestHandler = ctx.get(null, KClassLookup.getOrCreateKotlinClass(ArticleRequestHandler::class.java), null) as ArticleRequestHandler
            return ServiceBundle(dataStore, compositionKey, analyticsTracker, adViewHolder, conversationEvents, requestHandler)
        }
    }

    /**
     * Builds a MatchCardMapper from a keyed DateParser plus four class lookups. The time zone is
     * whatever the scope binds for kotlinx.datetime.TimeZone, and annotations holds the scope's
     * Android Context, which ComposerFactory instead gets through a keyed lookup.
     */
    class TimeZoneAwareFactory : FactoryCallbacks {
        override fun invoke(ctx: Scope, params: DefinitionArgs): MatchCardMapper {
            val dateParser = ctx.get(null, FactoryKeys.keyOf(ctx, "\$this\$factory", params, "it", DateParser::class.java), null) as DateParser
            val stringResourceProvider = ctx.get(null, KClassLookup.getOrCreateKotlinClass(StringResourceProvider::class.java), null) as StringResourceProvider
            val labelProvider = ctx.get(null, KClassLookup.getOrCreateKotlinClass(MatchLabelProvider::class.java), null) as MatchLabelProvider
            val timeZone = ctx.get(null, KClassLookup.getOrCreateKotlinClass(TimeZone::class.java), null) as TimeZone
            val annotations = ctx.get(null, KClassLookup.getOrCreateKotlinClass(Context::class.java), null) as Context
            return MatchCardMapper(dateParser, stringResourceProvider, labelProvider, timeZone, annotations)
        }
    }

    /**
     * Ignores both the scope and the arguments and returns a new EmptyState on every invoke, so it
     * cannot fail on a missing binding.
     */
    class EmptyStateFactory : FactoryCallbacks {
        override fun invoke(ctx: Scope, params: DefinitionArgs): EmptyState {
            return EmptyState()
        }
    }

    /**
     * Builds a PagingCoordinator around a keyed PagingRepository, a RequestMapper and the
     * PagingConfig resolved by class.
     */
    class RepositoryFactory : FactoryCallbacks {
        override fun invoke(ctx: Scope, params: DefinitionArgs): PagingCoordinator {
            val repo = ctx.get(null, FactoryKeys.keyOf(ctx, "\$this\$factory", params, "it", PagingRepository::class.java), null) as PagingRepository
            val requestMapper = ctx.get(null, KClassLookup.getOrCreateKotlinClass(RequestMapper::class.java), null) as RequestMapper
            val pagingConfig = ctx.get(null, KClassLookup.getOrCreateKotlinClass(PagingConfig::class.java), null) as PagingConfig
            return PagingCoordinator(repo, requestMapper, pagingConfig)
        }
    }

    /**
     * Builds an AdUrlBuilder from a single keyed Context, the only lookup it makes.
     */
    class ComposerFactory : FactoryCallbacks {
        override fun invoke(ctx: Scope, params: DefinitionArgs): AdUrlBuilder {
            val context = ctx.get(null, FactoryKeys.keyOf(ctx, "\$this\$factory", params, "it", Context::class.java), null) as Context
            return AdUrlBuilder(context)
        }
    }
}
