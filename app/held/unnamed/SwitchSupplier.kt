/*
 * Runs one of five actions chosen by caseIndex and casts target to the type that case expects, so
 * a mismatched target throws ClassCastException. Cases 1 and 2 navigate or refresh and return
 * Unit; the other cases return a value.
 */
package unnamed

import android.os.Build
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.nornera.mobile.kmm.core.common.model.team.TeamUuid

class SwitchSupplier(val target: Any, val caseIndex: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Case 0 yields true only when both deleteRequiresConfirm and processingText2 hold false.
        when (caseIndex) {
            0 -> return !((target as DeleteActionState).deleteRequiresConfirm.getValue() as Boolean) &&
                    !((target as DeleteActionState).processingText2.getValue() as Boolean)
            1 -> {
                val navDirection = SearchNavigation.searchScreen(false)
                (target as StateViewModel).navigator.navigate(navDirection, true)
                return Unit
            }

            2 -> {
                (target as CompetitionPageFragment).viewModel.refresh()
                return Unit
            }

            3 -> {
                val fragment: Fragment = target as TeamPageFragment
                // The !! throws if the fragment has no arguments or no teamUuid string.
                val teamUuid = TeamUuid(
                    fragment.arguments?.getString("teamUuid")!!
                )
                var typ: TeamLinkingTab? = null
                val nullableStr = fragment.arguments?.getString("teamLinkingTab")
                if (nullableStr != null) {
                    // valueOf throws IllegalArgumentException for a name that is not a
                    // TeamLinkingTab constant; a missing key leaves typ null.
                    typ = TeamLinkingTab.valueOf(nullableStr)
                }
                var bundle: TeamHeader? = null
                val bundleHolder = fragment.arguments
                if (bundleHolder != null) {
                    // API 34 and later read teamHeader through TeamHeaderCompat; older versions
                    // use the untyped getParcelable.
                    if (Build.VERSION.SDK_INT >= 34) {
                        bundle = TeamHeaderCompat.read(bundleHolder) as Parcelable? as TeamHeader?
                    } else {
                        bundle = bundleHolder.getParcelable<Parcelable?>("teamHeader") as TeamHeader?
                    }
                }
                return ArgumentsFactory.argumentsOf(
                    teamUuid,
                    typ,
                    bundle
                )
            }

            else -> {
                // Any caseIndex other than 0 to 3 ends up here and treats target as a PlayerUuid.
                return ArgumentsFactory.argumentsOf(
                    target as PlayerUuid,
                    TeamType.Player
                )
            }
        }
    }
}
