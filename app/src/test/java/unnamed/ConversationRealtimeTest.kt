package unnamed

import com.nornera.android.CommentsServerRule
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.awaitText
import com.nornera.android.startMainActivity
import landaZo.common.options.ConversationOptions
import landaZo.core.presentation.navigation.NavigationActivity
import landaZo.core.presentation.navigation.args.Arguments
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The conversation's realtime reads: another reader typing shows on the live indicator above the list. */
@RunWith(RobolectricTestRunner::class)
class ConversationRealtimeTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val graphql = LocalGraphQLServerRule()

        @get:ClassRule
        @JvmStatic
        val comments = CommentsServerRule()
    }

    @After fun tearDown() = stopKoin()

    @Test
    fun anotherReaderTypingShowsOnTheLiveIndicator() {
        comments.server.addComment("post-rt", null, "Kick-off at eight", "Ann")
        val app = startMainActivity()
        val intent = NavigationActivity.IntentFactory.createIntent(app, Arguments("post-rt", ConversationOptions.Builder().build()))
        val root = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().visible().get().window.decorView.rootView
        awaitText(root, "Kick-off at eight")

        comments.server.typing("post-rt", "u-other") // as the gateway notes another reader's typing event
        awaitText(root, "1 typing now") // the next realtime read
    }
}
