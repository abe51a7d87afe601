package com.nornera.android

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import java.io.File
import local.comments.CommentsServer
import local.graphql.LocalGraphQLServer
import local.sportfeeds.SportfeedsServer
import org.junit.ClassRule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import unnamed.Environment
import unnamed.RetrofitFactory
import unnamed.SPORTFEEDS_URL_PROPERTY

/**
 * Start command (not a *Test, so surefire runs it only when asked, see app/START.md): starts the
 * local GraphQL server on 127.0.0.1 with its bundled data and points the app's Environment at it,
 * starts the app's Application and MainActivity under Robolectric, lets the splash and startup
 * pass, saves a screenshot to app/target/start-app.png and prints the texts on screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class StartApp {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = LocalGraphQLServerRule()
    }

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
        val host = navHost(activity)
        val destination = host.navController.currentDestination
        println("Destination: ${destination?.label} (${host.childFragmentManager.primaryNavigationFragment?.javaClass?.name})")
        println("Texts on screen:")
        visibleTexts(root).forEach { println("  $it") }
    }
}

/**
 * Builds MainActivity to resumed and runs the main looper until startup and the first frame are
 * done and the first page's load (network, off the main thread) has come back, at most 10 s.
 */
fun startMainActivity(): MainActivity {
    val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
    repeat(20) {
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
    }
    controller.visible()
    val deadline = System.currentTimeMillis() + 10_000
    do {
        ShadowLooper.idleMainLooper()
        layoutPass(controller.get().window.decorView.rootView)
        Thread.sleep(20)
    } while (visibleTexts(controller.get().window.decorView.rootView).isEmpty() && System.currentTimeMillis() < deadline)
    return controller.get()
}

/**
 * Measures and lays out the whole window as a frame would. Robolectric draws no frames, and
 * Compose measures new content (e.g. a lazy list's items) only in a frame or a layout pass.
 */
fun layoutPass(root: View) {
    fun force(v: View) {
        v.forceLayout()
        if (v is ViewGroup) for (i in 0 until v.childCount) force(v.getChildAt(i))
    }
    force(root)
    root.measure(
        View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY),
    )
    root.layout(root.left, root.top, root.right, root.bottom)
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

/** The Compose semantics nodes under [root] (all of them, unmerged) that [match]. */
fun semanticsNodes(root: View, match: (SemanticsNode) -> Boolean): List<SemanticsNode> {
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
    // A Compose root can hold views with Compose roots of their own (e.g. the nav host's fragments).
    fun walk(v: View): List<SemanticsNode> =
        (if (v is ViewRootForTest) all(v.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { walk(v.getChildAt(it)) } else emptyList())
    return walk(root).filter(match)
}

/** The texts of [node] and of every node under it, in order. */
fun semanticsTexts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::semanticsTexts)

/**
 * Runs the main looper until [done], at most [timeoutMs] (10 s), then asserts it. Robolectric draws no frames, so
 * each round measures and lays out the Compose roots as a frame's draw would (lazy lists compose
 * their items then).
 */
@OptIn(androidx.compose.ui.InternalComposeUiApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
fun awaitUntil(root: View, what: String = "not reached", timeoutMs: Long = 10_000, done: () -> Boolean) {
    fun layout(v: View) {
        if (v is ViewRootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) for (i in 0 until v.childCount) layout(v.getChildAt(i))
    }
    val deadline = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < deadline) {
        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
        layout(root)
        Thread.sleep(20)
    }
    org.junit.Assert.assertTrue("$what; texts: ${visibleTexts(root)}", done())
}

/** The nav host of [activity] (MainActivity's navigation graph). */
fun navHost(activity: FragmentActivity): NavHostFragment =
    activity.supportFragmentManager.findFragmentById(com.nornera.mobile.android.R.id.nav_host_fragment) as NavHostFragment

/** The view of the destination [host] shows. */
fun shownView(host: NavHostFragment): View = host.childFragmentManager.primaryNavigationFragment!!.requireView()

/** The clickable nodes under [root] whose texts hold [text] or, with [exact], are just [text]. */
fun clickableNodes(root: View, text: String, exact: Boolean = false): List<SemanticsNode> =
    semanticsNodes(root) { SemanticsActions.OnClick in it.config && semanticsTexts(it).let { t -> if (exact) t == listOf(text) else text in t } }

/** Runs [node]'s click action. */
fun click(node: SemanticsNode) {
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Clicks the last (innermost) clickable node under [root] whose texts hold [text] or, with [exact], are just [text]. */
fun clickText(root: View, text: String, exact: Boolean = false) = click(clickableNodes(root, text, exact).last())

/** Waits until the report reason [reason] shows under [root] and taps its row on this reasons screen. */
internal fun unnamed.ReportReasonsSubmitFragment.pickReason(root: View, reason: String) {
    awaitText(root, reason)
    val rows = binding.recyclerView
    (0 until rows.childCount).map { rows.getChildAt(it) }.first { row -> visibleTexts(row).contains(reason) }.performClick()
}

/** Waits (as [awaitUntil]) until [text] shows under [root], and [absent], if given, doesn't. */
fun awaitText(root: View, text: String, absent: String? = null) =
    awaitUntil(root, "$text (without $absent)") { visibleTexts(root).let { text in it && (absent == null || absent !in it) } }

/**
 * Starts the stand-in sports-data server on 127.0.0.1 with its bundled data before the test class
 * and points the app's sports-data client at it by its setting.
 */
class SportfeedsServerRule : ExternalResource() {
    private val server = SportfeedsServer(SportfeedsServer.bundledData())

    override fun before() {
        System.setProperty(SPORTFEEDS_URL_PROPERTY, server.start("127.0.0.1", 0))
    }

    override fun after() {
        server.stop()
        System.clearProperty(SPORTFEEDS_URL_PROPERTY)
    }
}

/**
 * Starts the stand-in GraphQL server on 127.0.0.1 with its bundled data before the test class (so
 * before the Application's Koin reads `Environment`) and points `Environment` at it by its setting.
 */
class LocalGraphQLServerRule(data: java.nio.file.Path = LocalGraphQLServer.bundledData()) : ExternalResource() {
    private val server = LocalGraphQLServer(data)

    override fun before() {
        System.setProperty(Environment.GRAPHQL_URL_PROPERTY, server.start("127.0.0.1", 0))
    }

    override fun after() {
        server.stop()
        System.clearProperty(Environment.GRAPHQL_URL_PROPERTY)
    }
}

/**
 * Starts the comments gateway's stand-in before the test class and points the SDK's RetrofitFactory
 * at it: one for the class, as the SDK's graph (and its gateway client) lives as long as the process.
 */
class CommentsServerRule : ExternalResource() {
    lateinit var server: CommentsServer

    override fun before() {
        server = CommentsServer.start(0)
        System.setProperty(RetrofitFactory.BASE_URL_PROPERTY, server.url())
    }

    override fun after() {
        server.stop()
        System.clearProperty(RetrofitFactory.BASE_URL_PROPERTY)
    }
}

/**
 * How many light/dark changes the most varied pixel row of [node]'s middle third shows, as the window draws it
 * (GraphicsMode NATIVE): a word's letters give many, a plain shape two.
 */
fun strokesAcross(root: View, node: SemanticsNode): Int {
    val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
    root.draw(Canvas(bitmap))
    val b = node.boundsInWindow
    fun luminance(x: Int, y: Int) = bitmap.getPixel(x, y).let { (it shr 16 and 0xff) * 3 + (it shr 8 and 0xff) * 6 + (it and 0xff) }
    val xs = b.left.toInt() until b.right.toInt()
    return ((b.top + b.height / 3).toInt()..(b.bottom - b.height / 3).toInt()).maxOf { y ->
        val row = xs.map { luminance(it, y) }
        val middle = (row.max() + row.min()) / 2
        row.map { it > middle }.zipWithNext().count { (a, c) -> a != c }
    }
}
