package unnamed

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import com.nornera.mobile.kmm.core.common.model.match.MatchUuid
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid
import com.nornera.mobile.kmm.core.edition.model.Edition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf

@OptIn(KoinInternalApi::class)
@RunWith(AndroidJUnit4::class)
class TreeModulesTest {
    @After
    fun tearDown() = stopKoin()

    /**
     * The app's start loads every module of appModules (the app's and the team's); each of their definitions is
     * the one Koin resolves, and builds with what the others define (a scope for the definitions that take one).
     */
    @Test
    fun startResolvesEveryLoadedModulesDefinitions() {
        ApplicationProvider.getApplicationContext<MainApplication>()
        val koin = GlobalContext.get()
        val parameters = mapOf(
            CommentingViewModelFactory::class to parametersOf(CoroutineScope(Dispatchers.Unconfined)),
            MatchPageViewModel::class to parametersOf(androidx.core.os.bundleOf("matchUuid" to "m1")),
            BaseViewModel2::class to parametersOf(androidx.core.os.bundleOf("playerUuid" to "p1")),
            CommonCompetitionPageViewModel::class to parametersOf(PageType.Page, androidx.lifecycle.SavedStateHandle(mapOf("competitionUuid" to "c1"))),
            CommonTeamPageViewModel::class to parametersOf(TeamHeaderData(TeamUuid("t1"), "", com.nornera.mobile.kmm.core.common.model.common.ImageUrl(""), null, TopPlayersConfig.pageColors), TeamPageTabType.Summary),
            VideoPlayerViewModel::class to parametersOf(androidx.lifecycle.SavedStateHandle()),
        )
        for (module in appModules) {
            for ((key, factory) in module.mappings) {
                assertSame(key, factory, koin.instanceRegistry.instances[key])
                val definition = factory.beanDefinition
                val built = koin.get<Any>(definition.primaryType, definition.qualifier) { parameters[definition.primaryType] ?: parametersOf() }
                assertTrue(key, definition.primaryType.isInstance(built))
            }
        }
        // EditionModuleDefiner's single is the selected edition's holder MainActivity injects.
        assertEquals(Edition.Germany, koin.get<EditionProvider>().editionState().value.edition)
        assertTrue(koin.get<ContactUsViewModel>().contactRepository is ZendeskFormSender)
        assertTrue(koin.get<FollowingViewModel>().preferences is AnalyticsTracker5)
        // The EventTracker2 definitions (AnalyticsTrackerFactory's and the holders') get the app's tracker.
        assertTrue(koin.get<AnalyticsTracker>().tracker is AnalyticsTracker5)
        assertTrue(koin.get<SettingsHolder>().settings is AnalyticsTracker5)
        // ModuleDefinitions' bindings: the repository by its interface, one shared privacy-choice store.
        assertTrue(koin.get<FeatureRepository>() is FeatureRepositoryImpl)
        assertSame(koin.get<InMemoryPrivacyChoiceStore>(), koin.get<PrivacyChoiceStore>())
    }

    /** No definition key (type and qualifier) stands in two of the modules startKoin loads, so none overrides another. */
    @Test
    fun everyDefinitionStandsInOneModule() {
        val keys = appModules.flatMap { it.mappings.keys }
        assertEquals(emptySet<String>(), keys.groupBy { it }.filterValues { it.size > 1 }.keys)
    }
}
