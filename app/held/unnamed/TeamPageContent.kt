package unnamed

import androidx.compose.ui.Modifier

class TeamPageContent(
    private val pageState: StateValue<out ScreenContentState>,
    private val actions: TeamPageFragment,
    private val paddingValues: CollapsingHeaderState,
) : TriFunction<Padding, Composer, Int, Unit> {

    override fun apply(it: Padding, composer: Composer, flags: Int) {
        // When the 0x51 bits of flags equal 16 and the composer is skipping, the whole box is kept
        // from the last composition.
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // This group wraps only the read of the theme colors.
            composer.startReplaceableGroup(1225318091)
            val colors: ThemeColors = composer.consume(ThemeLocals.colors)
            composer.endReplaceableGroup()
            // The box background is the theme background color, drawn as a plain rectangle.
            val boxModifier = androidx.compose.foundation.a.b(
                modifier,
                colors.backgroundColor(),
                ShapeDefaults.rectangle,
            )
            val measurePolicy = BoxLayouts.measurePolicy(LayoutAlignment.Companion.start, false)
            val keyHash = composer.currentKeyHash()
            val locals = composer.currentLocals()
            val materializedModifier = androidx.compose.ui.c.c(composer, boxModifier)
            val nodeFactory = UiNode.Companion.constructor
            // The node can only be built by a NodeApplier; any other applier is reported before
            // the node is started.
            if (composer.applier() !is NodeApplier) {
                ComposeErrors.invalidApplier()
            }
            composer.startReusableNode()
            // On first insertion a fresh node is created; on recomposition the existing node is
            // reused.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNode.Companion.setMeasurePolicy)
            NodeUpdater.set(composer, locals, UiNode.Companion.setLocals)
            val setKeyHash = UiNode.Companion.setCompositeKeyHash
            // The key hash is written on insertion or when it differs from the remembered one, so
            // unchanged hashes cause no update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, materializedModifier, UiNode.Companion.setModifier)
            val state = pageState.value
            composer.startReplaceableGroup(-1371485593)
            // An Empty slot means nothing is stored yet. Otherwise the same transition spec and
            // content key instances are reused across recompositions.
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
            // Animates between successive pageState values under the label "Team Page content".
            androidx.compose.animation.a.b(
                state,
                null,
                transitionSpec as Function1<*, *>,
                null,
                "Team Page content",
                contentKey as Function1<*, *>,
                ComposableLambdas.remember(
                    -37462915,
                    TeamPageStateContent(actions, paddingValues),
                    composer,
                ),
                composer,
                1794432,
                10,
            )
            // Closes the node opened by startReusableNode; the two calls must stay paired.
            composer.endNode()
        }
    }
}
