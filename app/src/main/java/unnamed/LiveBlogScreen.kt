/*
 * Composes a live blog article in three layers. A thin entry point narrows the caller's flags. A
 * host remembers a map of Int to Boolean values and wraps the content in the article scaffold. The
 * content lays out header media, headline, tags, byline, a column with the intro and key-event
 * summary, the entries, footer and an embedded fragment. The host creates the map once, passes it
 * down to the entries, and hands the scaffold whether all of its values are true. Each level
 * registers a restart block that reruns it with its original arguments.
 */
@file:OptIn(InternalComposeApi::class)

package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import unnamed.ArticleContent as ArticlePage
import unnamed.ColorScheme as AppColors
import unnamed.SheetContentInvoker2 as LiveBlogSectionHostRestart
import unnamed.SpacerViews as Spacers
import com.nornera.mobile.android.feature.editorial.ui.R
import kotlinx.collections.immutable.ImmutableList

/**
 * Forwards to LiveBlogSectionHost, keeping only some of the caller's flag bits and adding fixed
 * bits for the other parameters.
 */
fun LiveBlogSection(
    a1: ArticlePage.LiveArticle,
    z: Boolean,
    n1: FragmentManager?,
    function: suspend (String) -> Fragment?,
    function1: () -> Int?,
    en: Composer,
    i1: Int,
) {
    val wm = en.startRestartGroup(-1075667011)
    LiveBlogSectionHost(
        a1,
        z,
        n1,
        function,
        function1,
        wm,
        (i1 and 0xe) or 0x1200 or (i1 and 0x70) or (i1 and 0xe000)
    )
    val b0 = wm.endRestartGroup()
    if (b0 != null) {
        b0.updateScope(LiveBlogSectionRestart(a1, z, n1, function, function1, i1))
    }
}

fun LiveBlogSectionHost(
    a: ArticlePage.LiveArticle,
    d: Boolean,
    e: FragmentManager?,
    f: suspend (String) -> Fragment?,
    g: () -> Int?,
    en: Composer,
    i1: Int,
) {
    val wm = en.startRestartGroup(-1_548_923_376)
    wm.startReplaceableGroup(-366600692)
    // The map is created on first composition and read back from the slot afterwards, so its
    // contents persist across recompositions.
    var value = wm.rememberedValue()
    if (value === Composer.Companion.Empty) {
        value = SnapshotStateMap<Int, Boolean>()
        wm.updateRememberedValue(value)
    }
    val tab = value as SnapshotStateMap<Int, Boolean>
    wm.endReplaceableGroup()
    // true when no entry of the map is set to false
    val allExpanded = tab.values.all { it }
    val b = allExpanded
    // This is the content slot for the scaffold. It receives the scroll state, records whether
    // that state changed, and skips when it did not and skipping is allowed.
    val b1 = composableLambda(
        wm,
        71_343_723,
        true,
        object : ComposableFunction4 {
            override fun invoke(scope: Any?, state: Any?, composer: Any?, changed: Any?): Any? {
                val yrd1 = state as ArticleScrollState
                val wm1 = composer as Composer
                var intValue = (changed as Number).toInt()
                if ((intValue and 0x70) == 0) {
                    intValue = intValue or (if (wm1.changed(yrd1)) 32 else 16)
                }
                if ((intValue and 0x2d1) == 144 && wm1.skipping) {
                    wm1.skipToGroupEnd()
                } else {
                    // Shifts the scroll state's change bits into the slot that LiveBlogContent
                    // uses for that parameter, and adds fixed bits for the rest.
                    LiveBlogContent(a, b, tab, d, yrd1, e, f, g, wm1, ((intValue shl 9) and 0xe000) or 0x240180)
                }
                return Unit
            }
        },
    )
    // The scaffold receives the article meta and allExpanded; with an empty map, allExpanded is
    // true.
    ArticleScaffolds.scaffold(
        a.meta, allExpanded,
        b1, wm, 0x180
    )
    val b0 = wm.endRestartGroup()
    if (b0 != null) {
        b0.updateScope(LiveBlogSectionHostRestart(a, d, e, f as Function2<*, *, *>, g, i1) as (Composer, Int) -> Unit)
    }
}

/**
 * Renders the live blog body from top to bottom, and the order of calls is the on-screen order.
 * Every group or node that is started must be ended in the same branch, or the composer's slot
 * table falls out of step.
 */
fun LiveBlogContent(
    a1: ArticlePage.LiveArticle,
    z: Boolean,
    vke1: SnapshotStateMap<Int, Boolean>,
    z1: Boolean,
    yrd1: ArticleScrollState,
    n1: FragmentManager?,
    function: suspend (String) -> Fragment?,
    function1: () -> Int?,
    en: Composer,
    i1: Int,
) {
    val wm = en.startRestartGroup(-709305773)
    val holder = wm.consume(NavigatorLocals.articleNavigator) as ArticleNavigator
    val s = a1.headerMedia
    wm.startReplaceableGroup(-692324774)
    val b1 = Modifier
    val b2 = a1.meta
    // Header media appears only when the article has it, but the surrounding group is opened
    // either way so both branches keep the same structure.
    if (s != null) {
        HeaderMediaViews.headerMedia(
            TrackedBlock(BlockOrigin.Article(b2.id), s, z1, 4),
            b1.padding(vertical = 12.dp),
            null,
            null,
            wm,
            48,
            12
        )
    }
    wm.endReplaceableGroup()
    val i2 = i1 and 0xe
    val i3 = i1 shr 3
    // i2 keeps the flag bits for the article parameter, and they are reused for the byline and
    // later for the read-full-article action.
    ArticleHeadlines.headline(a1, z, z1, null, wm, i2 or (i1 and 0x70) or (i3 and 0x380), 8)
    ArticleTagRows.tagRow(a1.tags, b1.testTag("ARTICLE_TAG_ROW"), null, wm, 48, 4)
    val a2 = Spacing.screenHorizontal
    ArticleBylines.byline(a1, b1.padding(horizontal = a2), wm, i2 or 0x30, 0)
    val e1 = b1.padding(horizontal = a2)
    // The next steps build a column layout node by hand. The measure policy, resolved locals and
    // materialized modifier are set on a node that is created when inserting and reused otherwise.
    // The composite key hash is written only when inserting or when it differs from the remembered
    // value.
    val cp = ColumnLayouts.columnMeasurePolicy(Arrangement.Top, Alignment.Start, wm, 0)
    val i4 = wm.compoundKeyHash
    val localMap = wm.currentCompositionLocalMap
    val e2 = wm.materialize(e1)
    val constructor = ComposeUiNode.Companion.Constructor
    if (wm.applier !is Applier<*>) {
        ComposeErrors.invalidApplier()
    }
    wm.startReusableNode()
    if (wm.inserting) {
        wm.createNode(constructor)
    } else {
        wm.useNode()
    }
    ComposeUpdater.set(wm, cp, ComposeUiNode.Companion.SetMeasurePolicy)
    ComposeUpdater.set(wm, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
    val j1 = ComposeUiNode.Companion.SetCompositeKeyHash
    if (wm.inserting || wm.rememberedValue() != i4) {
        ComposeNodes.applyCompositeKeyHash(i4, wm, i4, j1)
    }
    ComposeUpdater.set(wm, e2, ComposeUiNode.Companion.SetModifier)
    // The intro and the summary become children of that column until endNode closes it.
    ArticleIntros.intro(a1.intro, null, wm, 0, 2)
    val e3 = b1.padding(top = 24.dp).fillMaxWidth(1.0f)
    wm.startReplaceableGroup(-1071706726)
    val p = a1.posts
    val z2 = wm.changed(p)
    var o = wm.rememberedValue()
    val a3 = Composer.Companion.Empty
    if (z2 || o === a3) {
        // Summary lines are the titles of posts marked as key events, with null titles dropped.
        // For example, the posts (key, "Kick-off"), (not key, "X") and (key, null) yield
        // ["Kick-off"]. The list is recomputed only when posts changes.
        val list1 = p.filter { it.isKeyEvent }.mapNotNull { it.keyEventTitle }
        // A result that is already an ImmutableList is reused as is; any other list is wrapped.
        o = if (list1 is ImmutableList<*>) list1 else ImmutableItemsWrapper(list1)
        wm.updateRememberedValue(o)
    }
    val ud = o as ImmutableList<String>
    wm.endReplaceableGroup()
    LiveBlogSummaries.summary(
        ud,
        StringResources.stringResource(R.string.page_liveblog_summary, wm),
        e3,
        0L,
        wm,
        384,
        8
    )
    wm.endNode()
    val ma = b2
    val j2 = TrackedBlock(BlockOrigin.Article(ma.id), a1.topContent, z1, 4)
    val f1 = 32.dp
    TrackedBlocks.block(j2, PaddingValues(top = f1), wm, 48, 0)
    wm.startReplaceableGroup(-692275161)
    // With no entries, the spacer, the entry list, the read-full-article button and the bottom
    // content are all left out.
    if (!a1.entries.isEmpty()) {
        Spacers.spacer(b1.height(f1), wm)
        val worth = a1.entries
        val b = a1.meta
        val k = a1.liveBlogId
        wm.startReplaceableGroup(-692262485)
        val e1Truncated = a1.isTruncated
        val e4: Modifier
        // Truncated articles get a gradient drawn with the entries, built from the theme
        // background and the remembered LiveBlogSectionPairs stops.
        if (e1Truncated) {
            wm.startReplaceableGroup(1225318091)
            val background = wm.consume(ColorLocals.colors) as AppColors
            wm.endReplaceableGroup()
            val glamourBackground = background.background()
            val firstGlamourGradientBackgroundStop = ColorValue(glamourBackground)
            wm.startReplaceableGroup(-1071672096)
            var stops = wm.rememberedValue()
            if (stops === a3) {
                stops = LiveBlogSectionPairs
                wm.updateRememberedValue(stops)
            }
            val d = stops as (ColorValue) -> Array<Pair<Float, ColorValue>>
            wm.endReplaceableGroup()
            val c = Remembers.rememberMapped(firstGlamourGradientBackgroundStop, d, wm, 48) as Array<Pair<Float, ColorValue>>
            val pi = GradientBackgroundLambda(c, 0)
            e4 = b1.drawWithContent(DrawCallbackAdapter(pi))
        } else {
            e4 = b1
        }
        wm.endReplaceableGroup()
        // Shifted copies of i1 carry the caller's flags for yrd1, z, vke1 and z1 into the slots
        // that match their positions in the entries call.
        val i5 = i1 shl 6
        LiveBlogEntries.entries(
            worth, b, yrd1,
            z, vke1, z1, k, e4,
            wm, ((i1 shr 6) and 0x380) or (i5 and 0x1c00) or (i5 and 0xe000) or (i5 and 0x70000), 0
        )
        wm.startReplaceableGroup(-692235613)
        // The button appears only after a truncated entry list. Its action is remembered and
        // rebuilt when the navigator changes or the article is reported changed.
        if (e1Truncated) {
            Spacers.spacer(b1.height(16.dp), wm)
            val text = StringResources.stringResource(
                R.string.component_editorial_readFullArticle,
                wm
            )
            wm.startReplaceableGroup(-692227441)
            val zo = wm.changed(holder) or
                (((i2 xor 6) > 4 && wm.changed(a1)) || (i1 and 6) == 4)
            var action = wm.rememberedValue()
            if (zo || action === a3) {
                action = ReadFullArticleAction(holder, a1)
                wm.updateRememberedValue(action)
            }
            val onclick = action as () -> Unit
            wm.endReplaceableGroup()
            wm.startReplaceableGroup(1867224419)
            wm.endReplaceableGroup()
            AppButtons.secondaryButton(
                text,
                onclick,
                b1.fillMaxWidth(1.0f).padding(horizontal = Spacing.screenHorizontal),
                false,
                0L,
                null,
                0L,
                0L,
                0.0f,
                null,
                0.0f,
                wm,
                384,
                0,
                2040
            )
        }
        wm.endReplaceableGroup()
        TrackedBlocks.block(
            TrackedBlock(BlockOrigin.Article(ma.id), a1.bottomContent, z1, 4),
            PaddingValues(vertical = f1), wm, 48, 0
        )
    }
    wm.endReplaceableGroup()
    val m = a1.article.footer
    wm.startReplaceableGroup(-692207266)
    // The footer is drawn only when the article has one, and it receives the navigator's
    // analytics.
    if (m != null) {
        ArticleFooters.footer(
            z, a1.meta,
            m, holder.analytics, wm, i3 and 0xe
        )
    }
    wm.endReplaceableGroup()
    // Without a FragmentManager, no fragment is embedded.
    if (n1 != null) {
        FragmentEmbeds.embed(
            n1, a1.embedTag, a1.embedArgs, z1,
            function, function1, wm, 0x8008 or (i1 and 0x1c00) or ((i1 shr 6) and 0x70000)
        )
    }
    val b0 = wm.endRestartGroup()
    if (b0 != null) {
        b0.updateScope(LiveBlogContentRestart(
            a1, z, vke1, z1, yrd1, n1, function, function1, i1
        ))
    }
}
