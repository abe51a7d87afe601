/*
 * Declares static, prebuilt selection sets for a match-like query root. The root selects a
 * non-null id and startDate and nullable teamA and teamB objects, each selecting TEAM_SELECTIONS
 * through a Team fragment. It also selects a nullable score object whose teamA and teamB are
 * non-null score values.
 */
package unnamed

object TeamQuerySelections {
  val teamFragment = listOf(
      CompiledFragment.Builder(
          typeCondition = "Team",
          possibleTypes = listOf("Team"),
      ).selections(TEAM_SELECTIONS)
          .build()
  )

  /**
   * Built identically to teamFragment but as a separate list; teamB uses it.
   */
  val teamTypeFragment = listOf(
      CompiledFragment.Builder(
          typeCondition = "Team",
          possibleTypes = listOf("Team"),
      ).selections(TEAM_SELECTIONS)
          .build()
  )

  /**
   * Here teamA and teamB are score scalars, not Team objects; these selections apply under score.
   */
  val teamsSelections = listOf(
      CompiledField.Builder(
          name = "teamA",
          type = SCORE_VALUE_SCALAR.notNull(),
      ).build(),
      CompiledField.Builder(
          name = "teamB",
          type = SCORE_VALUE_SCALAR.notNull(),
      ).build()
  )

  val rootSelections = listOf(
      CompiledField.Builder(
          name = "id",
          type = ID_SCALAR.notNull()
      ).build(),
      CompiledField.Builder(
          name = "startDate",
          type = DATE_SCALAR.notNull()
      ).build(),
      CompiledField.Builder(
          name = "teamA",
          type = TEAM_ENTITY,
      ).selections(teamFragment)
          .build(),
      CompiledField.Builder(
          name = "teamB",
          type = TEAM_ENTITY,
      ).selections(teamTypeFragment)
          .build(),
      CompiledField.Builder(
          name = "score",
          type = SCORE_IN_TIME_TYPE,
      ).selections(teamsSelections)
          .build()
  )
}
