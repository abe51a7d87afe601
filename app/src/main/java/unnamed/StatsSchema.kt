/*
 * Holds statistics for one competition and season, together with the team's identifier and image.
 * The context fields are required, while every count is a nullable Int and minutesPerGoal is a
 * nullable DecimalNumber, so each value can be absent on its own.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.DecimalNumber
import com.nornera.mobile.kmm.core.common.model.common.ImageUrl
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

/**
 * As a data class it gets value equality, hashCode, toString, componentN functions and copy over
 * all of these fields, so copy can change one stat without restating the rest.
 */
data class StatsSchema(
    val competitionName: String,
    val seasonName: String,
    val isActiveSeason: Boolean,
    val teamUuid: TeamUuid,
    val teamImage: ImageUrl,
    val isInternationalGame: Boolean,
    val appearances: Int?,
    val startingEleven: Int?,
    val minutesPlayed: Int?,
    val goals: Int?,
    val minutesPerGoal: DecimalNumber?,
    val penaltyGoals: Int?,
    val penaltiesMissed: Int?,
    val ownGoals: Int?,
    val goalsInsideBox: Int?,
    val goalsOutsideBox: Int?,
    val headedGoals: Int?,
    val strikedGoals: Int?,
    val hitWoodwork: Int?,
    val shotsOnTarget: Int?,
    val shotsOffTarget: Int?,
    val blockedShots: Int?,
    val freekickGoals: Int?,
    val goalsFromBench: Int?,
    val firstGoalscorer: Int?,
    val assists: Int?,
    val totalCards: Int?,
    val redCards: Int?,
    val yellowCards: Int?,
    val corners: Int?,
    val crosses: Int?,
    val tackles: Int?,
    val clearances: Int?,
    val foulsCommited: Int?,
    val foulsSuffered: Int?,
    val penaltiesCommited: Int?,
    val offsides: Int?,
    val keyPasses: Int?,
    val successfulCrosses: Int?,
    val goalsConceded: Int?,
    val cleanSheets: Int?,
    val penaltySaves: Int?,
    val saves: Int?
)
