/*
 * Builds a two-sided pitch color scheme from a lineups query. toColorScheme picks a main color for
 * each team, then calls buildSection once per side. buildSection turns each lineup entry into a
 * player, a position and events resolved through the injected resolver. The companion's
 * contrastTextColor supplies both the fallback colors and each section's text color, and any
 * missing piece makes the whole result null.
 */
package unnamed

import com.nornera.mobile.kmm.core.common.model.common.ColorHex
import kotlin.collections.joinToString
import kotlinx.collections.immutable.toPersistentList

class ColorSchemeBuilder(val resolver: HomeColorResolver) {

    fun toColorScheme(
        query: GetMatchRowQuery.Lineups,
        teamA: SportsDataTeam?,
        teamB: SportsDataTeam?,
    ): ColorScheme? {
        val match = query.lineups ?: return null

        val colorA = match.teamA.matchTeamLineup.kit?.colorMain
        val colorB = match.teamB.matchTeamLineup.kit?.colorMain

        // Resolve both team colors; a missing one falls back to the contrast color of the other.
        val (pitchColor, teamColors) = when {
            colorA != null && colorB != null -> colorA to colorB
            // Example: A is "#1E3A8A" and B is missing; brightness (30*299 + 58*587 +
            // 138*114)/1000 = 58 is below 128, so B gets "#FFFFFF".
            colorA != null && colorB == null -> colorA to colorA.contrastTextColor()
            colorA == null && colorB != null -> colorB.contrastTextColor() to colorB
            else -> "#FFFFFF" to "#000000"
        }

        // If either section is null (an entry without a position, or a null team), the whole
        // scheme is dropped.
        val lineOne = buildSection(match.teamA.matchTeamLineup, teamA, pitchColor) ?: return null
        val lineTwo = buildSection(match.teamB.matchTeamLineup, teamB, teamColors) ?: return null

        // An empty lineup on either side also yields null, even when both sections were built.
        if (lineOne.lineup.isEmpty() || lineTwo.lineup.isEmpty()) return null

        return ColorScheme(lineOne, lineTwo)
    }

    fun buildSection(
        teamLineup: MatchTeamLineup,
        team: SportsDataTeam?,
        teamColor: String,
    ): ColorScheme.PitchSectionData? {
        // The return inside map is non-local: one entry without a position makes buildSection
        // return null instead of skipping that entry.
        val lineUp = teamLineup.lineup.map { item ->
            val position = item.position ?: return null
            val coordinates = ColorScheme.PitchSectionData.Position(position.x, position.y)
            val player = toPitchPlayer(item.player.playerFragment, item.details)
            val events = item.events.map { it.type }.toPersistentList()
            ColorScheme.PitchSectionData.LineData(player, coordinates, resolver.resolve(events))
        }.toPersistentList()
        if (team == null) return null
        // chunked(1) splits the formation per character, so "433" becomes "4 - 3 - 3"; a null
        // formation stays null.
        val formation = teamLineup.formation?.chunked(1)?.joinToString(" - ")
        return ColorScheme.PitchSectionData(
            team = team,
            lineup = lineUp,
            formShortHand = formation,
            teamColorHex = ColorHex(teamColor),
            textColorHex = ColorHex(teamColor.contrastTextColor()),
        )
    }

    companion object {
        // Chooses black or white depending on perceived brightness (YIQ formula).
        @JvmStatic
        fun String.contrastTextColor(): String {
            val isValidHex = this.matches(Regex("^#([0-9A-Fa-f]{3}){1,2}$"))
            if (!isValidHex) return "#000000" // fallback: black text

            // Expand the short form #RGB to #RRGGBB.
            val hex = if (this.length == 4) "#" + this.drop(1).map { "$it$it" }.joinToString("") else this

            val r = hex.substring(1, 3).toInt(16)
            val g = hex.substring(3, 5).toInt(16)
            val b = hex.substring(5, 7).toInt(16)

            // This is an integer weighted average on 0–255. For example, "#0F0" expands to
            // #00FF00, which gives 255*587/1000 = 149, so the text is black.
            val brightness = (r * 299 + g * 587 + b * 114) / 1000
            return if (brightness < 128) "#FFFFFF" else "#000000"
        }
    }
}
