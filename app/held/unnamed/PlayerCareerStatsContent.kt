/*
 * A composable body that builds a player career section: an uppercased title, then a
 * background-coloured card holding two rows of two stat cells with a spacer between the rows. The
 * outer column, the card column and both rows are each emitted by the same inline sequence. That
 * sequence gets a measure policy, reads the composite key hash and locals, prepares the modifier,
 * checks the applier, starts a reusable node, creates or reuses it, and then sets the policy,
 * locals, key hash and modifier. Nodes nest, so each endNode closes the most recently opened node.
 */
package unnamed

import androidx.compose.ui.Modifier
import java.util.Locale
import androidx.annotation.Keep

object PlayerCareerStatsContent : TriFunction<NodeOps, Composer, Int, Unit> {

    override fun invoke(
        nodeOps: NodeOps,
        composer: Composer,
        i: Int,
    ) {
        // Skips only when the composer is skipping and the masked bits equal 16. For example, i =
        // 16 may skip, while i = 0 always runs the body.
        if (i and 81 != 16 || !composer.skipping) {
            val modifier = Modifier
            val verticalArrangement = Arrangement.Top
            val horizontalAlignment = Alignment.Start
            // The outer column stacks its children from the top and aligns them to the start.
            val columnPolicy = ColumnLayout.measurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
            // The hash is read before the node starts, so the node receives the key hash of this
            // position.
            val columnKeyHash = composer.currentCompositeKeyHash
            val columnLocals = composer.applyCoroutineContext
            val columnModifier = androidx.compose.ui.c.c(composer, modifier)
            val nodeFactory = Nodes.defaultInstance
            // A node can only be emitted under a NodeApplier. Otherwise
            // ComposeErrors.invalidApplier is called and the method throws.
            if (composer.applier !is NodeApplier<*>) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // On first composition the node is built with nodeFactory; on recomposition the
            // existing node at this position is reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = Nodes.setMeasurePolicy
            // NodeUpdater.set hands each value to its Nodes setter. The same four setters are
            // reused for the card and both rows.
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            val setLocals = Nodes.setLocals
            NodeUpdater.set(composer, columnLocals, setLocals)
            val setKeyHash = Nodes.setKeyHash
            // The key hash is written on insertion, or when the remembered value differs from the
            // current hash, so an unchanged hash is not reapplied.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                CompositeKeyHashes.update(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = Nodes.setModifier
            NodeUpdater.set(composer, columnModifier, setModifier)

            // the header call also opens the group closed below
            val title = TextCase.uppercaseInGroup(
                StringResources.get(com.nornera.mobile.android.feature.sportsdata.ui.R.string.page_player_key, composer),
                Locale.ROOT, "toUpperCase(...)", composer, 1859588748)
            // The typography read sits inside the group that the header call opened, and it closes
            // just after.
            val typography = composer.consume(LocalTypography) as AppTypography
            composer.endReplaceGroup()
            val titleStyle = typography.sectionHeader()
            val spacingLarge = 32f
            val spacingMedium = 24f
            val spacingSmall = 16f
            // The title uses the typography's sectionHeader style, and the three spacing values
            // shape its modifier.
            TextSurface.TextCompose(
                title,
                titleStyle,
                androidx.compose.foundation.layout.g.i(modifier, spacingSmall, spacingLarge, spacingSmall, spacingMedium),
                0L, 0L, 0L, null, 0, 0L, 0, false, 0, null, composer, 0, 0, 8184)

            // The card's shape uses rounded corners of Dimens.cornerRadius and also carries
            // CareerStats.horizontalPadding.
            val cardShape = ClipModifiers.clip(
                androidx.compose.foundation.layout.g.h(modifier, CareerStats.horizontalPadding, 0.0f, 2),
                RoundedShapes.of(Dimens.cornerRadius))
            // The same group key wraps the color-scheme read in EmptyPaddedBoxContent.
            composer.startReplaceGroup(1225318091)
            val colorScheme = composer.consume(LocalColorScheme) as ColorScheme
            composer.endReplaceGroup()
            // The card's background colour comes from the color scheme and is drawn over
            // Shapes.rectangle on the clipped shape. spacingMedium and 1.0f finish the modifier.
            val cardModifier = androidx.compose.foundation.layout.i.d(androidx.compose.foundation.layout.g.f(
                androidx.compose.foundation.a.b(cardShape, colorScheme.backgroundColor(), Shapes.rectangle),
                spacingMedium), 1.0f)
            // The card column uses the same top and start arrangement as the outer column.
            val cardPolicy = ColumnLayout.measurePolicy(verticalArrangement, horizontalAlignment, composer, 0)
            val cardKeyHash = composer.currentCompositeKeyHash
            val cardLocals = composer.applyCoroutineContext
            val cardMaterialized = androidx.compose.ui.c.c(composer, cardModifier)
            if (composer.applier !is NodeApplier<*>) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                // nodeFactory is shared with the outer column, because every node here is the same
                // kind of layout node.
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, cardPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, cardLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
                CompositeKeyHashes.update(cardKeyHash, composer, cardKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, cardMaterialized, setModifier)

            val firstRowModifier = androidx.compose.foundation.layout.e.a(modifier)
            val horizontalArrangement = Arrangement.Start
            val verticalAlignment = Alignment.Top
            // Both rows lay cells out from the start and align them to the top.
            val firstRowPolicy = RowLayout.measurePolicy(horizontalArrangement, verticalAlignment, composer, 0)
            val firstRowKeyHash = composer.currentCompositeKeyHash
            val firstRowLocals = composer.applyCoroutineContext
            val firstRowMaterialized = androidx.compose.ui.c.c(composer, firstRowModifier)
            if (composer.applier !is NodeApplier<*>) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, firstRowPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, firstRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != firstRowKeyHash) {
                CompositeKeyHashes.update(firstRowKeyHash, composer, firstRowKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, firstRowMaterialized, setModifier)
            val rowScope = RowScopeImpl
            // Each cell pairs an icon drawable with a label string. The first row shows matches
            // played and minutes played.
            CareerStats.StatCell(rowScope, com.nornera.mobile.android.feature.sportsdata.ui.R.drawable.ic_person_filled,
                com.nornera.mobile.android.feature.sportsdata.ui.R.string.page_player_career_matchesPlayed, composer,
                6)
            CareerStats.StatCell(rowScope, com.nornera.mobile.android.feature.sportsdata.ui.R.drawable.ic_time,
                com.nornera.mobile.android.feature.sportsdata.ui.R.string.page_player_career_minutesPlayed, composer,
                6)
            // The first row is closed here, so the following spacer becomes a child of the card,
            // between the two rows.
            composer.endNode()

            // spacingLarge separates the two rows.
            SpacerBox(androidx.compose.foundation.layout.i.e(modifier, spacingLarge), composer)

            // The second row repeats the first row's node sequence, reusing the arrangement, the
            // alignment and the setter references.
            val secondRowModifier = androidx.compose.foundation.layout.e.a(modifier)
            val secondRowPolicy = RowLayout.measurePolicy(horizontalArrangement, verticalAlignment, composer, 0)
            val secondRowKeyHash = composer.currentCompositeKeyHash
            val secondRowLocals = composer.applyCoroutineContext
            val secondRowMaterialized = androidx.compose.ui.c.c(composer, secondRowModifier)
            if (composer.applier !is NodeApplier<*>) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, secondRowPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, secondRowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != secondRowKeyHash) {
                CompositeKeyHashes.update(secondRowKeyHash, composer, secondRowKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, secondRowMaterialized, setModifier)
            // The second row shows goals and then assists.
            CareerStats.StatCell(rowScope, com.nornera.mobile.android.feature.sportsdata.ui.R.drawable.ic_goal_filled,
                com.nornera.mobile.android.feature.sportsdata.ui.R.string.generic_goals, composer, 6)
            CareerStats.StatCell(rowScope, com.nornera.mobile.android.feature.sportsdata.ui.R.drawable.ic_assist_filled,
                com.nornera.mobile.android.feature.sportsdata.ui.R.string.generic_assists, composer, 6)
            composer.endNode()
            // This closes the card column; the next call closes the outer column.
            composer.endNode()
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }

}
