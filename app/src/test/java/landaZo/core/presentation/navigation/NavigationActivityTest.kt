package landaZo.core.presentation.navigation

import com.nornera.android.CommentsServerRule
import androidx.fragment.app.Fragment
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.awaitUntil
import com.nornera.android.awaitText
import com.nornera.android.startMainActivity
import landaZo.common.options.ConversationOptions
import android.widget.Button
import com.nornera.android.pickReason
import com.nornera.android.visibleTexts
import landaZo.core.domain.appenum.CommentStatus
import landaZo.core.domain.model.Comment
import landaZo.core.presentation.navigation.args.Arguments
import landaZo.core.presentation.navigation.args.EntryScreen
import landaZo.core.presentation.navigation.args.NavigationArguments
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AdsFragment
import unnamed.CommentClarityFragment
import unnamed.CommentNavDestination
import unnamed.ConversationFragment
import unnamed.ReportReasonsSubmitFragment

/**
 * The SDK's navigation from the app's start. The app started, the SDK's NavigationActivity opened with the intent its IntentFactory builds
 * hosts NavigationFragment, which shows the conversation of the post (counting the comments the stand-in serves);
 * back there closes the activity; back (or the toolbar's arrow) on a reply thread leads back to the conversation.
 * A blocked comment's clarity screen offers a signed-in reader the appeal the gateway allows, the appeal goes with the chosen
 * reason and is thanked in the appeal's words; the comment's clarity screen then tells that it was appealed.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationActivityTest {
    companion object {
        @get:ClassRule @JvmStatic val graphql = LocalGraphQLServerRule()

        @get:ClassRule
        @JvmStatic
        val comments = CommentsServerRule()
        private val server get() = comments.server
    }

    @After fun stop() = stopKoin()

    private fun NavigationActivity.screen(): Fragment? =
        supportFragmentManager.findFragmentByTag(NavigationFragment::class.java.name)?.childFragmentManager?.fragments?.lastOrNull()

    @Test
    fun opensConversationAndBackCloses() {
        server.addComment("post-7", null, "Served comment in the SDK", "Ada")
        val main = startMainActivity()
        val intent = NavigationActivity.IntentFactory.createIntent(main, Arguments("post-7", ConversationOptions.default()))
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().visible().get()
        val root = activity.window.decorView
        awaitUntil(root, "conversation screen shown") { activity.screen() is ConversationFragment }
        // The header counts the one comment the stand-in holds for the post.
        awaitText(root, "Conversation (1)")
        // Back on the flow's first screen closes the SDK's activity.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun backAndTheThreadsArrowLeaveTheThreadOnly() {
        val parent = server.addComment("post-8", null, "Who scored?", "Ada")
        server.addComment("post-8", parent, "The striker", "Ben")
        val main = startMainActivity()
        val intent = NavigationActivity.IntentFactory.createIntent(main, Arguments("post-8", ConversationOptions.default()))
        val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().visible().get()
        val root = activity.window.decorView
        fun openThread() {
            awaitText(root, "View 1 reply")
            (root.findViewById<android.view.View>(unnamed.R.id.landazo_core_view_more_replies)!!.parent as android.view.View).performClick()
            awaitUntil(root, "thread shown") { (activity.screen() as? unnamed.CommentThreadFragment)?.isResumed == true }
        }
        openThread()
        activity.onBackPressedDispatcher.onBackPressed()
        awaitUntil(root, "back on the conversation") { (activity.screen() as? ConversationFragment)?.isResumed == true }
        assertTrue(!activity.isFinishing)
        openThread()
        val arrow = activity.screen()!!.requireView().findViewById<android.view.View>(unnamed.R.id.ivBack)!!
        assertEquals("Back", arrow.contentDescription)
        arrow.performClick()
        awaitUntil(root, "the arrow leads back to the conversation") { (activity.screen() as? ConversationFragment)?.isResumed == true }
        assertTrue(!activity.isFinishing)
    }

    /** The SDK's flow embedded in the app's activity, as the host gets it (NavigationFragment.newInstance). */
    private fun embed(args: NavigationArguments): NavigationFragment {
        val main = startMainActivity()
        val flow = NavigationFragment.newInstance(args)
        main.supportFragmentManager.beginTransaction().add(android.R.id.content, flow).commitNow()
        return flow
    }

    private fun NavigationFragment.screen(): Fragment? = childFragmentManager.fragments.lastOrNull()

    @Test
    fun preConversationOpensConversation() {
        val options = ConversationOptions.default()
        val flow = embed(NavigationArguments.Flow(Arguments("post-7", options), EntryScreen.PRE_CONVERSATION))
        val root = flow.requireActivity().window.decorView
        awaitUntil(root, "pre-conversation shown") { flow.screen() is AdsFragment }
        root.findViewById<Button>(unnamed.R.id.landazo_core_button_show_comments)!!.performClick()
        awaitUntil(root, "conversation opened") { flow.screen() is ConversationFragment }
    }

    @Test
    fun clarityShowsPendingStatusAndCloses() {
        val args = CommentClarityFragment.Arguments("post-7", ConversationOptions.default(), "c1", CommentStatus.PENDING)
        val flow = embed(NavigationArguments.Independent(CommentNavDestination.CommentClarity(args)))
        val activity = flow.requireActivity()
        val root = activity.window.decorView
        awaitText(root, "Comment awaiting review")
        assertTrue(visibleTexts(root).toString(), "Your comment is awaiting approval" in visibleTexts(root))
        root.findViewById<Button>(unnamed.R.id.close_btn)!!.performClick()
        awaitUntil(root, "closed") { activity.isFinishing }
    }

    /**
     * With appeals on and the reader signed in: reads post-9's conversation (which stores its blocked comment), opens
     * that comment's clarity screen and taps its appeal link; [block] gets the comment's id, the clarity arguments, the
     * window's root and the appeal's reasons screen.
     */
    private fun onAppealReasons(block: (String, CommentClarityFragment.Arguments, android.view.View, ReportReasonsSubmitFragment) -> Unit) {
        val id = server.addComment("post-9", null, "A blocked take", "Ada")
        server.appealEnabled = true
        server.appealOptions["misunderstanding"] = false
        server.setReaderRegistered(true)
        try {
            // The conversation read stores the comment whose clarity screen opens.
            val conversation = embed(NavigationArguments.Flow(Arguments("post-9", ConversationOptions.default()), EntryScreen.CONVERSATION))
            awaitText(conversation.requireActivity().window.decorView, "A blocked take")
            val args = CommentClarityFragment.Arguments("post-9", ConversationOptions.default(), id, CommentStatus.BLOCKED)
            val flow = embed(NavigationArguments.Independent(CommentNavDestination.CommentClarity(args)))
            val root = flow.requireActivity().window.decorView
            awaitText(root, "If you think this was a mistake, you can appeal this decision.")
            val link = root.findViewById<android.widget.TextView>(unnamed.R.id.appealDescriptionTv)!!
            (link.text as android.text.Spanned).let { it.getSpans(0, it.length, android.text.style.ClickableSpan::class.java)[0].onClick(link) }
            awaitUntil(root, "appeal reasons shown") { flow.screen() is ReportReasonsSubmitFragment }
            block(id, args, root, flow.screen() as ReportReasonsSubmitFragment)
        } finally {
            server.appealEnabled = false
            server.appealOptions.clear()
            server.setReaderRegistered(false)
        }
    }

    @Test
    fun clarityAppealsABlockedComment() = onAppealReasons { id, args, root, appeal ->
        appeal.pickReason(root, "My comment was misunderstood")
        awaitUntil(root, "submit enabled") { appeal.binding.buttons.btnSubmit.isEnabled }
        appeal.binding.buttons.btnSubmit.performClick()
        awaitUntil(root, "appeal sent") { id in server.appeals }
        assertEquals("misunderstanding", server.appealReasons[id])
        awaitText(root, "Your appeal has been received and will be reviewed.")
        val again = embed(NavigationArguments.Independent(CommentNavDestination.CommentClarity(args)))
        awaitText(again.requireActivity().window.decorView, "You already appealed this decision.")
    }

    @Test
    fun leavingAnAppealAsksInTheAppealsWords() = onAppealReasons { _, _, root, appeal ->
        appeal.binding.editTextLayout.etInput.setText("It was irony")
        appeal.binding.buttons.btnCancel.performClick()
        awaitText(root, "Cancel your appeal?")
    }
}
