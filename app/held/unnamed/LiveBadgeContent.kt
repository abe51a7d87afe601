/*
 * Composable content run with a scope that supplies weight modifiers, a composer and change flags.
 * When settings.isLive, it emits a weight-1 box holding a themed live label, followed by the form
 * filter toggle. Otherwise the toggle comes first and a weight-1 spacer follows it. After either
 * branch it may add a weighted stream selector. Callbacks are remembered against actions and
 * liveTeam.
 */
package unnamed

import androidx.compose.ui.Modifier
import com.nornera.mobile.android.feature.sportsdata.ui.R

class LiveBadgeContent(
    val settings: StandingsData,
    val liveState: FormFilterState,
    val actions: MatchListViewModel,
    val liveTeam: MatchEntry,
    val uiState: StreamSelectorState,
    val uiStateFlow: ImmutableList<StreamSelectorState.Option>
) : TriFunction<ModifierFactory, Composer, Int, Unit> {

    override fun apply(contentScope: ModifierFactory, composer: Composer, changed: Int) {
        var changed = changed
        // The bits under 0xE record whether contentScope changed. When the caller leaves them 0,
        // composer.changed decides: 4 means changed and 2 means unchanged.
        if (changed and 0xE == 0) {
            changed = changed or if (composer.changed(contentScope)) 4 else 2
        }
        // Skipping needs the masked bits to equal exactly 0x12, which is an unchanged contentScope
        // (2) plus the 0x10 bit. For example, changed 0x10 with an unchanged scope becomes 0x12,
        // and the body is skipped while the composer is skipping.
        if (changed and 0x5B == 0x12 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val alignment = Alignments.rowAlignment
            val modifier = Modifier
            // Each branch opens a replaceable group with its own key, so slots remembered in one
            // branch are not matched against the other's when isLive flips.
            if (settings.isLive) {
                composer.startReplaceableGroup(1134674589)
                val modifier2: Modifier = contentScope.weight(modifier, 1f, true)
                // Emits a box layout node that holds the live label
                val measurePolicy = BoxMeasurePolicies.maybeCachedBoxMeasurePolicy(alignment, false)
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = androidx.compose.ui.c.c(composer, modifier2)
                val factory = ComposeUiNode.Constructor
                if (composer.applier !is Applier) {
                    Composables.invalidApplier()
                }
                // Pairs with endNode below. The node is created when inserting and reused
                // otherwise, and everything emitted in between becomes its content.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written on insertion, or when the remembered hash differs from
                // the current one.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    CompositeKeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                }
                Updater.set(composer, materialized, ComposeUiNode.SetModifier)
                val text = StringResources.stringResource(R.string.hardcoded_live, composer)
                composer.startReplaceableGroup(1225318091)
                // The palette and text styles are read from composition locals, each inside its
                // own group.
                val color = composer.consume(ColorScheme.localColors) as ColorPalette
                composer.endReplaceableGroup()
                val liveColor = color.liveBadgeColor()
                composer.startReplaceableGroup(1859588748)
                val textStyles = composer.consume(AppTypography.localTextStyles) as TextStyles
                composer.endReplaceableGroup()
                LiveLabelKt.LiveLabel(
                    text,
                    liveColor,
                    textStyles.badgeStyle(),
                    8,
                    16,
                    null,
                    0L,
                    false,
                    composer,
                    12610560,
                    96
                )
                composer.endNode()
                composer.startReplaceableGroup(-1071745432)
                // The callback is rebuilt only when actions or liveTeam changed or nothing is
                // remembered yet. Otherwise the same instance is passed again, so FormFilterToggle
                // gets a stable function.
                val invalid =
                    composer.changed(actions) or composer.changed(liveTeam)
                var toggleCallback: Any? = composer.rememberedValue()
                if (invalid || toggleCallback === Composer.Companion.Empty) {
                    toggleCallback =
                        ToggleActionCallback(1, actions, liveTeam)
                    composer.updateRememberedValue(toggleCallback)
                }
                composer.endReplaceableGroup()
                // Forwards only contentScope's change bits, combined with the fixed 0x30 flags.
                StandingsTableKt.FormFilterToggle(
                    contentScope,
                    Alignments.liveRowAlignment,
                    liveState.isEnabled,
                    toggleCallback as Function1<*, *>,
                    composer,
                    changed and 0xE or 0x30,
                    0
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(1135991593)
                composer.startReplaceableGroup(-1071726296)
                val invalid =
                    composer.changed(actions) or composer.changed(liveTeam)
                var toggleCallback: Any? = composer.rememberedValue()
                if (invalid || toggleCallback === Composer.Companion.Empty) {
                    toggleCallback =
                        FormFilterToggleCallback(actions, liveTeam)
                    composer.updateRememberedValue(toggleCallback)
                }
                composer.endReplaceableGroup()
                StandingsTableKt.FormFilterToggle(
                    contentScope,
                    alignment,
                    liveState.isEnabled,
                    toggleCallback as Function1<*, *>,
                    composer,
                    changed and 0xE or 0x30,
                    0
                )
                // The toggle comes first here, so this weight-1 spacer takes the leftover width.
                BoxKt.Spacer(
                    contentScope.weight(
                        modifier,
                        1f,
                        true
                    ),
                    composer
                )
                composer.endReplaceableGroup()
            }
            composer.startReplaceableGroup(-1071707424)
            // Remembered with no keys, so the flag is computed once, on first composition, and
            // kept even if actions.entries() later changes.
            var remembered =
                composer.rememberedValue()
            if (remembered === Composer.Companion.Empty) {
                val liveStreamAvailable: Iterable<*> =
                    CollectionBuilders.listOf(
                        arrayOf(
                            "8tddm56zbasf57jkkay4kbf11",
                            "45wo9ezr4pbgczgt1mdewapyf"
                        )
                    )
                val selectedLiveEventStream =
                    actions.entries()
                        .firstOrNull()
                val entry = selectedLiveEventStream?.first as MatchEntry?
                val broadcaster =
                    if (entry != null) entry.details else null
                val streamUrl = broadcaster?.competition?.value
                val isStreamAvailableForEvent = streamUrl
                val eventKey =
                    isStreamAvailableForEvent
                // If the first entry's details.competition.value equals either listed id, the flag
                // is false and no selector is shown. With no entry, details or competition, the
                // key is null, which is not listed, so the flag is true.
                remembered = !liveStreamAvailable.contains(eventKey)
                composer.updateRememberedValue(remembered)
            }
            val liveStreaming = remembered as Boolean
            composer.endReplaceableGroup()
            if (liveStreaming) {
                val modifier2 = contentScope.weight(modifier, 1f, true)
                val isSelected = uiState.selected
                val options = uiStateFlow
                // Same keyed remember as the toggle callbacks, here producing a
                // SelectActionCallback.
                composer.startReplaceableGroup(-1071689317)
                val invalid =
                    composer.changed(actions) or composer.changed(liveTeam)
                var selectCallback: Any? = composer.rememberedValue()
                if (invalid || selectCallback === Composer.Companion.Empty) {
                    selectCallback = SelectActionCallback(
                        1,
                        actions,
                        liveTeam
                    )
                    composer.updateRememberedValue(selectCallback)
                }
                composer.endReplaceableGroup()
                // The selector takes weight 1 in the row and receives uiStateFlow's options and
                // the current selection.
                StandingsTableKt.StreamSelector(
                    options,
                    isSelected,
                    selectCallback as Function1<*, *>,
                    modifier2,
                    composer,
                    0,
                    0
                )
            }
        }
    }
}
