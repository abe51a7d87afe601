/*
 * Shows three team-form figures (scored goals, games over two goals, and both teams scored) as a
 * stats list built from the view model's current option state. The incoming modifier decorator is
 * applied to the list through applyInsets.
 */
package unnamed

import androidx.compose.ui.Modifier
import com.nornera.mobile.android.feature.sportsdata.ui.R
import kotlin.Pair
import androidx.compose.runtime.Composer

class TeamFormStatsContent(@JvmField val state: FilterViewModel) :
    ScopedContent<ModifierDecorator, Composer, Int, Unit> {
    override fun apply(modifier: ModifierDecorator, composer: Composer, changed: Int) {
        val dirty = if (changed and 0x0000000E == 0) {
            changed or (if (composer.changed(modifier)) 4 else 2)
        } else {
            changed
        }
        // The body is skipped only when the decorator slot reads unchanged and the composer allows
        // skipping.
        if (dirty and 0x0000005B == 0x00000012 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Precondition: optionState must hold MatchFormState.Content whenever this runs,
            // because any other state fails the cast.
            val stats = (state.optionState.value as MatchFormState.Content).stats
            val goalStats = stats.goalStats
            statsList(
                arrayOf(
                    Pair(
                        R.string.page_match_teamForm_scoredGoals,
                        stats.scoredGoals
                    ),
                    Pair(
                        R.string.page_match_gamesOverTwoGoals,
                        goalStats.overTwoGoals
                    ),
                    Pair(
                        R.string.page_match_bothTeamsScored,
                        goalStats.bothTeamsScored
                    ),
                ),
                applyInsets(Modifier, modifier),
                null,
                composer,
                0,
                4,
            )
        }
    }
}
