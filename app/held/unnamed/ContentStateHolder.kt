/*
 * Composable body that emits one reusable layout node and, inside it, passes the current
 * contentState value to androidx.compose.animation.a.b along with remembered lambdas. If the
 * changed flags in o2 allow it, the group is skipped as it stands. Otherwise the node is created
 * or reused and its measure policy, locals, key hash and modifier are written. The content lambda
 * captures callbacks and scope.
 */
package unnamed

class ContentStateHolder(
    val contentState: ValueProvider5<CompetitionPageState>,
    val callbacks: CompetitionPageFragment,
    val scope: CollapsingHeaderState
) : TriFunction<Any?, Any?, Any?, Any?> {
    override fun apply(
        o: Any?,
        o1: Any?,
        o2: Any?
    ): Any? {
        val composer = o1 as Composer
        // Masks the changed flags with 0x51 and skips only when the result is exactly 16 and the
        // composer allows skipping. For example, o2 = 16 can skip, while o2 = 17 gives 17 and
        // always recomposes.
        if (((o2 as Number).toInt() and 0x51) == 16 && composer.skipping()) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.ui.e.a.b
            composer.startReplaceGroup(1225318091)
            val colors = composer.consume(LocalColorScheme) as ColorScheme
            composer.endReplaceGroup()
            val background = androidx.compose.foundation.a.b(modifier, colors.backgroundColor(), Shapes.backgroundShape)
            val measurePolicy = BoxMeasurePolicies.measurePolicy(BoxAlignment.Presets.topStart, false)
            val compositeKeyHash = composer.compositeKeyHash()
            val locals = composer.currentLocals()
            val materialized = androidx.compose.ui.c.c(composer, background)
            val factory = UiNodeOps.Setters.nodeFactory
            // Node writes need a UiApplier; any other applier reports the error and throws before
            // a node is started.
            if (composer.applier() !is UiApplier) {
                ComposeErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNodeOps.Setters.setMeasurePolicy)
            NodeUpdater.set(composer, locals, UiNodeOps.Setters.setLocals)
            val setKeyHash = UiNodeOps.Setters.setCompositeKeyHash
            // The key hash is written on insert or when the remembered value differs, so an
            // unchanged hash causes no node update.
            if (composer.inserting() || composer.rememberedValue() != compositeKeyHash) {
                CompositeKeyHashes.update(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materialized, UiNodeOps.Setters.setModifier)
            val value = contentState.getValue()
            composer.startReplaceGroup(-730184759)
            // Each lambda is created only when its slot still holds the empty marker, then stored,
            // so later recompositions pass the same instances to the animation call.
            var transitionSpec = composer.rememberedValue()
            val empty = Composer.Markers.empty
            if (transitionSpec === empty) {
                transitionSpec = TransitionSpecLambda(0)
                composer.updateRememberedValue(transitionSpec)
            }
            @Suppress("UNCHECKED_CAST")
            val transitionSpecFunction = transitionSpec as (Any?) -> Any?
            var contentKey = ComposerGroups.nextRememberedValue(composer, -730179962)
            if (contentKey === empty) {
                contentKey = ContentKeyLambda(0)
                composer.updateRememberedValue(contentKey)
            }
            @Suppress("UNCHECKED_CAST")
            val contentKeyFunction = contentKey as (Any?) -> Any?
            composer.endReplaceGroup()
            androidx.compose.animation.a.b(
                value, null, transitionSpecFunction, null, "Competition Page content", contentKeyFunction,
                ComposableLambdas.rememberLambda(904332155, CompetitionContentLambda(callbacks, scope), composer),
                composer, 1794432, 10
            )
            // Closes the node opened by startReusableNode; the two must stay paired on the
            // non-skipping path.
            composer.endNode()
        }
        return Unit
    }

}
