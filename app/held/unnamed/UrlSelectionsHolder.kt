/*
 * Holds a selection list with a single string url field and no sub-fields.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledSelection
object UrlSelectionsHolder {
  val urlSelections: List<CompiledSelection> = listOf(CompiledField("url",
      SelectionFactory.createSelection(CommonTypes.stringDescriptor, "url", "name", "type"), null,
      emptyList<Nothing>(), emptyList<Nothing>(), emptyList<Nothing>()))
}
