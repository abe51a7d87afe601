/*
 * Loads the My Feed data through MyFeedPageState. The first test takes the view model from the
 * app's Koin graph. The other two build the repository and view model by hand against a chosen
 * URL. The assertions right after loadFeed rely on the state being set when loadFeed returns.
 * loadMore and onResume are followed by polling loops, because their results arrive only as the
 * main looper runs.
 */
package unnamed

import com.apollographql.apollo3.api.Optional
import com.nornera.mobile.kmm.core.edition.model.Edition
import kotlinx.coroutines.runBlocking
import com.nornera.android.LocalGraphQLServerRule
import local.graphql.LocalGraphQLServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * The first screen's data path as the app joins it: MainApplication's Koin → Environment (pointed
 * at the local GraphQL server by its setting) → editorial repository → GetMyFeed → view model.
 */
@RunWith(RobolectricTestRunner::class)
class MyFeedPageStateTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule()
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun selectedEditionsFeedShowsServedCardsAndLoadsMore() = runBlocking {
        // This test expects English headlines for the International edition. The Germany-edition
        // test below expects a German one.
        GlobalContext.get().get<EditionProvider>().select(Edition.International)
        val viewModel = GlobalContext.get().get<MyFeedPageViewModelFactory>().create(MyFeedPageState::class.java)
        viewModel.loadFeed(FeedRequest.AllFeeds)
        assertEquals(
            listOf("Local derby ends level after late equaliser", "Coach signs two-year extension"),
            (viewModel.uiState.value as FeedUiState.Loaded).sections.map { it.cardFragment.headline },
        )

        viewModel.loadMore(FeedRequest.AllFeeds)
        val deadline = System.currentTimeMillis() + 10_000
        // The loop polls for up to 10 seconds, idling the main looper each round and sleeping so
        // that background work can go on. Running out of time does not fail the test by itself;
        // the assertion below does.
        while ((viewModel.uiState.value as FeedUiState.Loaded).sections.size < 3 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // The third card from loadMore is appended after the first two.
        assertEquals(
            "Youth side reaches cup semi-final",
            (viewModel.uiState.value as FeedUiState.Loaded).sections.last().cardFragment.headline,
        )
    }

    @Test
    fun anEmptyPageAsksAgainWhenShownAgain() = runBlocking {
        // The new directory starts empty, so the server has no GetMyFeed data to answer with.
        val dataDir = java.nio.file.Files.createTempDirectory("graphql-data")
        val emptyServer = LocalGraphQLServer(dataDir)
        // Port 0 lets the OS choose a free port, and start returns the resulting URL.
        val url = emptyServer.start("127.0.0.1", 0)
        try {
            val repository = FcApiEditorialRepository(Environment(Environment.Endpoints(url, url)), "us") { Optional.Absent }
            val viewModel = MyFeedPageState(repository, EditionProvider(Edition.Germany))
            viewModel.loadFeed(FeedRequest.AllFeeds)
            // An empty answer leaves the view model in Empty.
            assertEquals(FeedUiState.Empty, viewModel.uiState.value)

            // The bundled GetMyFeed data is copied in only after the first load. The test expects
            // the server to read its directory again on the next request.
            LocalGraphQLServer.bundledData().resolve("GetMyFeed").toFile()
                .copyRecursively(dataDir.resolve("GetMyFeed").toFile())
            // onResume with an Empty state asks again. The polling below waits for Loaded.
            viewModel.onResume(FeedRequest.AllFeeds)
            val deadline = System.currentTimeMillis() + 10_000
            while (viewModel.uiState.value !is FeedUiState.Loaded && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
            assertEquals(
                "Spitzenspiel endet nach spätem Ausgleich unentschieden",
                (viewModel.uiState.value as FeedUiState.Loaded).sections.first().cardFragment.headline,
            )
        } finally {
            // The finally block stops the server even when an assertion fails.
            emptyServer.stop()
        }
    }

    @Test
    fun unreachableServerShowsEmpty() = runBlocking {
        // The socket is bound to an ephemeral port and closed at once by use, leaving a port that
        // most likely has no listener.
        val closedPort = java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
        val url = "http://127.0.0.1:$closedPort"
        val repository = FcApiEditorialRepository(Environment(Environment.Endpoints(url, url)), "us") { Optional.Absent }
        val viewModel = MyFeedPageState(repository, EditionProvider(Edition.International))
        viewModel.loadFeed(FeedRequest.AllFeeds)
        // The failed request ends in Empty, the same state as the empty server above.
        assertEquals(FeedUiState.Empty, viewModel.uiState.value)
    }
}
