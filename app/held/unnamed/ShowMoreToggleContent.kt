/*
 * Composable show more/less toggle that draws anything only when the expansion state reports
 * overflow. It draws a full-width background strip, then a clickable row holding a label and a
 * chevron that turns 180 degrees while all items are shown. The click handler is remembered per
 * expansion state, and the row node is emitted by hand through the composer: start the node, set
 * the measure policy, locals, key hash and modifier, emit the children, then end the node.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.dp
import com.nornera.mobile.android.feature.sportsdata.ui.R

class ShowMoreToggleContent(
    @JvmField val expansionState: ActiveTeamExpansionState,
) : ComposableFunction3 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val fixtureSectionToggle = p1 as FixtureSectionToggle
        val composer = p2 as Composer
        val value = (p3 as Number).toInt()
        var dirty = value
        // If the 0xe bits hold no change info for the toggle argument, they are computed: 4 when
        // the composer sees it changed, 2 when it is unchanged.
        if (value and 0xe == 0) {
            dirty = value or if (composer.changed(fixtureSectionToggle)) 4 else 2
        }
        // A masked value of 18 with a skipping composer means no parameter changed, so the whole
        // group is skipped.
        if (dirty and 0x5b == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (expansionState.hasOverflow.value as Boolean) {
            // Used both for the strip height and for the chevron icon's square size.
            val rowHeight = 24.dp
            // Full-width divider strip above the toggle row
            Spacers.spacer(
                ToggleModifiers.forToggle(Modifier, fixtureSectionToggle)
                    .background(AppTheme.colors(composer).background, RectangleShapes.rectangle)
                    .fillMaxWidth(1f)
                    .height(rowHeight),
                composer,
            )
            // The label text switches between show less and show more depending on whether all
            // items are currently shown.
            val label = TeamsSheetHeader(
                if (expansionState.isShowingAll()) {
                    R.string.generic_showLess
                } else {
                    R.string.generic_showMore
                },
                composer,
            )
            // Animates toward 180 when all items are shown and toward 0 otherwise, so the chevron
            // flips whenever the state toggles.
            val chevronRotation = animateFloatAsState(
                if (expansionState.isShowingAll()) 180.0f else 0.0f,
                DefaultThemeColors(200, 0, Easings.defaultEasing, 2),
                null,
                null,
                composer,
                0,
                28,
            )
            val rowModifier = ToggleModifiers.forToggle(Modifier, fixtureSectionToggle)
                .background(AppTheme.colors(composer).background, RectangleShapes.rectangle)
                .fillMaxWidth(1f)
                .padding(horizontal = ShowMoreToggleDimens.horizontalPadding)
            // The click handler is rebuilt only when the expansion state instance changes or
            // nothing is stored yet, so recompositions reuse the same lambda.
            composer.startReplaceGroup(238429871)
            val changed = composer.changed(expansionState)
            var taskResource = composer.rememberedValue()
            if (changed || taskResource === Composer.Empty) {
                taskResource = ProfileDetailsTopBarComponent(expansionState)
                composer.updateRememberedValue(taskResource)
            }
            val onToggle = taskResource as () -> Unit
            composer.endReplaceGroup()
            // The extra 2.dp padding sits inside the clickable area, so the whole padded row stays
            // tappable.
            val clickableModifier = ClickableHelper.clickable(rowModifier, onToggle, true).padding(2.dp)
            val verticalAlignment = Alignments.centerVertically
            // Children are spaced 8.dp apart, centred horizontally and aligned to the vertical
            // middle.
            val measurePolicy = RowMeasurePolicies.rowMeasurePolicy(
                RowArrangement.spacedBy(8.dp, Alignments.centerHorizontally),
                verticalAlignment,
                composer,
                54,
            )
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = composer.materializeModifier(clickableModifier)
            val factory = UiNode.constructor
            // The row node can only be built by a node applier; any other applier is reported as
            // invalid.
            if (composer.applier !is NodeApplier<*>) {
                ComposerKt.invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a new node is created; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNode.setMeasurePolicy)
            NodeUpdater.set(composer, localMap, UiNode.setCompositionLocalMap)
            val setCompositeKeyHash = UiNode.setCompositeKeyHash
            // The key hash is written only when inserting or when the stored value differs, which
            // avoids redundant node updates.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                CompositeKeyHashes.apply(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(composer, materializedModifier, UiNode.setModifier)
            val contentColor = AppTheme.colors(composer).content
            TextSurface.text(
                label,
                AppTheme.typography(composer).body,
                null,
                contentColor,
                0L,
                0L,
                null,
                3,
                0L,
                0,
                false,
                0,
                null,
                composer,
                0,
                0,
                8052,
            )
            // Reads the current animated angle, so each recomposition rotates the icon to match.
            val iconModifier = RotationModifiers.rotate(Modifier, (chevronRotation.value as Number).toFloat())
            colorFromHex(
                R.drawable.ic_chevron_down,
                PaddedIconSpec(rowHeight, rowHeight),
                AppTheme.colors(composer).content,
                iconModifier,
                null,
                composer,
                48,
                16,
            )
            // Closes the node opened by startReusableNode; the label and icon emitted above become
            // its children.
            composer.endNode()
        }
        return Unit
    }
}
