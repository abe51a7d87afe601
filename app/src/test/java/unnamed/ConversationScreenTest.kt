package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.CommentsServerRule
import com.nornera.android.awaitText
import com.nornera.android.awaitUntil
import com.nornera.android.startMainActivity
import com.nornera.android.visibleTexts
import landaZo.common.options.ConversationOptions
import landaZo.core.presentation.navigation.NavigationActivity
import landaZo.core.presentation.navigation.args.Arguments
import landaZo.core.view.onlineusersviewingcounter.OnlineViewingUsersCounterView
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The app started, the comments SDK's screen opened with the intent its IntentFactory builds for a post:
 * the conversation lists the comments the stand-in serves, a comment's replies link opens its thread (all its pages),
 * the write-a-comment bar's avatar opens the reader's own profile, and a row's more menu (report, delete), reply and like act on its comment
 * (a second like takes it back, dislike counts, a dislike replaces the reader's like), in the conversation and in the thread;
 * a signed-in reader's Mute hides the author's rows, also at the conversation's next read; a guest's Mute signs in first, then mutes; in independent mode Report goes to the host's callback; an edit's post leads back to the conversation's row;
 * a reply's row draws its reply lines and a labelled comment's row its label; a row's avatar opens its author's profile, a long press on a reply's text copies it;
 * another reader typing shows on the live indicator above the list, and the online-viewers counter the readers
 * polling the conversation (the conversation's realtime reads, through RealtimeDataService).
 */
@RunWith(RobolectricTestRunner::class)
class ConversationScreenTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val graphql = LocalGraphQLServerRule()

        @get:ClassRule
        @JvmStatic
        val comments = CommentsServerRule()
        private val server get() = comments.server
    }

    @After fun tearDown() { server.muted.clear(); stopKoin() } // the reader's mutes (of Ann) stay in the test they were made

    private fun openConversation(postId: String, beforeOpen: (FragmentActivity) -> Unit = {}): FragmentActivity {
        val app = startMainActivity()
        beforeOpen(app)
        val intent = NavigationActivity.IntentFactory.createIntent(app, Arguments(postId, ConversationOptions.Builder().build()))
        return Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().visible().get()
    }

    private fun shown(activity: FragmentActivity): List<Fragment> =
        activity.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }

    @Test
    fun conversationShowsServedComments() {
        server.addComment("post-1", null, "Great match yesterday", "Ann")
        server.addComment("post-1", null, "The referee was fine", "Ben")

        val activity = openConversation("post-1")
        val root = activity.window.decorView.rootView
        awaitText(root, "Great match yesterday")
        awaitText(root, "The referee was fine")
        awaitUntil(root, "conversation shown") { shown(activity).any { it is ConversationFragment } }
    }

    @Test
    fun repliesLinkOpensTheThread() {
        val parent = server.addComment("post-2", null, "Who scored first?", "Ann")
        server.addComment("post-2", parent, "Müller in the 12th minute", "Ben")
        repeat(16) { server.addComment("post-2", parent, "Reply $it", "Cy") } // more than the stand-in's page of 16

        val activity = openConversation("post-2")
        val root = activity.window.decorView.rootView
        awaitText(root, "View 5 of 17 replies") // the link names the next batch of five
        val link = root.findViewById<android.widget.TextView>(R.id.landazo_core_view_more_replies)!!
        (link.parent as android.view.View).performClick() // the link row takes the tap
        awaitUntil(root, "thread shown") { shown(activity).any { it is CommentThreadFragment && it.isResumed } }
        awaitText(root, "Müller in the 12th minute")
        awaitText(root, "Replies (17)") // every page of the thread is read
    }

    @Test
    fun sortSpinnerReordersTheComments() {
        server.addComment("post-3", null, "Early comment", "Ann")
        server.addComment("post-3", null, "Late comment", "Ben")

        val activity = openConversation("post-3")
        val root = activity.window.decorView.rootView
        awaitText(root, "Early comment")
        val order = { visibleTexts(root).filter { it.endsWith(" comment") } }
        org.junit.Assert.assertEquals(listOf("Late comment", "Early comment"), order())

        root.findViewById<android.widget.Spinner>(R.id.spSorting)!!.setSelection(2) // Best, Newest, Oldest
        awaitUntil(root, "oldest first") { order() == listOf("Early comment", "Late comment") }
        org.junit.Assert.assertEquals(listOf("Oldest"), visibleTexts(root.findViewById(R.id.sorting)!!)) // the chosen sort only
    }

    @Test
    fun avatarOpensTheReadersProfile() {
        server.addComment("post-4", null, "Nice goal", "Ann")

        val activity = openConversation("post-4")
        val root = activity.window.decorView.rootView
        awaitText(root, "Nice goal")
        // The write-a-comment bar's avatar: the reader's own profile (the stand-in's current user, "u1").
        root.findViewById<android.view.View>(R.id.landazo_core_layout_add_comment)!!.findViewById<android.view.View>(R.id.avatar)!!.performClick()
        val started = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        org.junit.Assert.assertEquals("u1", started.getStringExtra("extra_user_id"))
        val profile = Robolectric.buildActivity(landaZo.core.presentation.flow.profile.ProfileActivity::class.java, started).setup().visible().get()
        awaitText(profile.window.decorView, "Reader")
    }

    @Test
    fun rowAvatarOpensItsAuthorsProfile() {
        server.addComment("post-15", null, "What a save", "Ann")

        val activity = openConversation("post-15")
        val root = activity.window.decorView.rootView
        awaitText(root, "What a save")
        root.findViewById<android.view.View>(R.id.landazo_core_list)!!.findViewById<android.view.View>(R.id.avatarImage)!!.performClick()
        val started = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        org.junit.Assert.assertEquals(landaZo.core.presentation.flow.profile.ProfileActivity::class.java.name, started.component?.className)
        org.junit.Assert.assertEquals("u" + Math.abs("Ann".hashCode()), started.getStringExtra("extra_user_id")) // the stand-in's author id
    }

    @Test
    fun rowShowsItsCommentsLabelFromTheSpotsConfig() {
        server.addCommentLabel("default", "insight", "Insight", "#2E7D32")
        val id = server.addComment("post-labels", null, "Their press won it", "Ann")
        server.labelComment("post-labels", id, "default", "insight")

        val activity = openConversation("post-labels") { app ->
            LandaZoSdk2.getInstance().init(app, "sp_local", null) // as the app opens comments (ThreadHandler): labels come from its config
            awaitUntil(app.window.decorView.rootView, "config loaded") { CoreComponentHolder.getComponent().config?.shared?.commentLabelsEnabled == true }
        }
        val root = activity.window.decorView.rootView
        awaitText(root, "Their press won it")
        awaitText(root, "Insight")
        org.junit.Assert.assertEquals(android.view.View.VISIBLE, root.findViewById<android.view.View>(R.id.landazo_core_comment_label)!!.visibility)
    }

    @Test
    fun longPressOnAThreadRowsTextCopiesIt() {
        val parent = server.addComment("post-16", null, "Who was man of the match?", "Ann")
        server.addComment("post-16", parent, "The left back, easily", "Ben")

        val activity = openConversation("post-16")
        val root = activity.window.decorView.rootView
        awaitText(root, "View 1 reply")
        (root.findViewById<android.view.View>(R.id.landazo_core_view_more_replies)!!.parent as android.view.View).performClick()
        awaitUntil(root, "thread shown") { shown(activity).any { it is CommentThreadFragment && it.isResumed } }
        awaitText(root, "The left back, easily")
        val thread = shown(activity).first { it is CommentThreadFragment }.requireView()
        thread.findViewById<android.view.View>(R.id.landazo_core_text_content)!!.performLongClick()
        val clipboard = activity.getSystemService(android.content.ClipboardManager::class.java)!!
        org.junit.Assert.assertEquals("The left back, easily", clipboard.primaryClip?.getItemAt(0)?.text?.toString())
    }

    /** Picks entry [index] of the comment menu the row's more button opens. */
    private fun pickFromRowMenu(activity: FragmentActivity, index: Int) {
        activity.window.decorView.rootView.findViewById<android.view.View>(R.id.landazo_core_more_comments)!!.performClick()
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        (org.robolectric.Shadows.shadowOf(activity.application).latestPopupWindow.contentView as android.widget.ListView)
            .performItemClick(null, index, 0)
    }

    @Test
    fun rowMoreMenuOpensReportReasonsForItsComment() {
        val id = server.addComment("post-5", null, "Buy cheap tickets here", "Ben")

        val activity = openConversation("post-5")
        val root = activity.window.decorView.rootView
        awaitText(root, "Buy cheap tickets here")
        LandaZoSdk2.getInstance().init(activity, "sp_local", null) // as the app opens comments (ThreadHandler): reasons need its config
        awaitUntil(root, "config loaded") { CoreComponentHolder.getComponent().config != null }
        pickFromRowMenu(activity, 0) // another reader's comment: Report, Mute
        awaitUntil(root, "report reasons shown") { shown(activity).any { it is ReportReasonsSubmitFragment && it.isResumed } }
        awaitText(root, "Spam")
        val report = shown(activity).filterIsInstance<ReportReasonsSubmitFragment>().first()
        org.junit.Assert.assertEquals(id, (report.getArgs() as ReportReasonsArgs).messageId)
    }

    @Test
    fun rowReplyOpensCommentCreationAsAReply() {
        server.addComment("post-6", null, "Great goal", "Ben")

        val activity = openConversation("post-6")
        val root = activity.window.decorView.rootView
        awaitText(root, "Great goal")
        root.findViewById<android.view.View>(R.id.landazo_core_button_reply)!!.performClick()
        awaitUntil(root, "creation shown") { shown(activity).any { it is CommentCreationFragment && it.isResumed } }
        awaitText(root, "Replying to Ben")
    }

    @Test
    fun rowLikeRanksTheCommentAtTheGateway() {
        server.addComment("post-7", null, "Clean sheet again", "Ann")

        val activity = openConversation("post-7")
        val root = activity.window.decorView.rootView
        awaitText(root, "Clean sheet again")
        root.findViewById<android.view.View>(R.id.landazo_core_cb_like)!!.performClick()
        awaitUntil(root, "one like shown") {
            root.findViewById<android.widget.TextView>(R.id.landazo_core_likes_count)!!.text.toString() == "1"
        }
    }

    @Test
    fun secondLikeTakesTheVoteBackAndDislikeCounts() {
        server.addComment("post-10", null, "Offside, surely", "Ann")

        val root = openConversation("post-10").window.decorView.rootView
        awaitText(root, "Offside, surely")
        fun count(id: Int) = root.findViewById<android.widget.TextView>(id)!!.let { if (it.visibility == android.view.View.VISIBLE) it.text.toString() else "" } // the app hides a 0 count
        root.findViewById<android.view.View>(R.id.landazo_core_cb_like)!!.performClick()
        awaitUntil(root, "one like") { count(R.id.landazo_core_likes_count) == "1" }
        root.findViewById<android.view.View>(R.id.landazo_core_cb_like)!!.performClick()
        awaitUntil(root, "like taken back") { count(R.id.landazo_core_likes_count) == "" }
        root.findViewById<android.view.View>(R.id.landazo_core_cb_dislike)!!.performClick()
        awaitUntil(root, "one dislike") { count(R.id.landazo_core_dislikes_count) == "1" }
    }

    @Test
    fun dislikeReplacesTheReadersLike() {
        server.addComment("post-12", null, "Penalty or not?", "Ann")

        val root = openConversation("post-12").window.decorView.rootView
        awaitText(root, "Penalty or not?")
        val like = root.findViewById<landaZo.core.view.rankview.VoteButton>(R.id.landazo_core_cb_like)!!
        val dislike = root.findViewById<landaZo.core.view.rankview.VoteButton>(R.id.landazo_core_cb_dislike)!!
        fun count(id: Int) = root.findViewById<android.widget.TextView>(id)!!.let { if (it.visibility == android.view.View.VISIBLE) it.text.toString() else "" } // the app hides a 0 count
        like.performClick()
        awaitUntil(root, "liked") { like.isChecked && count(R.id.landazo_core_likes_count) == "1" }
        dislike.performClick()
        awaitUntil(root, "the dislike replaces the like") {
            dislike.isChecked && !like.isChecked && count(R.id.landazo_core_likes_count) == "" && count(R.id.landazo_core_dislikes_count) == "1"
        }
    }

    @Test
    fun threadRowLikeRanksTheReplyAtTheGateway() {
        val parent = server.addComment("post-11", null, "Best goal of the season?", "Ann")
        server.addComment("post-11", parent, "The volley in March", "Ben")

        val activity = openConversation("post-11")
        val root = activity.window.decorView.rootView
        awaitText(root, "View 1 reply")
        (root.findViewById<android.view.View>(R.id.landazo_core_view_more_replies)!!.parent as android.view.View).performClick()
        awaitUntil(root, "thread shown") { shown(activity).any { it is CommentThreadFragment && it.isResumed } }
        awaitText(root, "The volley in March")
        val thread = shown(activity).first { it is CommentThreadFragment }.requireView()
        thread.findViewById<android.view.View>(R.id.landazo_core_cb_like)!!.performClick()
        awaitUntil(root, "the reply's like shown") {
            thread.findViewById<android.widget.TextView>(R.id.landazo_core_likes_count)!!.text.toString() == "1"
        }
    }

    /** The row draws reply lines for a reply (depth 1 and deeper), none for a top-level comment. */
    @Test
    fun aReplysRowShowsItsReplyLines() {
        val parent = server.addComment("post-13", null, "Man of the match?", "Ann")
        server.addComment("post-13", parent, "The keeper", "Ben")

        val activity = openConversation("post-13")
        val root = activity.window.decorView.rootView
        fun linesShown(text: String): Boolean {
            var row = ArrayList<android.view.View>().also { root.findViewsWithText(it, text, android.view.View.FIND_VIEWS_WITH_TEXT) }.first()
            while (row.parent !is androidx.recyclerview.widget.RecyclerView) row = row.parent as android.view.View
            return row.findViewById<android.view.View>(R.id.reply_lines)!!.visibility == android.view.View.VISIBLE
        }
        awaitText(root, "View 1 reply")
        org.junit.Assert.assertFalse(linesShown("Man of the match?"))
        (root.findViewById<android.view.View>(R.id.landazo_core_view_more_replies)!!.parent as android.view.View).performClick()
        awaitText(root, "The keeper")
        awaitUntil(root, "the reply's lines") { linesShown("The keeper") }
    }

    @Test
    fun rowMenuDeletesTheReadersOwnComment() {
        server.addComment("post-8", null, "Someone else's view", "Ann")
        server.addReaderComment("post-8", "My hasty comment")

        val activity = openConversation("post-8")
        val root = activity.window.decorView.rootView
        awaitText(root, "My hasty comment")
        pickFromRowMenu(activity, 0) // the newest row, the reader's own: Delete
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        awaitUntil(root, "own comment gone") { "My hasty comment" !in visibleTexts(root) }
        awaitText(root, "Someone else's view")
    }

    @Test
    fun rowMenuMutesTheAuthorForASignedInReader() {
        server.addComment("post-9", null, "First from Ann", "Ann")
        server.addComment("post-9", null, "A fair point", "Ben")
        server.addComment("post-9", null, "Second from Ann", "Ann")
        server.setReaderRegistered(true)
        try {
            val activity = openConversation("post-9")
            val root = activity.window.decorView.rootView
            awaitText(root, "Second from Ann")
            pickFromRowMenu(activity, 1) // the newest row, Ann's: Report, Mute
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            awaitUntil(root, "Ann's comments gone") { visibleTexts(root).none { it.endsWith("from Ann") } }
            awaitText(root, "A fair point")
            activity.finish() // left and opened again: the conversation's next read keeps the mute
            val again = Robolectric.buildActivity(NavigationActivity::class.java, activity.intent).setup().visible().get().window.decorView.rootView
            awaitText(again, "A fair point")
            org.junit.Assert.assertEquals(emptyList<String>(), visibleTexts(again).filter { it.endsWith("from Ann") })
        } finally {
            server.setReaderRegistered(false)
        }
    }

    @Test
    fun guestsMuteSignsInFirstThenMutes() {
        server.addComment("post-12", null, "Ann again", "Ann")

        val activity = openConversation("post-12")
        val root = activity.window.decorView.rootView
        awaitText(root, "Ann again")
        LandaZoSdk2.getInstance().init(activity, "sp_local", null) // as the app opens comments (ThreadHandler)
        awaitUntil(root, "config loaded") { CoreComponentHolder.getComponent().config != null }
        pickFromRowMenu(activity, 1) // a guest's Mute: the SDK's sign-in instead
        val started = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        org.junit.Assert.assertEquals(landaZo.core.presentation.flow.login.LoginActivity::class.java.name, started.component?.className)
        org.junit.Assert.assertEquals("post-12", started.getStringExtra("post_id"))

        // The reader signs in there (a network's page, which the gateway answers for a registered reader); Mute then
        // asks to confirm, and mutes.
        server.setReaderRegistered(true)
        try {
            val login = Robolectric.buildActivity(landaZo.core.presentation.flow.login.LoginActivity::class.java, started).setup().visible()
            val loginRoot = login.get().window.decorView
            awaitText(loginRoot, "Facebook")
            val buttons = login.get().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.landazo_login_recycler_view)!!
            (0 until buttons.childCount).map { buttons.getChildAt(it) as android.widget.Button }.first { it.text == "Facebook" }.performClick()
            val page = org.robolectric.Shadows.shadowOf(login.get()).nextStartedActivity.data.toString()
            val answer = (java.net.URL(page).openConnection() as java.net.HttpURLConnection).apply { instanceFollowRedirects = false }.getHeaderField("Location")
            login.pause().newIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(answer))).resume()
            awaitUntil(loginRoot, "signed in") { login.get().isFinishing }
            val conversation = shown(activity).filterIsInstance<ConversationFragment>().first().viewModel
            awaitUntil(root, "the reader's state follows the sign-in") { conversation.isUserLoggedIn() }
            pickFromRowMenu(activity, 1)
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            org.junit.Assert.assertNull(org.robolectric.Shadows.shadowOf(activity).nextStartedActivity)
            (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            awaitUntil(root, "Ann's comment gone") { "Ann again" !in visibleTexts(root) }
        } finally {
            server.setReaderRegistered(false)
            CoreComponentHolder.getComponent().config = null // the SDK's config stays across tests: the prompt takes the footer's room
        }
    }

    @Test
    fun guestSeesTheLoginPromptAndItsTapOpensTheSdkLoginAndSendsItsBiEvent() {
        server.addComment("post-15", null, "Sign in to join", "Ann")
        val activity = openConversation("post-15") { app ->
            LandaZoSdk2.getInstance().init(app, "sp_local", null) // as the app opens comments (ThreadHandler)
            awaitUntil(app.window.decorView.rootView, "config loaded") { CoreComponentHolder.getComponent().config != null }
        }
        try {
            val root = activity.window.decorView.rootView
            awaitText(root, "Log in to post")
            root.findViewById<android.view.View>(landaZo.core.R.id.landazo_core_login_prompt_tv)!!.performClick()
            val started = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
            org.junit.Assert.assertEquals(landaZo.core.presentation.flow.login.LoginActivity::class.java.name, started.component?.className)
            // The tap's BI event (OWBIAnalyticEvent.LoginPromptClicked) reaches the gateway as an AnalyticEvent of the post.
            awaitUntil(root, "the prompt's BI event") {
                server.events.any { it["event_name"]?.asString == "loginPromptClicked" && it["general_data"]?.asJsonObject?.get("post_id")?.asString == "post-15" }
            }
        } finally {
            CoreComponentHolder.getComponent().config = null // the SDK's config stays across tests: the prompt takes the footer's room
        }
    }

    @Test
    fun rowMenuEditsTheReadersOwnComment() {
        server.addReaderComment("post-13", "Two nil at half time")

        val activity = openConversation("post-13")
        val root = activity.window.decorView.rootView
        awaitText(root, "Two nil at half time")
        LandaZoSdk2.getInstance().init(activity, "sp_local", null) // as the app opens comments (ThreadHandler)
        awaitUntil(root, "config loaded") { CoreComponentHolder.getComponent().config != null }
        pickFromRowMenu(activity, 0) // the reader's own comment: Edit, Delete
        awaitUntil(root, "creation shown") { shown(activity).any { it is CommentCreationFragment && it.isResumed } }
        val creation = shown(activity).filterIsInstance<CommentCreationFragment>().first().binding
        org.junit.Assert.assertEquals("Two nil at half time", creation.commentInput.commentText.text.toString())
        creation.nicknameInput.etNickname.setText("Reader")
        creation.commentInput.commentText.setText("Three nil at full time")
        awaitUntil(root, "post enabled") { creation.landazoCoreBtnPost.isEnabled }
        creation.landazoCoreBtnPost.performClick()
        // The post leads back to the conversation, whose row shows the new text.
        awaitUntil(root, "back on the conversation") { shown(activity).any { it is ConversationFragment && it.isResumed } }
        org.junit.Assert.assertFalse(activity.isFinishing)
        val list = root.findViewById<android.view.View>(R.id.landazo_core_list)!!
        awaitUntil(root, "the row's new text") { "Three nil at full time" in visibleTexts(list) }
        org.junit.Assert.assertFalse("Two nil at half time" in visibleTexts(list))
    }

    @Test
    fun guestsReportOpensTheSdkLoginWhereTheSpotBlocksGuestReports() {
        server.addComment("post-14", null, "Spam again", "Ann")
        server.blockReportByGuests = true
        val activity = openConversation("post-14")
        val spot = landaZo.core.android.preferences.SharedPreferencesManager.getInstance(activity)
        try {
            val root = activity.window.decorView.rootView
            awaitText(root, "Spam again")
            spot.setSpotId("") // the SDK's config stays across tests: a spot switch fetches this one's
            LandaZoSdk2.getInstance().init(activity, "sp_local", null) // as the app opens comments (ThreadHandler)
            awaitUntil(root, "config loaded") { CoreComponentHolder.getComponent().config?.moderation?.blockReportByRegistered == true }
            pickFromRowMenu(activity, 0) // a guest's Report: the SDK's sign-in first
            val started = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
            org.junit.Assert.assertEquals(landaZo.core.presentation.flow.login.LoginActivity::class.java.name, started.component?.className)
            org.junit.Assert.assertFalse(shown(activity).any { it is ReportReasonsSubmitFragment })
        } finally {
            server.blockReportByGuests = false
            CoreComponentHolder.getComponent().config = null
            spot.setSpotId("")
        }
    }

    @Test
    fun reportInIndependentModeGoesToTheHostsCallback() {
        val id = server.addComment("post-16", null, "Off topic again", "Ann")
        val app = startMainActivity()
        val events = mutableListOf<Pair<ActionCallbackEvent, ViewType>>()
        LandaZoSdk2.getInstance().actionCallback = { event, screen -> events += event to screen } // as a host sets it
        try {
            val options = ConversationOptions.Builder().setViewableMode(landaZo.common.options.OWViewableMode.INDEPENDENT).build()
            val intent = NavigationActivity.IntentFactory.createIntent(app, Arguments("post-16", options))
            val activity = Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().visible().get()
            val root = activity.window.decorView.rootView
            awaitText(root, "Off topic again")
            pickFromRowMenu(activity, 0) // another reader's comment: Report, Mute
            awaitUntil(root, "the host's callback") { events.isNotEmpty() }
            org.junit.Assert.assertEquals(listOf(ActionCallbackEvent.ReportingComment(id, "") to ViewType.CONVERSATION), events)
            org.junit.Assert.assertFalse(shown(activity).any { it is ReportReasonsSubmitFragment })
        } finally {
            LandaZoSdk2.getInstance().actionCallback = null
        }
    }

    @Test
    fun anotherReaderTypingShowsOnTheLiveIndicator() {
        server.addComment("post-rt", null, "Kick-off at eight", "Ann")
        val root = openConversation("post-rt").window.decorView.rootView
        awaitText(root, "Kick-off at eight")

        // the next realtime read: the service's first interval is 10 s of wall time, and the stand-in keeps a typing
        // event for 5 s, so the other reader keeps typing (as the gateway notes their typing events) until it shows
        awaitUntil(root, "1 typing now", timeoutMs = 30_000) { server.typing("post-rt", "u-other"); "1 typing now" in visibleTexts(root) }
    }

    @Test
    fun onlineViewersCounterShowsTheServedViewingCount() {
        val root = openConversation("post-ov").window.decorView.rootView
        fun counted() = root.findViewById<OnlineViewingUsersCounterView>(R.id.landazo_core_online_viewing_users)?.binding?.counterText?.text?.toString()
        awaitUntil(root, "the reader counted") { counted() == "1" } // the reader's own realtime read

        // the next realtime read (10 s) counts another reader, who keeps reading the conversation (their realtime reads)
        awaitUntil(root, "two viewers", timeoutMs = 30_000) { server.viewing("post-ov", "u-other"); counted() == "2" }
    }
}
