/*
 * Composes a label block: a full-width column with only its top corners rounded and filled with
 * the theme background. It has horizontal padding on both sides and fixed padding on the other
 * two. The column holds the label's text, drawn in the theme text color and body style. Colors and
 * typography come from composition locals, each read inside its own replace group.
 */
package unnamed

public class LabelComposable(
  public val label: Label,
) : TriFunction<ContentScope, Composer, Number, Unit> {
  public override operator fun invoke(
    columnScope: ContentScope,
    `$composer`: Composer,
    `$changed`: Number,
  ) {
    val changed = `$changed`.toInt()
    // If the scope's change bits are unset, 4 is added when the scope changed and 2 when it did
    // not. The body is skipped only when the masked flags equal 18 and the composer is skipping.
    // For example, changed 16 with an unchanged scope gives 16 or 2 = 18.
    if (((if ((changed and 0xe) == 0) changed or (if (`$composer`.changedInstance(columnScope)) 4 else 2) else changed) and 0x5b) == 18 && `$composer`.isSkipping()) {
      `$composer`.skipToGroupEnd()
    } else {
      val scoped = ScopeModifiers.forScope(androidx.compose.ui.e.a.b, columnScope)
      val cornerRadius = LabelDimens.cornerRadius
      val clipped = ClipModifiers.clip(scoped, RoundedShapes.create(cornerRadius, cornerRadius, 0.0f, 0.0f, 12))
      `$composer`.startReplaceGroup(1225318091)
      val colorsLocal = ThemeLocals.colorsLocal
      val colors = `$composer`.consume(colorsLocal) as ColorPalette
      `$composer`.endReplaceGroup()
      val filled = androidx.compose.foundation.layout.i.d(androidx.compose.foundation.a.b(clipped, colors.backgroundColor(), DefaultShapes.standard), 1.0f)
      val horizontalPadding = LabelDimens.horizontalPadding
      val padded = androidx.compose.foundation.layout.g.i(filled, horizontalPadding, 16, horizontalPadding, 24)
      val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.vertical, UiAlignment.Defaults.start, `$composer`, 0)
      val keyHash = `$composer`.compositeKeyHash()
      val locals = `$composer`.currentLocals()
      val materialized = androidx.compose.ui.c.c(`$composer`, padded)
      val nodeFactory = UiNodeApi.Setters.nodeFactory
      // A node can only be emitted into a UiApplier, and any other applier raises an error.
      if (`$composer`.applier() !is UiApplier) {
        ComposerErrors.invalidApplier()
        throw NullPointerException()
      }
      `$composer`.startReusableNode()
      // A new node is created on first composition, and the existing one is reused on
      // recomposition.
      if (`$composer`.isInserting()) {
        `$composer`.createNode(nodeFactory)
      } else {
        `$composer`.useNode()
      }
      Updaters.set(`$composer`, columnPolicy, UiNodeApi.Setters.setMeasurePolicy)
      Updaters.set(`$composer`, locals, UiNodeApi.Setters.setLocals)
      val setKeyHash = UiNodeApi.Setters.setCompositeKeyHash
      // The composite key hash is written only on insert or when the remembered value differs,
      // which avoids redundant node updates.
      if (`$composer`.isInserting() || `$composer`.rememberedValue() != keyHash) {
        CompositeHashes.update(keyHash, `$composer`, keyHash, setKeyHash)
      }
      Updaters.set(`$composer`, materialized, UiNodeApi.Setters.setModifier)
      `$composer`.startReplaceGroup(1225318091)
      val textColors = `$composer`.consume(colorsLocal) as ColorPalette
      `$composer`.endReplaceGroup()
      val textColor = textColors.textColor()
      val text = label.text
      `$composer`.startReplaceGroup(1859588748)
      val typography = `$composer`.consume(TypographyLocals.typographyLocal) as TypeScale
      `$composer`.endReplaceGroup()
      TextComposables.text(text, typography.bodyStyle(), null, textColor, 0L, 0L, 0L, null, UiAlignment.Defaults.textStart, 0L, false, 0.0f, `$composer`, 100663296, 0, 3828)
      // Closes the node opened by startReusableNode above, after the text child is emitted.
      `$composer`.endNode()
    }
  }
}
