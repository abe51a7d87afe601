/*
 * Composes inline content for an annotated string: for each range in spans it emits one layout
 * node measured by ChildMeasurePolicy, then runs that range's composable with the text the range
 * covers. The composer's changed bits decide whether the whole group can be skipped. When the
 * restart group ends, a restart block is set that calls renderAnnotatedText again with the same
 * string and spans.
 */
package unnamed

import androidx.compose.ui.Modifier

object AnnotatedTextRenderer {
  @JvmField
  val defaultSpanPair: Pair<List<AnnotatedString.Range<Placeholder>>, List<AnnotatedString.Range<ComposableFunction3<String, Composer, Int, Unit>>>> =
    DefinitionOptions to DefinitionOptions

  @JvmStatic
  fun renderAnnotatedText(
    annotatedString: AnnotatedString,
    spans: List<AnnotatedString.Range<ComposableFunction3<String, Composer, Int, Unit>>>,
    composer: Composer,
    changed: Int
  ) {
    val restartComposer = composer.startRestartGroup(-1794596951)
    // The bits under mask 6 describe annotatedString; when the caller left them at zero, the
    // composer is asked, and 4 marks the value as changed while 2 marks it as the same.
    var dirty = if ((changed and 6) == 0) {
      (if (restartComposer.changed(annotatedString)) 4 else 2) or changed
    } else {
      changed
    }
    if ((changed and 0x30) == 0) {
      dirty = dirty or if (restartComposer.changedInstance(spans)) 32 else 16
    }
    // Skips only when neither argument changed and no forced recompose is set: with both
    // unchanged, dirty is 2 or 16, which is 18, and masking with 0x13 keeps it at 18.
    if ((dirty and 0x13) == 18 && restartComposer.isSkipping()) {
      restartComposer.skipToGroupEnd()
    } else {
      for (index in 0 until spans.size) {
        val range = spans[index]
        val content = range.item
        val measurePolicy = ChildMeasurePolicy
        val compositeKeyHash = restartComposer.compoundKeyHash
        val localMap = restartComposer.currentCompositionLocalMap()
        val modifier = androidx.compose.ui.c.c(restartComposer, Modifier)
        val factory = ComposeUiNode.Companion.Constructor
        if (restartComposer.applier !is UiApplier) {
          Composables.invalidApplier()
        }
        // Emits one layout node that hosts the inline content of this range.
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
          restartComposer.createNode(factory)
        } else {
          restartComposer.useNode()
        }
        Updater.set(restartComposer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
        Updater.set(restartComposer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        // The compound key hash is written only for a new node or when the remembered hash
        // differs, so a reused node with the same hash is left as it is.
        if (restartComposer.inserting || restartComposer.rememberedValue() != compositeKeyHash) {
          CompositeKeyHashUpdater.update(compositeKeyHash, restartComposer, compositeKeyHash, setCompositeKeyHash)
        }
        Updater.set(restartComposer, modifier, ComposeUiNode.Companion.SetModifier)
        // The end index is exclusive, so a range from 3 to 7 passes the four characters at
        // positions 3 to 6.
        content.invoke(annotatedString.subSequence(range.start, range.end).text, restartComposer, 0)
        restartComposer.end(true)
      }
    }
    restartComposer.endRestartGroup()?.let { scope ->
      scope.block = { nextComposer: Composer, _: Int ->
        renderAnnotatedText(annotatedString, spans, nextComposer, ChangedFlags.update(changed or 1))
        Unit
      }
    }
  }
}
