/*
 * Lazily supplies one of two values chosen by kind: for 0, whether a buffered feed state is
 * refreshing; otherwise, match page arguments built from a fragment's bundle.
 */
package unnamed

import android.os.Build
import android.os.Parcelable
import com.nornera.mobile.kmm.core.common.model.match.MatchUuid

private class ScreenArgsProvider(private val source: Any, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val value = (source as ObservableState).value as Buffered?
                return value?.buffer is FeedState.Refreshing
            }
            else -> {
                // Builds the match page parameters from the fragment arguments.
                val f = (source as MatchPageFragment)
                val res = arrayOfNulls<Any>(3)
                // The match uuid is required; a missing bundle or key makes the !! throw.
                res[0] = MatchUuid(f.arguments?.getString("matchUuid")!!)
                res[1] = f.arguments?.getString("matchLinkingTab")?.let { MatchLinkingTab.valueOf(it) }
                val arguments = f.arguments
                // From API 34 the header is read through MatchHeaderReader, earlier through
                // getParcelable; a null bundle gives a null header.
                val match = if (arguments != null) {
                    (if (Build.VERSION.SDK_INT >= 34) MatchHeaderReader.read(arguments) as Parcelable?
                    else arguments.getParcelable<Parcelable>("matchHeader")) as MatchEvent?
                } else {
                    null
                }
                res[2] = match
                val m = ArgumentsFactory.of(res)
                return m
            }
        }
    }
}
