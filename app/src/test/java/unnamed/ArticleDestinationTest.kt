/*
 * Checks the article destination through the UI and through its view model. Tapping a served My
 * Feed card must show that article's body and land on the article pager. A view model built by
 * hand and asked for an article id the server lacks must end in Failed. That test runs the main
 * looper itself in short steps, bounded by a time limit.
 */
package unnamed

import com.apollographql.apollo3.api.Optional
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.MainActivity
import com.nornera.android.awaitText
import com.nornera.android.click
import com.nornera.android.clickableNodes
import com.nornera.android.navHost
import com.nornera.android.startMainActivity
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ArticleDestinationTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule()
    }

    @After
    fun tearDown() = stopKoin()

    /** Tapping a served My Feed card opens the article destination with the served article. */
    @Test
    fun tappingACardOpensItsArticle() {
        val activity = startMainActivity()
        val root = activity.window.decorView.rootView
        awaitText(root, "Trainer verlängert um zwei Jahre")
        click(clickableNodes(root, "Trainer verlängert um zwei Jahre").first())
        awaitText(root, "Der Trainer bleibt bis zum Sommer 2029.", absent = "Spitzenspiel endet nach spätem Ausgleich unentschieden")
        assertEquals(ArticleDetailsPagerDestination.id, currentDestination(activity))
    }

    /** An article the server doesn't serve ends in the failed state (the page shows its error state). */
    @Test
    fun anArticleNotServedFails() {
        val payload = ArticleDetailPayload(ContentId("a-999"), CardKind.ARTICLE, "de")
        // The lambda passed last always yields Optional.Absent.
        val repository = EditionRepositoryHolder(FcApiEditorialRepository(Environment(), "de") { Optional.Absent }, EditionProvider())
        val viewModel = EditionViewModel2(CoroutineDispatchers(), repository, MatchRepositoryHolder(), Navigator(), Analytics(RuntimeEnvironment.getApplication()))
        viewModel.refresh(Unit, payload)
        // The ten-second deadline bounds the loop: if the state never leaves Loading, the loop
        // stops and the assertion fails on Loading instead of hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.tabState.value == PageLoadState.Loading && System.currentTimeMillis() < deadline) {
            // Each pass runs the main looper's queued work for 50 ms of simulated time, so posted
            // results can reach tabState.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        }
        assertEquals(PageLoadState.Failed, viewModel.tabState.value)
    }

    private fun currentDestination(activity: MainActivity) = navHost(activity).navController.currentDestination?.id
}
