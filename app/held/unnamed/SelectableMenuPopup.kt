/*
 * Renders a dropdown inside a column. Its selected item is derived from listState through filter
 * and manager, and its expanded flag is derived from that selection. The lambdas that read the
 * selection are remembered and rebuilt only when the derived selection state changes. When the
 * group is not skipped, the results go to SelectableDropdown, and the restart block runs this
 * function again with the same arguments.
 */
package unnamed

import androidx.compose.ui.Modifier

fun <ItemType> ColumnScope.renderSelectableMenu(
  listState: ListState<out ItemType>,
  manager: ItemResolver<ItemType>,
  filter: (ItemType) -> Boolean,
  label: (Composer, Int) -> Unit,
  composer: Composer,
  changed: Int
) {
  val restartComposer = composer.startRestartGroup(2074821882)
  var dirty = if ((changed and 0xe) == 0) {
    (if (restartComposer.changed(this)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x70) == 0) {
    dirty = dirty or if (restartComposer.changed(listState)) 32 else 16
  }
  if ((changed and 0x380) == 0) {
    dirty = dirty or if (restartComposer.changed(manager)) 256 else 128
  }
  if ((changed and 0x1c00) == 0) {
    dirty = dirty or if (restartComposer.changedInstance(filter)) 2048 else 1024
  }
  if ((changed and 0xe000) == 0) {
    dirty = dirty or if (restartComposer.changedInstance(label)) 16384 else 8192
  }
  // With all five inputs unchanged, dirty is 2, 16, 128, 1024 and 8192 combined, which is 9362,
  // and only then may the group be skipped.
  if ((dirty and 0xb6db) == 9362 && restartComposer.isSkipping()) {
    restartComposer.skipToGroupEnd()
  } else {
    val selectedItemState = DerivedStates.rememberDerivedState(
      arrayOf<Any?>(listState),
      SelectedItemCalculation(listState, filter, manager),
      restartComposer
    )

    restartComposer.startReplaceGroup(1109541918)
    val selectionChanged = restartComposer.changed(selectedItemState)
    var isTextFieldFocused = restartComposer.rememberedValue()
    // Composer.Companion.Empty means nothing has been remembered yet, as on the first composition.
    if (selectionChanged || isTextFieldFocused === Composer.Companion.Empty) {
      isTextFieldFocused = MenuExpandedCalculation(selectedItemState, 0)
      restartComposer.updateRememberedValue(isTextFieldFocused)
    }
    restartComposer.end(false)

    val isMenuShown = DerivedStates.rememberDerivedState(
      arrayOf<Any?>(),
      isTextFieldFocused as () -> Any?,
      restartComposer
    )
    val modifier = anchor(Modifier, true)
    val expanded = isMenuShown.value as Boolean
    val hasSelection = selectedItemState.value != null

    restartComposer.startReplaceGroup(1109549040)
    val stateChanged = restartComposer.changed(selectedItemState)
    var onRequest = restartComposer.rememberedValue()
    if (stateChanged || onRequest === Composer.Companion.Empty) {
      onRequest = MenuRequestAction(selectedItemState, 0)
      restartComposer.updateRememberedValue(onRequest)
    }
    restartComposer.end(false)

    // Shifting dirty left by three moves label's change bits from 0xe000 to 0x70000, the slot of
    // the sixth argument.
    SelectableDropdown.render(
      expanded,
      onRequest as () -> Unit,
      modifier,
      hasSelection,
      null,
      label,
      restartComposer,
      (dirty shl 3) and 0x70000,
      16
    )
  }
  restartComposer.endRestartGroup()?.let { scope ->
    scope.block = SelectableMenuRestartBlock(this, listState, manager, filter, label, changed)
  }
}
