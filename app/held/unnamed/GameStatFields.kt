/*
 * Declares a fixed list of five Apollo CompiledSelection entries, one per integer game statistic,
 * held in a companion object so callers read it without creating an instance. The list is built
 * once, when the companion is first initialized, and each entry passes null and then three
 * EmptyValues after its selection.
 */
package unnamed

import com.apollographql.apollo3.api.CompiledSelection
/**
 * GameStatFields carries no state of its own; all of its data sits in the companion's list, so
 * there is nothing to construct or reset.
 */
class GameStatFields {
  /**
   * STAT_FIELDS is typed as a read-only List, so callers cannot add or remove entries through it;
   * changing the set of stats means editing this literal.
   */
  companion object {
    /**
     * Each entry repeats its field name in CompiledField and createSelection, typed
     * IntTypeHolder.INT_TYPE; keep both names in step when adding or renaming a stat. Entries are
     * kept in alphabetical order.
     */
    val STAT_FIELDS: List<CompiledSelection> = listOf(
      CompiledField(
        "gamesBothTeamsScored",
        SelectionFactory.createSelection(
          IntTypeHolder.INT_TYPE, "gamesBothTeamsScored", "name", "type"
        ),
        null,
        EmptyValues,
        EmptyValues,
        EmptyValues,
      ),
      CompiledField(
        "gamesOverTwoAndHalfGoals",
        SelectionFactory.createSelection(
          IntTypeHolder.INT_TYPE, "gamesOverTwoAndHalfGoals", "name", "type"
        ),
        null,
        EmptyValues,
        EmptyValues,
        EmptyValues,
      ),
      CompiledField(
        "gamesTotal",
        SelectionFactory.createSelection(
          IntTypeHolder.INT_TYPE, "gamesTotal", "name", "type"
        ),
        null,
        EmptyValues,
        EmptyValues,
        EmptyValues,
      ),
      CompiledField(
        "goalsConceded",
        SelectionFactory.createSelection(
          IntTypeHolder.INT_TYPE, "goalsConceded", "name", "type"
        ),
        null,
        EmptyValues,
        EmptyValues,
        EmptyValues,
      ),
      CompiledField(
        "goalsScored",
        SelectionFactory.createSelection(
          IntTypeHolder.INT_TYPE, "goalsScored", "name", "type"
        ),
        null,
        EmptyValues,
        EmptyValues,
        EmptyValues,
      ),
    )
  }
}
