/*
 * Composes a full-width chip scaffold from a header part and a body part, then may add a centered
 * full-width box over it. The header gets the interaction source, the two item lists and the
 * enabled, loading and selected flags. The body gets the text, the visibility flags, the focus
 * requester and the callbacks. While content is not ready, the box takes clicks through a
 * remembered handler and shows a progress indicator only if showOverlayLoading is set. Once
 * content is ready, a box with an indicator appears only while isLoading is true.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.materializeModifier

class ChipContent(
    val elevation: Long,
    val interactionSource: InteractionState,
    val focusRequester: FocusRequester,
    val callbacks: CommentingScreenCallbacks,
    val label: String?,
    val title: String?,
    val subtitle: String?,
    val leadingItems: ListState<Data>,
    val trailingItems: ListState<Comment2>,
    val isContentReady: Boolean,
    val isLoading: Boolean,
    val enabled: Boolean,
    val selected: Boolean,
    val showLabel: Boolean,
    val showTitle: Boolean,
    val showSubtitle: Boolean,
    val autoFocus: Boolean,
    val showOverlayLoading: Boolean,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // When the change flags and the composer both allow skipping, the whole body is skipped
        // and the UI emitted before is kept.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // One modifier is shared by the scaffold and by both boxes, so every layer spans the
            // same width.
            val fillModifier = Modifier.fillMaxWidth()
            // Header and body are passed as content lambdas, each through rememberContentLambda
            // with its own fixed key, so the scaffold composes them itself.
            chipScaffold(
                rememberContentLambda(
                    -914123642,
                    ChipHeaderContent(interactionSource, leadingItems, enabled, isLoading, selected, callbacks, trailingItems),
                    composer
                ),
                rememberContentLambda(
                    259316599,
                    ChipBodyContent(
                        elevation, enabled, showLabel, label, title, showTitle, showSubtitle, subtitle,
                        focusRequester, callbacks, autoFocus
                    ),
                    composer
                ),
                fillModifier,
                composer,
                438,
                0
            )
            // both boxes center their content
            val alignment = Alignment.Center
            if (!isContentReady) {
                // The two branches use different replace-group keys, so the composer can tell the
                // not-ready layout from the ready one when isContentReady flips.
                composer.startReplaceGroup(1138903379)
                composer.startReplaceGroup(452385084)
                var remembered = composer.rememberedValue()
                // Empty means this slot holds no value yet, which happens on first composition.
                // The handler is created once and the same instance is reused on later
                // recompositions.
                if (remembered === Composer.Empty) {
                    remembered = OverlayClickHandler()
                    composer.updateRememberedValue(remembered)
                }
                val onClick = remembered as () -> Unit
                composer.endReplaceGroup()
                // The overlay box takes clicks through the remembered handler, which the
                // ready-and-loading box below does not have.
                val overlayModifier = withClickHandler(fillModifier, onClick, true)
                val policy = boxMeasurePolicy(alignment, false)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(overlayModifier)
                val factory = UiNode.nodeFactory
                // Emitting a node needs a NodeApplier. With any other applier, invalidApplier is
                // called and composition stops with an exception.
                if (composer.applier !is NodeApplier<*>) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // On first insertion a new node is built from the factory. On recomposition the
                // existing node is reused, and only the values set below are updated.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                setNodeValue(composer, policy, UiNode.setMeasurePolicy)
                setNodeValue(composer, locals, UiNode.setLocals)
                val setKeyHash = UiNode.setKeyHash
                // The key hash is written only when inserting or when the stored value differs
                // from the current hash.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                setNodeValue(composer, materialized, UiNode.setModifier)
                // The indicator has its own group, so toggling showOverlayLoading changes only
                // this part of the box.
                composer.startReplaceGroup(-917216968)
                if (showOverlayLoading) {
                    progressIndicator(0f, 0, 7, 0L, composer, null)
                }
                composer.endReplaceGroup()
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1139277425)
                // If content is ready and loading, the same centered box is shown without click
                // handling and holds the indicator. If content is ready and not loading, nothing
                // is drawn over the scaffold.
                if (isLoading) {
                    val policy = boxMeasurePolicy(alignment, false)
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(fillModifier)
                    val factory = UiNode.nodeFactory
                    if (composer.applier !is NodeApplier<*>) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    setNodeValue(composer, policy, UiNode.setMeasurePolicy)
                    setNodeValue(composer, locals, UiNode.setLocals)
                    val setKeyHash = UiNode.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    setNodeValue(composer, materialized, UiNode.setModifier)
                    progressIndicator(0f, 0, 7, 0L, composer, null)
                    composer.endNode()
                }
                composer.endReplaceGroup()
            }
        }
    }
}
