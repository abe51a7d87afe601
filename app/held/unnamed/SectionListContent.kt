/*
 * Emits a column with one row per entry of `section.items`. Each row holds an indicator, a
 * vertically centered inner row showing `ReasonDetailsItem`, and a trailing spacer. Every node
 * follows the same sequence: measure policy, key hash, locals, materialized modifier, applier
 * check, create or reuse, property updates, then a matching `endNode`. The entry index decides
 * only the indicator's position value.
 */
package unnamed

import androidx.compose.runtime.Composer
/**
 * A list of items with ReasonSectionDetails, one row per item.
 */
class SectionListContent(
    val section: MatchModel2.ReasonSection.ReasonSectionBody.ReasonSectionItem
) : TriFunction<ContentScope, Composer, Int, Unit> {
    override fun invoke(p1: ContentScope, p2: Composer, p3: Int) {
        val composer = p2

        val modifier = androidx.compose.ui.e.a.b
        // Column node holding the rows
        val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.Defaults.start, composer, 0)
        val columnKeyHash = composer.compositeKeyHash()
        val columnLocals = composer.compositionLocalMap()
        val columnModifier = androidx.compose.ui.c.c(composer, modifier)
        val nodeFactory = UiNode.Ops.nodeFactory
        // The applier check runs before `startReusableNode`, so a non-`NodeApplier` is reported
        // before any node is created or reused.
        if (composer.applier() !is NodeApplier) {
            ApplierChecks.invalidApplier()
        }
        composer.startReusableNode()
        // On first composition a node is created from the factory; on recomposition the node
        // already in this slot is reused, and the setters below update it.
        if (composer.isInserting()) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        NodeUpdater.set(composer, columnPolicy, UiNode.Ops.setMeasurePolicy)
        NodeUpdater.set(composer, columnLocals, UiNode.Ops.setLocalMap)
        val columnSetKeyHash = UiNode.Ops.setKeyHash
        // The key hash is written on insert or when the remembered value differs, so an unchanged
        // hash triggers no update.
        if (composer.isInserting() || composer.rememberedValue() != columnKeyHash) {
            CompositeKeyUpdates.update(columnKeyHash, composer, columnKeyHash, columnSetKeyHash)
        }
        NodeUpdater.set(composer, columnModifier, UiNode.Ops.setModifier)

        // For an empty list the loop body never runs and the column is emitted with no rows.
        val lastIndex = section.items.lastIndex
        // A fixed-key replace group wraps the loop so the varying number of rows is tracked as one
        // group.
        composer.startReplaceGroup(666333411)
        // Every entry must be a `ReasonSectionDetails`; any other type makes the cast throw
        // `ClassCastException`.
        section.items.forEachIndexed { index, entry ->
            val item = entry as MatchModel2.ReasonSection.ReasonSectionBody.ReasonSectionItem.ReasonSectionDetails
            // Row node: indicator, item content and trailing spacer
            val rowModifier = androidx.compose.foundation.layout.e.a(modifier)
            val startArrangement = Arrangements.start
            val rowPolicy = RowPolicies.measurePolicy(startArrangement, Alignments.Defaults.top, composer, 0)
            val rowKeyHash = composer.compositeKeyHash()
            val rowLocals = composer.compositionLocalMap()
            val materializedRowModifier = androidx.compose.ui.c.c(composer, rowModifier)
            val rowNodeFactory = UiNode.Ops.nodeFactory
            if (composer.applier() !is NodeApplier) {
                ApplierChecks.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(rowNodeFactory)
            } else {
                composer.useNode()
            }
            // These setter references are kept in locals and reused for the inner content row
            // below.
            val setMeasurePolicy = UiNode.Ops.setMeasurePolicy
            NodeUpdater.set(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap = UiNode.Ops.setLocalMap
            NodeUpdater.set(composer, rowLocals, setLocalMap)
            val setKeyHash = UiNode.Ops.setKeyHash
            if (composer.isInserting() || composer.rememberedValue() != rowKeyHash) {
                CompositeKeyUpdates.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = UiNode.Ops.setModifier
            NodeUpdater.set(composer, materializedRowModifier, setModifier)

            val rowScope = RowScopeImpl.instance
            // The theme colors are read inside their own replace group and cast to `ThemeColors2`.
            composer.startReplaceGroup(1225318091)
            val colors = composer.consume(ThemeLocals.colors) as ThemeColors2
            composer.endReplaceGroup()
            // With three items, indexes 0 and 1 get Middle and index 2 gets Last.
            SectionIndicator.show(
                colors.primary(),
                if (index == lastIndex) ItemPosition.Last else ItemPosition.Middle,
                rowScope.weight(androidx.compose.foundation.layout.i.c(modifier, 1.0f), 1.5f, true),
                0.0f,
                0.0f,
                null,
                composer,
                0,
                56,
            )

            // Inner row node with the item content, vertically centered
            val centerVertically = Alignments.Defaults.centerVertically
            // The row's weights are 1.5, 5 and 1, totalling 7.5. The indicator gets 20% of the
            // width, this content about 67% and the spacer about 13%.
            val contentModifier =
                rowScope.weight(androidx.compose.foundation.layout.g.h(modifier, 0.0f, 16.0f, 1), 5.0f, true)
            val contentPolicy = RowPolicies.measurePolicy(startArrangement, centerVertically, composer, 48)
            val contentKeyHash = composer.compositeKeyHash()
            val contentLocals = composer.compositionLocalMap()
            val materializedContentModifier = androidx.compose.ui.c.c(composer, contentModifier)
            if (composer.applier() !is NodeApplier) {
                ApplierChecks.invalidApplier()
            }
            composer.startReusableNode()
            // The inner row reuses the outer row's node factory and setter references.
            if (composer.isInserting()) {
                composer.createNode(rowNodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, contentPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, contentLocals, setLocalMap)
            if (composer.isInserting() || composer.rememberedValue() != contentKeyHash) {
                CompositeKeyUpdates.update(contentKeyHash, composer, contentKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materializedContentModifier, setModifier)
            ReasonDetailsItem.show(rowScope, item, false, null, composer, 390, 4)
            // Closes the inner content row. The next `endNode` closes the outer row, and each must
            // pair with one `startReusableNode` in reverse order.
            composer.endNode()

            SpacerBox.show(rowScope.weight(modifier, 1.0f, true), composer)
            composer.endNode()
        }
        // The replace group opened before the loop must end before the column node is closed.
        composer.endReplaceGroup()
        composer.endNode()
    }
}
