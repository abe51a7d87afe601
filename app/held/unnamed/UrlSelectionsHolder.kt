package unnamed

object UrlSelectionsHolder {
  /**
   * A single scalar url string, with no arguments, conditions or sub-selections.
   */
  val urlSelections: List<Selection2> = listOf(CompiledField("url",
      SelectionFactory.createSelection(CommonTypes.stringDescriptor, "url", "name", "type"), null,
      emptyList<Nothing>(), emptyList<Nothing>(), emptyList<Nothing>()))
}
