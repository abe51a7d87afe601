/*
 * Checks that the full-screen image screen shows a comment image served by a local CommentsServer.
 * Before each test, a server is started and its URL is put in the system property named by
 * FullScreenImageFragment.IMAGES_URL_PROPERTY. After each test, Koin is stopped, the server is
 * stopped and the property is cleared. The test stores a 12x8 PNG under an id, then open runs the
 * startup provider and launches the activity with that id. It waits for a bitmap drawable and
 * checks the bitmap's aspect ratio.
 */
package landaZo.core.presentation

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.nornera.android.awaitUntil
import java.io.ByteArrayOutputStream
import landaZo.common.options.ConversationOptions
import landaZo.core.presentation.flow.zoom.FullScreenImageActivity
import landaZo.core.presentation.flow.zoom.FullScreenImageFragment
import local.comments.CommentsServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.koin.core.context.stopKoin

/**
 * The app started (its Application, whose start runs the SDK's initializer), the SDK's full-screen image
 * screen opened with its arguments shows the comment image the stand-in serves.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FullScreenImageActivityTest {
    /**
     * Set in start before each test and stopped in stop after it, so each test gets a fresh
     * server.
     */
    private lateinit var server: CommentsServer

    @Before fun start() {
        server = CommentsServer.start(0)
        // Set after the server starts because the value comes from server.url(), and before any
        // test opens the screen.
        System.setProperty(FullScreenImageFragment.IMAGES_URL_PROPERTY, server.url())
    }

    @After fun stop() {
        // Clears Koin's global context, which the startup run in open fills, so the next test's
        // startup run can start it again.
        stopKoin()
        server.stop()
        // Removes the URL of the now-stopped server so it cannot reach later tests running in the
        // same JVM.
        System.clearProperty(FullScreenImageFragment.IMAGES_URL_PROPERTY)
    }

    private fun open(imageId: String): FullScreenImageFragment {
        val context = ApplicationProvider.getApplicationContext<Application>()
        // The platform starts the manifest's startup provider with the app (Robolectric leaves it to the test):
        // its initializers, the SDK's among them, run from the manifest's entries.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.nornera.android.androidx-startup")
        val intent = Intent(context, FullScreenImageActivity::class.java)
            .putExtra("args_full_screen_image", FullScreenImageActivity.Arguments("post-1", ConversationOptions.default(), imageId))
        // setup() drives the activity through create, start and resume, and visible() attaches its
        // window so its views lay out.
        val activity = Robolectric.buildActivity(FullScreenImageActivity::class.java, intent).setup().visible().get()
        // single() throws unless the activity holds exactly one fragment.
        return activity.supportFragmentManager.fragments.single() as FullScreenImageFragment
    }

    @Test
    fun showsServedImage() {
        val png = ByteArrayOutputStream().also {
            // 12 by 8 gives the width/height ratio of 1.5 that the test checks; PNG is lossless,
            // so the quality argument of 100 has no effect.
            Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        server.addImage("photo-1", png)

        val fragment = open("photo-1")

        // Polls until the image view's drawable is a BitmapDrawable; while it is null or of
        // another type, the wait continues.
        awaitUntil(fragment.requireView(), "served image shown") { fragment.imageView?.drawable is BitmapDrawable }
        val bitmap = (fragment.imageView!!.drawable as BitmapDrawable).bitmap
        // The ratio is compared instead of the size because the shown bitmap is scaled: 12 / 8 =
        // 1.5, within 0.01.
        assertEquals("the served 12x8 image, fitted to the screen", 1.5, bitmap.width.toDouble() / bitmap.height, 0.01)
    }
}
