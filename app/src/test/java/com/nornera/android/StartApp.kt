package com.nornera.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * Start command (not a *Test, so surefire runs it only when asked, see app/START.md): starts the
 * app's Application and MainActivity under Robolectric, lets the splash and startup pass, saves a
 * screenshot to app/target/start-app.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class StartApp {
    @Test
    fun start() {
        val activity = startMainActivity()
        val root = activity.window.decorView.rootView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/start-app.png").absoluteFile
        out.parentFile.mkdirs()
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $out (${bitmap.width}x${bitmap.height})")
        val host = activity.supportFragmentManager.findFragmentById(com.nornera.mobile.android.R.id.nav_host_fragment)
            as androidx.navigation.fragment.NavHostFragment
        val destination = host.navController.currentDestination
        println("Destination: ${destination?.label} (${host.childFragmentManager.primaryNavigationFragment?.javaClass?.name})")
        println("Texts on screen:")
        visibleTexts(root).forEach { println("  $it") }
    }
}

/** Builds MainActivity to resumed and runs the main looper until startup and the first frame are done. */
fun startMainActivity(): MainActivity {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    repeat(20) {
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
    }
    controller.visible()
    ShadowLooper.idleMainLooper()
    return controller.get()
}

/** Texts of the shown TextViews and of the Compose semantics trees under [view]. */
fun visibleTexts(view: View): List<String> {
    val texts = mutableListOf<String>()
    fun semantics(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += it.text }
        node.children.forEach(::semantics)
    }
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotEmpty()) texts += v.text.toString()
        if (v is ViewRootForTest) semantics(v.semanticsOwner.unmergedRootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(view)
    return texts
}
