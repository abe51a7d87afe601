/*
 * Builds the nested selection lists for a query that reads competitionPage and, inside it,
 * gamesets, whose fields come from the CompetitionGameset fragment. This happens once, when the
 * object is first loaded. Each level is built from the level below it. The fragment selections
 * feed the gamesets entry, and that entry feeds the competitionPage entry. The init steps must
 * therefore run in this order, or a later step would read a field that has not been set yet.
 */
package unnamed

object CompetitionSelections2
{
  @JvmField
  val gamesetFragmentSelections: List<CompiledSField>

  @JvmField
  val gamesetsSelections: List<CompiledSField>

  @JvmField
  val competitionPageSelections: List<CompiledSField>

  init
  {
    val possibleTypes = PossibleTypesHelper.possibleTypes("CompetitionGameset", "CompetitionGameset", "typeCondition", "possibleTypes")
    val noEntries = EmptyEntries.INSTANCE
    // The fragment applies to the CompetitionGameset type and takes its fields from
    // CompetitionGamesetFragmentSelections.root.
    gamesetFragmentSelections = FragmentSelectionHelper.fragmentSelections(
      "CompetitionGameset",
      possibleTypes,
      noEntries,
      CompetitionGamesetFragmentSelections.root,
    )

    // gamesets(gameSetTypeIds: [$gameSetId], roundIds: $roundIds)
    val gamesetsType = ListFieldTypeHelper.fieldType(GamesetListType.type, "gamesets", "name", "type")
    // gameSetTypeIds wraps the single gameSetId variable in a list, while roundIds passes its
    // variable directly.
    val gamesetsArguments = ArgumentListHelper.arguments(
      arrayOf(
        CompiledArg("gameSetTypeIds", listOf(CompiledVar("gameSetId")), false),
        CompiledArg("roundIds", VariableHelper.variable("roundIds", "roundIds", "name"), false),
      ),
      "arguments",
      gamesetFragmentSelections,
      "selections",
    )
    gamesetsSelections = listOf(
      CompiledFieldEntry("gamesets", gamesetsType, null, noEntries, gamesetsArguments, gamesetFragmentSelections)
    )

    // competitionPage(country: $country, edition: $edition, id: $competitionId, optionFlags: $optionFlags)
    val competitionPageType = ObjectFieldTypeHelper.fieldType(CompetitionPageType.type, "competitionPage", "name", "type")
    // The id argument takes its value from the competitionId variable, and the other three
    // arguments map to variables of the same name.
    val competitionPageArguments = ArgumentListHelper.arguments(
      arrayOf(
        CompiledArg("country", VariableHelper.variable("country", "country", "name"), false),
        CompiledArg("edition", VariableHelper.variable("edition", "edition", "name"), false),
        CompiledArg("id", VariableHelper.variable("competitionId", "id", "name"), false),
        CompiledArg("optionFlags", VariableHelper.variable("optionFlags", "optionFlags", "name"), false),
      ),
      "arguments",
      gamesetsSelections,
      "selections",
    )
    competitionPageSelections = listOf(
      CompiledFieldEntry("competitionPage", competitionPageType, null, noEntries, competitionPageArguments, gamesetsSelections)
    )
  }
}
