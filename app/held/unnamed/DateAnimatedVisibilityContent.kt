/*
 * A three-argument composable lambda that ignores its scope and p3 and hands the stored date,
 * NewsListState and ScrollState to ContentComposable.
 */
package unnamed

import java.time.LocalDate

internal class DateAnimatedVisibilityContent(
    private val viewDate: LocalDate,
    private val listener: NewsListState,
    private val theme: ScrollState
) : LambdaBase(3), ComposableLambda {
    override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
        ContentComposable(viewDate, listener, theme, p2, 72)
    }
}
