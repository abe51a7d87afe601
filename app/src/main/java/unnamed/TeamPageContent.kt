/*
 * Draws the team page body as a box filled with the theme background color, and animates the
 * current screen state inside it with AnimatedContent. Each composition reads pageState.value, so
 * a new state swaps the content using the remembered transition spec and content key.
 * TeamPageStateContent draws each state with the fragment actions and the collapsing header state.
 * The box node is emitted by hand: it is created or reused, then its measure policy, locals, key
 * hash and modifier are set, and it is closed only after the animated content has been emitted
 * inside it.
 */
@file:OptIn(InternalComposeApi::class)
@file:Suppress("UNCHECKED_CAST")

package unnamed

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.foundation.background
import androidx.compose.runtime.Applier
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.materialize
import unnamed.ColorScheme as ThemeColors

class TeamPageContent(
    private val pageState: State<out ScreenContentState>,
    private val actions: TeamPageFragment,
    private val paddingValues: CollapsingHeaderState,
) : TriFunction<Padding, Composer, Int, Unit> {

    override fun apply(it: Padding, composer: Composer, flags: Int) {
        // When the flags mark the padding as unchanged and the composer is skipping, the whole
        // body is skipped and the earlier output stays.
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            composer.startReplaceableGroup(1225318091)
            // The colors come from the ThemeLocals.colors composition local, so the background
            // follows the current theme.
            val colors: ThemeColors = composer.consume(ThemeLocals.colors)
            composer.endReplaceableGroup()
            val boxModifier = modifier.background(
                colors.backgroundColor(),
                RectangleShape,
            )
            // Children are stacked from the top-start corner of the box.
            val measurePolicy = BoxLayouts.measurePolicy(Alignment.TopStart, false)
            val keyHash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val materializedModifier = composer.materialize(boxModifier)
            val nodeFactory = ComposeUiNode.Companion.Constructor
            // Emitting a UI node needs a matching applier; if there is none,
            // ComposeErrors.invalidApplier is called before any node work.
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
            }
            // On first composition a node is created; on later compositions the existing node is
            // reused, and the setters below update it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeUpdater.set(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
            ComposeUpdater.set(composer, locals, ComposeUiNode.Companion.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
            // The key hash is applied only when the node is new or the remembered hash differs,
            // which avoids a redundant update when the hash is unchanged.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeNodes.applyCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeUpdater.set(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
            // Reading pageState.value during composition makes this content recompose whenever the
            // state changes.
            val state = pageState.value
            composer.startReplaceableGroup(-1371485593)
            // The transition spec and the content key selector are created only when their
            // remembered slots are empty, so later recompositions reuse the same instances.
            var transitionSpec = composer.rememberedValue()
            if (transitionSpec === Composer.Empty) {
                transitionSpec = TeamPageTransitionSpec(0)
                composer.updateRememberedValue(transitionSpec)
            }
            var contentKey = GroupHelpers.nextRememberedValue(composer, -1371480824)
            if (contentKey === Composer.Empty) {
                contentKey = ContentKeySelector(1)
                composer.updateRememberedValue(contentKey)
            }
            composer.endReplaceableGroup()
            // The per-state content is wrapped in a composable lambda keyed to this group, and it
            // carries the fragment actions and the header state.
            val content = composableLambda(
                composer,
                -37462915,
                true,
                TeamPageStateContent(actions, paddingValues),
            )
            composer.content(1794432) {
                // The content key decides when a new state counts as different content; only then
                // does the transition run.
                AnimatedContent(
                    state,
                    transitionSpec = transitionSpec as AnimatedContentTransitionScope<ScreenContentState>.() -> ContentTransform,
                    label = "Team Page content",
                    contentKey = contentKey as (ScreenContentState) -> Any,
                ) { content.invoke(this, it, currentComposer, 0) }
            }
            // Closes the box opened by startReusableNode, which keeps the node stack balanced
            // after the animated content emitted inside it.
            composer.endNode()
        }
    }
}
