/*
 * Re-invokes ContentScreen with the captured arguments and sets the lowest bit of changed. The
 * flags passed in are ignored.
 */
package unnamed

import java.time.LocalDate

class ScreenContentLambda(
    val date: LocalDate,
    val model: CalendarState,
    val config: ScrollState,
    val changed: Int
) : Function2<wm3, Int, Unit> {
    override operator fun invoke(composer: wm3, flags: Int) {
        ContentScreen(date, model, config, composer, changed or 1)
    }
}
