package unnamed

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin

@OptIn(KoinInternalApi::class)
@RunWith(AndroidJUnit4::class)
class TreeModulesTest {
    @After
    fun tearDown() = stopKoin()

    /** The app's start loads the tree's modules; each of their definitions is the one Koin resolves, and builds. */
    @Test
    fun startResolvesTheTreeModulesDefinitions() {
        ApplicationProvider.getApplicationContext<MainApplication>()
        val koin = GlobalContext.get()
        val treeModules = listOf(appModules[0], LazyHolder3.instance, ViewModelHolder.factory, ScreenModule.module)
        for (module in treeModules) {
            for ((key, factory) in module.mappings) {
                assertSame(key, factory, koin.instanceRegistry.instances[key])
                val type = factory.beanDefinition.primaryType
                assertTrue(type.isInstance(koin.get<Any>(type)))
            }
        }
        assertTrue(koin.get<ContactUsViewModel>().contactRepository is ZendeskFormSender)
        assertTrue(koin.get<FollowingViewModel>().preferences is AnalyticsTracker5)
    }

    /** No definition key (type and qualifier) stands in two of the modules startKoin loads, so none overrides another. */
    @Test
    fun everyDefinitionStandsInOneModule() {
        val keys = appModules.flatMap { it.mappings.keys }
        assertEquals(emptySet<String>(), keys.groupBy { it }.filterValues { it.size > 1 }.keys)
    }
}
