package unnamed

import com.apollographql.apollo3.api.Optional
import com.nornera.mobile.kmm.core.edition.model.Edition
import kotlinx.coroutines.runBlocking
import local.graphql.LocalGraphQLServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The first screen's data path: Environment → repository → GetMyFeed over HTTP → view model. */
@RunWith(RobolectricTestRunner::class)
class MyFeedPageStateTest {
    private val server = LocalGraphQLServer(LocalGraphQLServer.bundledData())

    @Before
    fun startServer() {
        System.setProperty(Environment.GRAPHQL_URL_PROPERTY, server.start("127.0.0.1", 0))
    }

    @After
    fun stopServer() {
        server.stop()
        stopKoin()
        System.clearProperty(Environment.GRAPHQL_URL_PROPERTY)
    }

    private fun viewModel(edition: Edition) =
        MyFeedPageState(FcApiEditorialRepository(Environment(), "de") { Optional.Absent }, edition)

    @Test
    fun allFeedsPageShowsServedCardsAndLoadsMore() = runBlocking {
        val viewModel = viewModel(Edition.International)
        viewModel.loadFeed(FeedRequest.AllFeeds)
        assertEquals(
            listOf("Local derby ends level after late equaliser", "Coach signs two-year extension"),
            (viewModel.uiState.value as FeedUiState.Loaded).sections.map { it.headline },
        )

        viewModel.loadMore(FeedRequest.AllFeeds)
        val deadline = System.currentTimeMillis() + 10_000
        while ((viewModel.uiState.value as FeedUiState.Loaded).sections.size < 3 && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals(
            "Youth side reaches cup semi-final",
            (viewModel.uiState.value as FeedUiState.Loaded).sections.last().headline,
        )
    }

    @Test
    fun editionWithoutServedDataShowsEmpty() = runBlocking {
        val viewModel = viewModel(Edition.Germany)
        viewModel.loadFeed(FeedRequest.AllFeeds)
        assertEquals(FeedUiState.Empty, viewModel.uiState.value)
    }

    @Test
    fun unreachableServerShowsEmpty() = runBlocking {
        val closedPort = java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { it.localPort }
        System.setProperty(Environment.GRAPHQL_URL_PROPERTY, "http://127.0.0.1:$closedPort")
        val viewModel = viewModel(Edition.International)
        viewModel.loadFeed(FeedRequest.AllFeeds)
        assertEquals(FeedUiState.Empty, viewModel.uiState.value)
    }
}
