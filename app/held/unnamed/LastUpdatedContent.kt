/*
 * Composable row body that shows how many minutes ago the data was refreshed. It resolves a
 * DateProvider from the current scope, produces a Duration state through MinutesAgoProducer fed by
 * tickFlow, and maps it through LastUpdatedStateFunction to a pair of plural resource and count.
 * It then emits a row node holding a live indicator, a spacer and caption text. Every start group
 * or node call is matched by its end call in this order. Moving or dropping one breaks the
 * composer's slot positions.
 */
package unnamed

import androidx.compose.ui.Modifier

import kotlin.Pair
import kotlin.Unit
import kotlin.time.Duration

/**
 * Row showing how many minutes ago the data was last updated.
 *
 * The displayed value is refreshed from [tickFlow].
 */
internal class LastUpdatedContent(val tickFlow: UpdateTicker) : TriFunction {
    override fun apply(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as ModifierDecorator
        val composer = p2 as Composer
        // When the masked change flags equal 16 and the composer is skipping, the body is skipped
        // and the previous output is kept.
        if (((p3 as Number).toInt() and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceableGroup(414512006)
            val scope = ScopeProvider.currentScope(composer)
            composer.startReplaceableGroup(1274527078)
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(1274527144)
            // The non-short-circuit or makes both changed calls run on every pass, so the same
            // slots are read each time.
            val scopeChanged = composer.changed(null) or composer.changed(scope)
            val remembered = composer.rememberedValue()
            val empty = Composer.Empty
            // The provider is resolved again when the scope changed or nothing is remembered yet.
            val resolved = if (scopeChanged || remembered === empty) {
                ScopedInstances.resolve(DateProvider::class.java, scope, null, null, composer)
            } else {
                remembered
            }
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val dateProvider = resolved as DateProvider
            // The state starts at Duration.ZERO until the producer emits.
            val minutesAgo = StateProducers.produceState(
                Duration.ZERO,
                MinutesAgoProducer(dateProvider, tickFlow, null),
                composer,
            )

            val keys = arrayOfNulls<Any>(0)
            composer.startReplaceGroup(-1071626099)
            val stateChanged = composer.changed(minutesAgo)
            var factory = composer.rememberedValue()
            // The factory is rebuilt only when the minutesAgo state instance changes or the slot
            // is still empty.
            if (stateChanged || factory === empty) {
                factory = LastUpdatedStateFunction(minutesAgo, 0)
                composer.updateRememberedValue(factory)
            }
            val function = factory as Function0<*>
            composer.endReplaceGroup()
            // The key array is empty. The result is read as a Pair whose first value is the
            // plurals resource and whose second is the count.
            val lastSynced = ComposeStateHelper.rememberState(keys, function, composer).value as Pair<*, *>
            val minutesAgoPlurals = (lastSynced.first as Number).toInt()
            val minutesAgoValue = (lastSynced.second as Number).toInt()

            val modifier = Modifier
            composer.startReplaceGroup(1225318091)
            val colorsLocal = ResourceProvider.localColors
            val colors = composer.consume(colorsLocal) as AppColors
            composer.endReplaceGroup()
            // The row modifier starts from the theme background on a rectangle shape and is
            // wrapped with further modifiers using 1.0f, 12 and 6.
            val rowModifier = androidx.compose.foundation.layout.g.g(
                androidx.compose.foundation.layout.i.d(
                    androidx.compose.foundation.a.b(modifier, colors.background(), ShapeDefaults.rectangle),
                    1.0f,
                ),
                12,
                6,
            )
            val measurePolicy = RowLayout.rowMeasurePolicy(
                Arrangement.Start,
                Alignment.CenterVertically,
                composer,
                54,
            )
            val compoundKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = androidx.compose.ui.c.c(composer, rowModifier)
            val constructor = ComposeUiNode.Constructor
            // The node is only valid under the expected applier type.
            if (composer.applier !is Applier<*>) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created while inserting; otherwise the existing node is reused.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The composite key hash is written only on insert or when it differs from the
            // remembered one.
            if (composer.inserting || composer.rememberedValue() != compoundKeyHash) {
                NodeUpdates.updateCompositeKeyHash(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
            }
            Updater.set(composer, materializedModifier, ComposeUiNode.SetModifier)

            // Live indicator drawn at size 16 in liveColor.
            LiveIndicatorKt.LiveIndicator(16, ResourceProvider.liveColor, null, false, composer, 6, 12)

            BlankSpacer.Spacer(androidx.compose.foundation.layout.i.p(modifier, 8), composer)

            val lastUpdatedRes = com.nornera.mobile.android.feature.sportsdata.ui.R.string.generic_lastUpdated
            val formatArgs = arrayOfNulls<Any>(1)
            // The count serves both to pick the plural form and as its format argument. For a
            // value of 5, the form for 5 is formatted with 5 and then placed into
            // generic_lastUpdated.
            formatArgs[0] = LocalResources.resources(composer).getQuantityString(
                minutesAgoPlurals,
                minutesAgoValue,
                *arrayOf<Any>(minutesAgoValue),
            )
            val text = StringResources.stringResource(lastUpdatedRes, formatArgs, composer)
            composer.startReplaceGroup(1859588748)
            val typography = composer.consume(TypographyLocals.localTypography) as AppTypography
            composer.endReplaceGroup()
            val textStyle = typography.caption()
            composer.startReplaceGroup(1225318091)
            val textColors = composer.consume(colorsLocal) as AppColors
            composer.endReplaceGroup()
            val textColor = textColors.textSecondary()
            AppText.Text(
                text, textStyle, null, textColor, 0L, 0L, null, 0, 0L, 0, false, 0, null,
                composer, 0, 0, 8180,
            )
            // Closes the node opened by startReusableNode.
            composer.endNode()
        }
        return Unit
    }
}
