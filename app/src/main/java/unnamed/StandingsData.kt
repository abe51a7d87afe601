/*
 * Immutable model of one standings table: a name, a live flag and an optional last-update time,
 * plus rows that each combine team, position, points, legend, score and recent forms.
 */
package unnamed

import kotlinx.collections.immutable.ImmutableList
import com.nornera.mobile.kmm.core.common.model.common.ColorHex
import kotlinx.datetime.LocalDateTime

data class StandingsData(
    val isLive: Boolean,
    val lastUpdatedAt: LocalDateTime?,
    val rows: ImmutableList<TableRow>,
    val tableName: String
) {
    data class Legend(val name: String, val color: ColorHex)

    data class Points(
        val played: Int,
        val wins: Int,
        val draws: Int,
        val loses: Int,
        val difference: Int,
        val totalPoints: Int
    )

    sealed class FormResult {
        object NoResult : FormResult()
        /**
         * Winning declares biggerValue before lowerValue while Losing declares them the other way
         * round, so positional construction or destructuring must follow each class's own order.
         */
        data class Winning(val biggerValue: Int, val lowerValue: Int) : FormResult()
        data class Draw(val value: Int) : FormResult()
        data class Losing(val lowerValue: Int, val biggerValue: Int) : FormResult()
    }

    data class TableRow(
        val isHighlighted: Boolean,
        val legendKey: Legend?,
        val position: Int,
        val team: SportsDataTeam,
        val score: FormResult,
        val points: Points,
        val forms: ImmutableList<StandingsForm>
    )
}
