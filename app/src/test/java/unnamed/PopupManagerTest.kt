package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class PopupManagerTest {
    /** Without consent the popups that need it are skipped; each shown one waits for its dismissal, then null ends the start. */
    @Test
    fun withoutConsentOnlyTheForceUpdateShowsThenNull() = runBlocking {
        val coordinator = PopupCoordinator()
        coordinator.queue(PopupManager.Popup.ForceUpdate)
        coordinator.queue(PopupManager.Popup.Onboarding)
        val shown = async { PopupManager(coordinator).popups { false }.toList() }
        yield()
        coordinator.onUpdateAccepted()
        assertEquals(listOf(PopupManager.Popup.ForceUpdate, null), shown.await())
    }
}
