/*
 * Compose content for the report-comment sheet. It lays out a column holding a title, the
 * selectable reason list between two spacers, a report button and a cancel button. The report and
 * cancel click actions are kept in the composer's remembered slots and rebuilt only when the
 * callbacks they capture change. The report button is enabled from the current selectedReason, and
 * the same state is handed to the reason list.
 */
package unnamed

import com.nornera.mobile.android.feature.commenting.ui.R
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer

class ReportCommentContent(
    val onReport: (CommentReportInput) -> Unit,
    val onDismiss: () -> Unit,
    val reasons: List<ReportReason>,
    val selectedReason: MutableState<ReportReason>
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // When the changed flags masked with 0xb equal 2 and the composer says it may skip, the
        // whole group is skipped and the previous UI is kept.
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.ui.e.a.b
            val padding = 16f
            val columnModifier = androidx.compose.foundation.layout.i.r(
                androidx.compose.foundation.layout.i.d(
                    androidx.compose.foundation.layout.g.j(modifier, 0.0f, padding, 0.0f, 0.0f, 13),
                    1.0f,
                ),
            )
            val horizontalAlignment = LayoutAlignment.Defaults.centerHorizontally
            // Vertical arrangement with centred horizontal alignment, so the title, list and
            // buttons are all centred across the width.
            val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.vertical, horizontalAlignment, composer, 48)
            val keyHash = composer.compoundKeyHash()
            val localMap = composer.currentLocalMap()
            val materializedModifier = androidx.compose.ui.c.c(composer, columnModifier)
            val nodeFactory = LayoutNodeOps.Setters.nodeFactory
            // The column node can only be emitted into a NodeApplier; any other applier ends in
            // invalidApplier followed by a NullPointerException.
            if (composer.applier() !is NodeApplier) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A new layout node is created only on first insertion; on recomposition the existing
            // node is reused and only its properties are updated below.
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, LayoutNodeOps.Setters.setMeasurePolicy)
            NodeUpdater.set(composer, localMap, LayoutNodeOps.Setters.setLocalMap)
            val setKeyHash = LayoutNodeOps.Setters.setCompositeKeyHash
            // The key-hash setter runs only on insertion or when the remembered value differs from
            // the current hash, which avoids redundant node updates.
            if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                CompositionHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materializedModifier, LayoutNodeOps.Setters.setModifier)

            val titleModifier = androidx.compose.foundation.layout.g.h(modifier, padding, 0.0f, 2)
            val title = ResourceStrings.get(R.string.component_comments_flagComment, composer)
            composer.startReplaceGroup(801300722)
            // Typography and colours are read from composition locals, each inside its own replace
            // group.
            val typography = composer.consume(ThemeLocals.typography) as AppTypography
            composer.endReplaceGroup()
            val titleStyle = typography.titleStyle
            composer.startReplaceGroup(1225318091)
            val colors = composer.consume(ColorLocals.colors) as AppColors
            composer.endReplaceGroup()
            TextComponents.text(
                title,
                titleStyle,
                titleModifier,
                colors.primaryText(),
                0L,
                0L,
                null,
                0,
                0L,
                0,
                false,
                0,
                null,
                composer,
                384,
                0,
                8176,
            )

            val gap = 12f
            Spacers.spacer(androidx.compose.foundation.layout.i.e(modifier, gap), composer)
            // The reason list is wrapped in a remembered composable lambda with
            // ProvidedLocals.local set to null. It gets the same selectedReason that the report
            // button reads, so a selection made in the list enables the button.
            LocalProvider.provide(
                ProvidedLocals.local.provides(null),
                ComposableLambdas.rememberLambda(1309285022, ReasonListContent(selectedReason, reasons), composer),
                composer,
                56,
            )
            Spacers.spacer(androidx.compose.foundation.layout.i.e(modifier, gap), composer)

            val reportTitle = ResourceStrings.get(R.string.component_comments_report_title, composer)
            // Reading selectedReason.value during composition makes a change of selection
            // recompose this content.
            val hasSelection = selectedReason.value != null
            composer.startReplaceGroup(-1690870061)
            // Both changed checks run because `or` does not short-circuit. The action is rebuilt
            // when either callback changed, or when the slot still holds the empty sentinel on
            // first composition.
            val reportChanged = composer.changed(onReport) or composer.changed(onDismiss)
            var reportAction = composer.rememberedValue()
            val empty = Composer.Companion.empty
            if (reportChanged || reportAction === empty) {
                reportAction = ReportClickAction(onReport, onDismiss, selectedReason)
                composer.updateRememberedValue(reportAction)
            }
            composer.endReplaceGroup()
            ReportSheetComponents.actionButton(reportTitle, hasSelection, reportAction as () -> Unit, composer, 0)

            val cancelTitle = ResourceStrings.get(R.string.generic_cancel, composer)
            composer.startReplaceGroup(-1690854800)
            val dismissChanged = composer.changed(onDismiss)
            var cancelAction = composer.rememberedValue()
            // The cancel action only captures onDismiss, so a change of onDismiss alone rebuilds
            // it; the cancel button is always enabled.
            if (dismissChanged || cancelAction === empty) {
                cancelAction = CallbackLambda(onDismiss, 2)
                composer.updateRememberedValue(cancelAction)
            }
            composer.endReplaceGroup()
            ReportSheetComponents.actionButton(cancelTitle, true, cancelAction as () -> Unit, composer, 48)
            // Closes the column node opened by startReusableNode above; these two calls must stay
            // paired.
            composer.endNode()
        }
        return Unit
    }
}
