/*
 * By index: 0 calls TextGetter.setText with param, 1 matches competitionName against param with a
 * null param matching every item, and any other index writes the Int argument into a MutableState.
 */
package unnamed

import androidx.compose.runtime.MutableState

class DispatchFunction<T>(
    private val param: Any?,
    private val index: Int
) : Function1<T, Any> {

    override fun invoke(p1: T): Any = when (index) {
        0 -> (param as String).let { TextGetter.setText(p1 as PropertyBuilder, it) }
        1 -> (param as String?).let { query -> (p1 as StatsSchema).run { query == null || competitionName == query } }
        else -> (param as MutableState).run { value = p1 as Int }
    }
}
