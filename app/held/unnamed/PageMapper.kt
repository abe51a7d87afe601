/*
 * Converts a team-page query squad into a TeamPageModel: every squad player becomes a
 * TeamPagePlayerSchema with text stats, loan team names, player details and an optional team
 * image, and the coach is mapped only when present and named.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ImageUrl

object PageMapper {
    fun toPageModel(squad: GetTeamPageQuery.Squad): TeamPageModel {
        val list = squad.players.map { squadPlayer ->
            val stats = squadPlayer.stats
            // A missing stats block or a missing single count both show as "-", so goals 3 becomes
            // "3" and null goals becomes "-".
            val appearances = stats?.appearances?.toString() ?: "-"
            val assists = stats?.assists?.toString() ?: "-"
            val goals = stats?.goals?.toString() ?: "-"
            val redCards = stats?.redCards?.toString() ?: "-"
            val yellowCards = stats?.yellowCards?.toString() ?: "-"
            val playerStats = TeamPageSquadPlayerStats(appearances, assists, goals, redCards, yellowCards)
            val onLoan = squadPlayer.onLoan
            val toTeamName = onLoan?.toTeam?.name
            val fromTeamName = onLoan?.fromTeam?.name
            // The loan schema is built for every player; with no loan both team names are null.
            val onLoanSchema = TeamPageOnLoanSchema(fromTeamName, toTeamName)
            val playerItem = squadPlayer.player
            val playerUuid = PlayerUuid(playerItem.id)
            val name = playerItem.name
            // The player's own image url is read without null checks, unlike the team image below.
            val imageUrl = ImageUrl(playerItem.image.url)
            val shirtNumber = playerItem.shirtNumber
            val position = playerItem.position
            val sportsDataPlayer = SportsDataPlayer(playerUuid, name, imageUrl, shirtNumber, position.toPosition())
            // Any null among team, image or url leaves teamImageUrl null.
            val teamImageUrl = playerItem.team?.image?.url?.let { ImageUrl(it) }
            TeamPagePlayerSchema(sportsDataPlayer, playerStats, onLoanSchema, teamImageUrl)
        }

        // Stays null unless a coach exists and has a name, so a nameless coach is dropped rather
        // than mapped.
        var coachSchema: TeamPageCoachSchema? = null

        val coach = squad.coach

        if(coach != null) {

            val name = coach.name

            if(name != null) {
                // The coach id is wrapped in the same PlayerUuid type used for players.
                val coachUuid = PlayerUuid(coach.id)
                val coachImageUrl = ImageUrl(coach.image.url)
                val onLoan = coach.onLoan
                val fromTeamName = onLoan?.fromTeam?.name
                val toTeamName = onLoan?.toTeam?.name
                // Constructor order is from team then to team, matching the player mapping above.
                val onLoanSchema = TeamPageOnLoanSchema(fromTeamName, toTeamName)
                coachSchema = TeamPageCoachSchema(coachUuid, coachImageUrl, name, onLoanSchema)
            }
        }

        val model = TeamPageModel(list, coachSchema)
        return model

    }
}
