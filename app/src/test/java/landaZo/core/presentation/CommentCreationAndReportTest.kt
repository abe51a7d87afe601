/*
 * Robolectric UI tests that start the host app and open the SDK's NavigationActivity from an
 * intent built out of Arguments. They drive the comment-creation, report and login screens through
 * their view bindings, then check what reached the local CommentsServer. Both servers are class
 * rules shared by every test, so each test uses its own post id, and any server flag or cached SDK
 * config a test changes is restored in a finally block. Loading, posting and uploading finish
 * asynchronously, so helpers find a shown fragment by walking the fragment tree, and the tests
 * poll with awaitUntil instead of asserting at once.
 */
package landaZo.core.presentation

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.provider.MediaStore
import androidx.core.content.IntentCompat
import androidx.fragment.app.Fragment
import java.io.File
import java.io.FileOutputStream
import androidx.fragment.app.FragmentActivity
import com.nornera.android.LocalGraphQLServerRule
import com.nornera.android.CommentsServerRule
import com.nornera.android.awaitText
import com.nornera.android.awaitUntil
import com.nornera.android.startMainActivity
import com.nornera.android.pickReason
import com.nornera.android.visibleTexts
import landaZo.common.options.ConversationOptions
import landaZo.core.data.remote.model.ReplyCommentInfo
import landaZo.core.data.remote.model.ReportReasonsInfo
import landaZo.core.domain.appenum.UserActionEventType
import landaZo.core.presentation.navigation.NavigationActivity
import landaZo.core.presentation.navigation.args.Arguments
import unnamed.CoreComponentHolder
import unnamed.LandaZoSdk2
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import unnamed.Appearance
import unnamed.CommentCreationFragment
import unnamed.CommentCreationFragment2
import unnamed.MentionSpan
import unnamed.ReportReasonsSubmitFragment

/**
 * The app started, the SDK opened with a user action (NavigationActivity's intent, as the SDK builds it):
 * writing a comment posts it to the stand-in; reporting a comment shows the served reasons and sends the chosen one;
 * where the spot has report reasons off, the comment menu's Report asks to confirm, tracks the click and sends the report.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommentCreationAndReportTest {
    /**
     * Class rules wrap the whole class, so one GraphQL server and one comments server serve every
     * test. Comments, reports and flags added by one test stay visible to the tests that follow.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val graphql = LocalGraphQLServerRule()

        @get:ClassRule
        @JvmStatic
        val comments = CommentsServerRule()
        /**
         * A getter, so the server is read from the rule at each use rather than once when the
         * companion is initialised.
         */
        private val server get() = comments.server

        /** Labels for a section no other test names: the spot's config, loaded once per process, carries them. */
        @BeforeClass @JvmStatic fun labels() {
            // 0xFF2E7D32, the colour given here, is the fill that
            // aPickedLabelShowsFilledAndASecondTapUnpicksIt reads back from the picked label's
            // pixels.
            server.addCommentLabel("tactics", "insight", "Insight", "#2E7D32")
            server.addCommentLabel("tactics", "pressing", "Pressing", "#1565C0") // the section allows one label
        }
    }

    /** The spot's config, which the SDK loads once per process, asks 20 characters for a reason's text. */
    @Before fun configure() {
        // "still too short" has 15 characters and "twenty characters now" has 21, so
        // reasonAskingForMoreTextNeedsTheConfiguredLength tests one text on each side of this
        // length.
        server.reportReasonsMinimumTextLength = 20
    }

    /**
     * Each test starts the app again, and Koin's startKoin throws if a context is still running,
     * so the global Koin context is stopped after every test.
     */
    @After fun tearDown() = stopKoin()

    /** Each test's app has new folders, while the file provider keeps the roots it read first (a static cache): forget them. */
    @Before fun freshFileProviderRoots() =
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    /**
     * The host app is started first so the SDK's intent is built from its activity. setup() takes
     * NavigationActivity through create, start and resume, and visible() attaches its window, so
     * views get laid out and isShown can be true.
     */
    private fun openSdk(args: Arguments): FragmentActivity {
        val app = startMainActivity()
        val intent = NavigationActivity.IntentFactory.createIntent(app, args)
        return Robolectric.buildActivity(NavigationActivity::class.java, intent).setup().visible().get()
    }

    /**
     * A depth-first list of a fragment and every fragment nested in its child managers, with the
     * parent ahead of its children.
     */
    private fun allFragments(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap(::allFragments)

    /**
     * Polls until a fragment of type F exists anywhere in the tree and has a created view.
     * Fragments whose view is not there yet, or is already gone, are skipped.
     */
    private inline fun <reified F : Fragment> FragmentActivity.screen(): F {
        val find = { supportFragmentManager.fragments.flatMap(::allFragments).filterIsInstance<F>().firstOrNull { it.view != null } }
        awaitUntil(window.decorView.rootView, "${F::class.simpleName} shown") { find() != null }
        // The fragment is looked up again after the wait. The condition above has just found one,
        // so the !! holds.
        return find()!!
    }

    @Test
    fun writtenCommentIsPosted() {
        // UserActionEventType.ADD_COMMENT opens the SDK straight on the comment-creation screen
        // instead of the conversation.
        val sdk = openSdk(Arguments("post-1", ConversationOptions.default(), UserActionEventType.ADD_COMMENT))
        val creation = sdk.screen<CommentCreationFragment>()
        val root = sdk.window.decorView.rootView

        creation.binding.nicknameInput.etNickname.setText("Ann")
        creation.binding.commentInput.commentText.setText("What a finish")
        // Post is clicked only after it is seen enabled, so the click comes after the screen has
        // handled both typed fields.
        awaitUntil(root, "post enabled") { creation.binding.landazoCoreBtnPost.isEnabled }
        creation.binding.landazoCoreBtnPost.performClick()

        // The list must equal one text exactly, so a comment posted twice would also fail the
        // test.
        awaitUntil(root, "comment posted") { server.commentTexts("post-1") == listOf("What a finish") }
    }

    @Test
    fun creationListsTheSectionsLabelsAndPostsThePickedOne() {
        val app = startMainActivity()
        LandaZoSdk2.getInstance().init(app, "sp_local", null) // as the app opens comments: labels come from its config
        awaitUntil(app.window.decorView.rootView, "config loaded") { CoreComponentHolder.getComponent().config?.shared?.commentLabelsConfig?.containsKey("tactics") == true }
        val options = ConversationOptions.Builder().configureArticleSection("tactics").build()
        val sdk = Robolectric.buildActivity(NavigationActivity::class.java,
            NavigationActivity.IntentFactory.createIntent(app, Arguments("post-1l", options, UserActionEventType.ADD_COMMENT))).setup().visible().get()
        val creation = sdk.screen<CommentCreationFragment>()
        val root = sdk.window.decorView.rootView
        // "Insight" on screen shows that the section's labels were rendered from the config.
        awaitText(root, "Insight")

        creation.binding.nicknameInput.etNickname.setText("Ann")
        creation.binding.commentInput.commentText.setText("Pressed high all game")
        fun labels(v: android.view.View): List<landaZo.core.view.CommentLabel> = if (v is landaZo.core.view.CommentLabel) listOf(v)
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { labels(g.getChildAt(it)) } }.orEmpty()
        // The labels are tapped in the order they were added, "insight" then "pressing". With one
        // label allowed, only "pressing" stays picked.
        labels(creation.binding.landazoCoreCommentLabels).forEach { it.performClick() } // the second tap replaces the first
        awaitUntil(root, "post enabled") { creation.binding.landazoCoreBtnPost.isEnabled }
        creation.binding.landazoCoreBtnPost.performClick()

        // The server keeps a comment's label ids as a JSON array string, so one picked label reads
        // back as ["pressing"].
        awaitUntil(root, "posted with its label") { server.commentLabelIds("post-1l") == listOf("[\"pressing\"]") }
    }

    @Test
    fun replyNamesItsCommentAndIsPosted() {
        val id = server.addComment("post-5", null, "Great goal", "Ben")
        // The reply info names the seeded comment's id, post and author "Ben". That author's name
        // is what the header checked below shows.
        val reply = ReplyCommentInfo(id, "post-5", "Ben", "Great goal", id, 0)
        val sdk = openSdk(Arguments("post-5", ConversationOptions.default(), UserActionEventType.REPLY_COMMENT, replyCommentInfo = reply))
        val creation = sdk.screen<CommentCreationFragment>()
        val root = sdk.window.decorView.rootView
        awaitText(root, "Replying to Ben")

        creation.binding.nicknameInput.etNickname.setText("Ann")
        creation.binding.commentInput.commentText.setText("Agreed")
        awaitUntil(root, "post enabled") { creation.binding.landazoCoreBtnPost.isEnabled }
        creation.binding.landazoCoreBtnPost.performClick()

        // The reply is stored on the same post, after the comment it answers.
        awaitUntil(root, "reply posted") { server.commentTexts("post-5") == listOf("Great goal", "Agreed") }
    }

    @Test
    fun mentionFromTheConversationIsInserted() {
        // The suggestion list offers users from this conversation, so Ben's seeded comment is what
        // makes "Ben" suggestable.
        server.addComment("post-6", null, "Nice", "Ben")
        val sdk = openSdk(Arguments("post-6", ConversationOptions.default(), UserActionEventType.ADD_COMMENT))
        val creation = sdk.screen<CommentCreationFragment>()
        val root = sdk.window.decorView.rootView

        // "Thanks @Be" is 10 characters long, so selection 10 is the end of the text, right after
        // the partial mention.
        creation.binding.commentInput.commentText.setText("Thanks @Be")
        creation.binding.commentInput.commentText.setSelection(10) // the cursor after the typed text
        val list = creation.binding.mentionsRecyclerView
        // Waits for the suggestion row to exist and to show "Ben" before it is clicked.
        awaitUntil(root, "Ben suggested") { list.childCount > 0 && visibleTexts(list.getChildAt(0)).contains("Ben") }
        list.getChildAt(0).performClick()

        // Picking the suggestion replaces the partial "@Be" with the full "@Ben" and adds a
        // trailing space.
        awaitUntil(root, "mention inserted") { creation.binding.commentInput.commentText.text.toString() == "Thanks @Ben " }
        // The mention is one span over "@Ben", naming the suggested user.
        val text = creation.binding.commentInput.commentText.text!!
        val span = text.getSpans(0, text.length, MentionSpan::class.java).single()
        assertEquals("@Ben", text.substring(text.getSpanStart(span), text.getSpanEnd(span)))
        assertEquals("Ben", span.sendableItem.displayText)
    }

    /** The camera button (shown: the manifest declares the camera) offers taking a photo or choosing one from the library. */
    private fun FragmentActivity.pickPhotoSource(creation: CommentCreationFragment, item: Int) {
        // Fails here if the camera button is not on screen, before any click is tried.
        assertTrue(creation.binding.btnCamera.isShown)
        creation.binding.btnCamera.performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        awaitText(dialog.window!!.decorView, "Take a photo")
        awaitText(dialog.window!!.decorView, "Choose from library")
        // Item 0 is "Take a photo" and item 1 is "Choose from library", in the order the dialog
        // lists them.
        dialog.listView.performItemClick(null, item, item.toLong())
    }

    private fun previewShown(creation: CommentCreationFragment): Bitmap {
        val preview = creation.binding.landazoCoreIvContentImage
        assertTrue(preview.root.isShown)
        // The cast fails if the preview holds anything other than a decoded bitmap, for example a
        // placeholder drawable.
        return (preview.imageView.drawable as android.graphics.drawable.BitmapDrawable).bitmap
    }

    @Test
    fun cameraPhotoReachesThePreviewThroughTheSdkFileProvider() {
        val sdk = openSdk(Arguments("post-8", ConversationOptions.default(), UserActionEventType.ADD_COMMENT))
        val creation = sdk.screen<CommentCreationFragment>()

        sdk.pickPhotoSource(creation, 0) // Take a photo: the screen asks for the camera, the reader allows it
        // Robolectric records the permission request without showing a dialog. The test grants the
        // permission and delivers the result itself, as if the reader had allowed it.
        val asked = shadowOf(sdk).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        shadowOf(sdk.application).grantPermissions(Manifest.permission.CAMERA)
        sdk.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // Granting the permission leads the screen to start the capture activity. Its intent
        // carries the output address in EXTRA_OUTPUT.
        val capture = shadowOf(sdk).nextStartedActivityForResult.intent
        val photo = IntentCompat.getParcelableExtra(capture, MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        // The address is issued by the SDK's file provider under this authority.
        assertEquals("com.nornera.android.im.spot.provider", photo.authority)
        // The camera app writes its photo to the file the SDK's file provider names by that address.
        val name = sdk.contentResolver.query(photo, null, null, null, null)!!.use { it.moveToFirst(); it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) }
        FileOutputStream(File(sdk.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: sdk.cacheDir, name)).use {
            // An 8x6 JPEG, so the preview width checked below can be told apart from any default
            // size.
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // Delivering RESULT_OK stands in for the camera app finishing, and the screen then reads
        // the file behind the address.
        shadowOf(sdk).receiveResult(capture, Activity.RESULT_OK, null)

        // Width 8 proves the preview shows the file written above.
        assertEquals(8, previewShown(creation).width)
    }

    /**
     * From the conversation's write-a-comment bar: a photo from the library shows in the preview and is uploaded to the
     * image host (the stand-in) while Post waits; the comment reaches the stand-in with its text and the image, and the conversation's new row shows it.
     */
    @Test
    fun libraryPhotoIsPostedWithTheCommentAndItsRowShowsIt() {
        System.setProperty(landaZo.core.presentation.flow.zoom.FullScreenImageFragment.IMAGES_URL_PROPERTY, server.url())
        try {
            // No user action is given, so the SDK opens on the conversation and the creation
            // screen is reached through its write-a-comment bar.
            val sdk = openSdk(Arguments("post-11", ConversationOptions.default()))
            val root = sdk.window.decorView.rootView
            awaitUntil(root, "write-a-comment bar") { root.findViewById<android.view.View>(landaZo.core.R.id.landazo_core_text_write_comment)?.isShown == true }
            root.findViewById<android.view.View>(landaZo.core.R.id.landazo_core_text_write_comment)!!.performClick()
            val creation = sdk.screen<CommentCreationFragment>()
            creation.binding.nicknameInput.etNickname.setText("Ann")
            creation.binding.commentInput.commentText.setText("Look at this save")

            sdk.pickPhotoSource(creation, 1) // Choose from library
            val pick = shadowOf(sdk).nextStartedActivityForResult.intent
            // The library request is a chooser whose wrapped EXTRA_INTENT is the ACTION_PICK
            // intent.
            assertEquals(android.content.Intent.ACTION_PICK, IntentCompat.getParcelableExtra(pick, android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!.action)
            // The library hands back a photo at an address the SDK's file provider gives.
            val file = File(sdk.cacheDir, "save.jpg")
            FileOutputStream(file).use { Bitmap.createBitmap(5, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            // The file must lie under a root that the SDK's provider serves, otherwise
            // getUriForFile throws.
            val photo = androidx.core.content.FileProvider.getUriForFile(sdk, "com.nornera.android.im.spot.provider", file)
            shadowOf(sdk).receiveResult(pick, Activity.RESULT_OK, android.content.Intent().setData(photo))
            val picked = previewShown(creation)
            // Right after the pick, Post is off while the upload runs; the next line waits for it
            // to come back on.
            org.junit.Assert.assertFalse("Post waits for the upload", creation.binding.landazoCoreBtnPost.isEnabled)
            awaitUntil(root, "post enabled") { creation.binding.landazoCoreBtnPost.isEnabled }
            creation.binding.landazoCoreBtnPost.performClick()

            // The comment reaches the server with exactly one image.
            awaitUntil(root, "posted with its image") { server.commentImages("post-11").size == 1 }
            assertEquals(listOf("Look at this save"), server.commentTexts("post-11"))
            // The stored bytes are decoded to compare their size with what the preview showed.
            val stored = android.graphics.BitmapFactory.decodeByteArray(server.commentImages("post-11")[0], 0, server.commentImages("post-11")[0].size)
            assertEquals(picked.width to picked.height, stored.width to stored.height)
            awaitUntil(root, "the row's image") {
                root.findViewById<android.view.View>(landaZo.core.R.id.landazo_core_list)?.findViewById<android.widget.ImageView>(landaZo.core.R.id.imageView)?.drawable is android.graphics.drawable.BitmapDrawable
            }
            // The row shows the posted photo at its own size (its image part's originalWidth/originalHeight, the picked bitmap's:
            // Robolectric's MediaStore getBitmap hands back 100x100 whatever the file), not scaled into the placeholder's box.
            val shown = (root.findViewById<android.view.View>(landaZo.core.R.id.landazo_core_list)!!.findViewById<android.widget.ImageView>(landaZo.core.R.id.imageView)!!.drawable as android.graphics.drawable.BitmapDrawable).bitmap
            // Equal to the picked bitmap's size rather than the placeholder's.
            assertEquals(picked.width to picked.height, shown.width to shown.height)
        } finally {
            System.clearProperty(landaZo.core.presentation.flow.zoom.FullScreenImageFragment.IMAGES_URL_PROPERTY)
        }
    }

    @Test
    fun floatingCreationPostsOverTheConversation() {
        // The Floating style shows CommentCreationFragment2, whose binding has its own text field
        // and post button and no nickname input.
        val options = ConversationOptions.Builder().setCommentCreationStyle(Appearance.Floating).build()
        val sdk = openSdk(Arguments("post-4", options, UserActionEventType.ADD_COMMENT))
        val floating = sdk.screen<CommentCreationFragment2>()
        val root = sdk.window.decorView.rootView

        floating.binding.landazoCoreEtCommentText.setText("Quick one")
        awaitUntil(root, "post enabled") { floating.binding.landazoCoreIvBtnPost.isEnabled }
        floating.binding.landazoCoreIvBtnPost.performClick()

        awaitUntil(root, "comment posted") { server.commentTexts("post-4") == listOf("Quick one") }
    }

    @Test
    fun reportSendsChosenReason() {
        val id = server.addComment("post-2", null, "Buy cheap tickets here", "Ben")
        val sdk = openSdk(
            Arguments("post-2", ConversationOptions.default(), UserActionEventType.REPORT_REASONS, reportReasonsInfo = ReportReasonsInfo(id, ""))
        )
        // REPORT_REASONS with the comment's id opens the reasons screen directly for that comment.
        val report = sdk.screen<ReportReasonsSubmitFragment>()
        val root = sdk.window.decorView.rootView
        report.pickReason(root, "Spam")
        awaitUntil(root, "submit enabled") { report.binding.buttons.btnSubmit.isEnabled }
        report.binding.buttons.btnSubmit.performClick()

        // reportDetails maps a comment id to what was sent for it. The first entry is the reason
        // id, "spam" for the "Spam" choice.
        awaitUntil(root, "report sent") { server.reportDetails[id]?.get(0) == "spam" }
        awaitText(root, root.context.getString(landaZo.core.R.string.landazo_core_report_reasons_popup_screen_thank_you_title))
        // The comment is also in the server's list of reported comments.
        assertTrue(id in server.reports)
    }

    @Test
    fun reasonAskingForMoreTextNeedsTheConfiguredLength() {
        val id = server.addComment("post-3", null, "Odd comment", "Cy")
        val sdk = openSdk(
            Arguments("post-3", ConversationOptions.default(), UserActionEventType.REPORT_REASONS, reportReasonsInfo = ReportReasonsInfo(id, ""))
        )
        val report = sdk.screen<ReportReasonsSubmitFragment>()
        val root = sdk.window.decorView.rootView
        report.pickReason(root, "Other")
        report.binding.editTextLayout.etInput.setText("still too short")
        // The extra text input shows only for a reason that asks for more text, such as "Other".
        awaitUntil(root, "input shown") { report.binding.editTextLayout.root.visibility == android.view.View.VISIBLE }
        // Runs 300 ms of queued main-looper work, so a delayed enable would already have happened
        // before the button is checked.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertEquals(false, report.binding.buttons.btnSubmit.isEnabled)

        report.binding.editTextLayout.etInput.setText("twenty characters now")
        // At 21 characters the text meets the configured 20, so Submit turns on.
        awaitUntil(root, "submit enabled") { report.binding.buttons.btnSubmit.isEnabled }
    }

    @Test
    fun menuReportWithoutReportReasonsAsksToConfirmAndSendsTheReport() {
        server.addComment("post-9", null, "Fair point", "Ann")
        val id = server.addComment("post-9", null, "Cheap tickets, click here", "Ben")
        // Set before the config is fetched, and restored in finally along with the SDK's cached
        // config.
        server.reportReasonsSupport = false
        val sdk = openSdk(Arguments("post-9", ConversationOptions.default()))
        val spot = landaZo.core.android.preferences.SharedPreferencesManager.getInstance(sdk)
        try {
            val root = sdk.window.decorView.rootView
            awaitText(root, "Cheap tickets, click here")
            spot.setSpotId("") // the SDK's config stays across tests: a spot switch fetches this one's
            unnamed.LandaZoSdk2.getInstance().init(sdk, "sp_local", null) // as the app opens comments (ThreadHandler)
            awaitUntil(root, "config without report reasons") { unnamed.CoreComponentHolder.getComponent().config?.mobileSdk?.reportReasonsSupport == false }
            // findViewById returns the first matching button in the tree. The steps that follow
            // rely on it belonging to the comment with id.
            root.findViewById<android.view.View>(landaZo.core.R.id.landazo_core_more_comments)!!.performClick()
            // Runs the queued click work so the popup menu exists before it is read.
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            (org.robolectric.Shadows.shadowOf(sdk.application).latestPopupWindow.contentView as android.widget.ListView)
                .performItemClick(null, 0, 0) // another reader's comment: Report, Mute
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
            awaitText(dialog.window!!.decorView, "Report this comment?")
            dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
            // The report reaches the server only after the dialog is confirmed.
            awaitUntil(root, "report sent") { id in server.reports }
            // The click is tracked first (the SDK's analytics event for the comment).
            assertTrue(server.events.any { it["type"].asString == "comment-report-clicked" })
            // Once reported, the comment drops out of the visible texts of the open conversation.
            awaitUntil(root, "reported comment gone") { "Cheap tickets, click here" !in visibleTexts(root) }
            // Read again, it stays hidden: CommentRepository keeps the reader's reports.
            val again = Robolectric.buildActivity(NavigationActivity::class.java, NavigationActivity.IntentFactory.createIntent(sdk, Arguments("post-9", ConversationOptions.default())))
                .setup().visible().get().window.decorView.rootView
            // "Fair point" on screen confirms that the fresh activity has loaded the conversation
            // before the hidden comment is checked.
            awaitText(again, "Fair point")
            assertTrue("Cheap tickets, click here" !in visibleTexts(again))
        } finally {
            server.reportReasonsSupport = true
            // Dropping the cached config makes the next test fetch config that has report reasons
            // on again.
            unnamed.CoreComponentHolder.getComponent().config = null
            spot.setSpotId("")
        }
    }

    @Test
    fun loginWhereTheSpotHasNoSdkLoginSaysGuestsCantPost() {
        // Turned off before the config is fetched, and restored in finally.
        server.loginUiEnabled = false
        try {
            val sdk = openSdk(Arguments("post-7", ConversationOptions.default(), UserActionEventType.ADD_COMMENT))
            val creation = sdk.screen<CommentCreationFragment>()
            val root = sdk.window.decorView.rootView
            // Opening the creation screen alone does not refetch config; this init does.
            unnamed.LandaZoSdk2.getInstance().init(sdk, "sp_local", null) // as the app opens comments (ThreadHandler)
            awaitUntil(root, "config without the login UI") { unnamed.CoreComponentHolder.getComponent().config?.mobileSdk?.isLoginUIEnabled == false }
            // The nickname area's login button is tapped after the config says the login UI is
            // off.
            creation.binding.nicknameInput.btnLogin.performClick()
            awaitUntil(root, "guests' message") {
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Guests can't post comments. Please log in."
            }
            // No activity was started, so no login screen opened, only the message.
            org.junit.Assert.assertNull(org.robolectric.Shadows.shadowOf(sdk.application).nextStartedActivity)
        } finally {
            server.loginUiEnabled = true
        }
    }

    @Test
    fun guestsPostWhereTheSpotForcesRegistrationSignsInThenPosts() {
        // Makes the spot's config require registration before guests can post.
        server.forceRegister = true
        val options = ConversationOptions.Builder().setCommentCreationStyle(Appearance.Floating).build()
        val sdk = openSdk(Arguments("post-8", options, UserActionEventType.ADD_COMMENT))
        val spot = landaZo.core.android.preferences.SharedPreferencesManager.getInstance(sdk)
        try {
            val floating = sdk.screen<CommentCreationFragment2>()
            val root = sdk.window.decorView.rootView
            spot.setSpotId("") // the SDK's config stays across tests: a spot switch fetches this one's
            unnamed.LandaZoSdk2.getInstance().init(sdk, "sp_local", null) // as the app opens comments (ThreadHandler)
            awaitUntil(root, "config forcing registration") { unnamed.CoreComponentHolder.getComponent().config?.init?.policyForceRegister == true }
            floating.binding.landazoCoreEtCommentText.setText("Let me in")
            awaitUntil(root, "post enabled") { floating.binding.landazoCoreIvBtnPost.isEnabled }
            // With registration forced, Post starts sign-in instead of sending.
            floating.binding.landazoCoreIvBtnPost.performClick()
            val shadow = org.robolectric.Shadows.shadowOf(sdk)
            awaitUntil(root, "sign-in started") { shadow.peekNextStartedActivity() != null }
            val loginIntent = shadow.nextStartedActivity
            assertEquals(landaZo.core.presentation.flow.login.LoginActivity::class.java.name, loginIntent.component?.className)
            // Nothing is stored before the reader signs in.
            assertEquals(emptyList<String>(), server.commentTexts("post-8"))
            // A registered sign-in there (the social-connect page's success callback, as SdkLoginActivityTest gets it)
            // closes the login screen, and the typed comment is posted.
            server.setReaderRegistered(true)
            // Marked registered before the callback, so the sign-in that follows counts as
            // registered.
            val login = Robolectric.buildActivity(landaZo.core.presentation.flow.login.LoginActivity::class.java, loginIntent).setup()
            // Pausing, handing in the success address as a new intent and resuming delivers the
            // callback as a browser redirect would.
            login.pause().newIntent(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("openweb/success"))).resume()
            // Both must hold: the login screen is finishing and the typed comment has arrived.
            awaitUntil(root, "signed in, comment posted") { login.get().isFinishing && server.commentTexts("post-8") == listOf("Let me in") }
        } finally {
            server.setReaderRegistered(false)
            // The flags and the cached config are restored, so later tests see a spot without
            // forced registration.
            server.forceRegister = false
            unnamed.CoreComponentHolder.getComponent().config = null
            spot.setSpotId("")
        }
    }

    /** A picked label shows filled in its colour (as a row's label does); a second tap un-picks it and its look goes back. */
    @Test
    fun aPickedLabelShowsFilledAndASecondTapUnpicksIt() {
        val app = startMainActivity()
        // Init loads the spot config, which is where the "tactics" labels come from.
        LandaZoSdk2.getInstance().init(app, "sp_local", null) // as the app opens comments: labels come from its config
        awaitUntil(app.window.decorView.rootView, "config loaded") { CoreComponentHolder.getComponent().config?.shared?.commentLabelsConfig?.containsKey("tactics") == true }
        val options = ConversationOptions.Builder().configureArticleSection("tactics").build()
        val sdk = Robolectric.buildActivity(NavigationActivity::class.java,
            NavigationActivity.IntentFactory.createIntent(app, Arguments("post-1p", options, UserActionEventType.ADD_COMMENT))).setup().visible().get()
        val creation = sdk.screen<CommentCreationFragment>()
        awaitText(sdk.window.decorView.rootView, "Insight")
        fun labels(v: android.view.View): List<landaZo.core.view.CommentLabel> = if (v is landaZo.core.view.CommentLabel) listOf(v)
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { labels(g.getChildAt(it)) } }.orEmpty()
        // The label is picked by its id, so the check does not depend on the order the labels are
        // laid out.
        val insight = labels(creation.binding.landazoCoreCommentLabels).first { it.labelId == "insight" }
        // Draws the label into a bitmap of its laid-out size, so its look can be compared pixel by
        // pixel.
        fun look() = Bitmap.createBitmap(insight.width, insight.height, Bitmap.Config.ARGB_8888).also { insight.draw(android.graphics.Canvas(it)) }
        val unpicked = look()

        insight.performClick()
        val picked = look()
        // The pixel is taken at the middle of row 1, just inside the top edge. Unpicked, it is
        // fully transparent (0).
        assertEquals(0, unpicked.getPixel(picked.width / 2, 1))
        // The same pixel picked is the opaque 0xFF2E7D32 added for "insight" in labels().
        assertEquals(0xFF2E7D32.toInt(), picked.getPixel(picked.width / 2, 1)) // filled in the label's colour
        insight.performClick()
        // sameAs compares every pixel, so the second tap must restore the unpicked look exactly.
        assertTrue("un-picked looks as before", unpicked.sameAs(look()))
    }
}
