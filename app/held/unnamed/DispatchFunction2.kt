/*
 * Routes one single-argument call by kind: 0 tests whether an item's notification equals the
 * delegate, 1 forwards a setting mode to the delegate callback, and any other kind renders top
 * players from the delegate section's data.
 */
package unnamed

class DispatchFunction2(
    val delegate: Any?, val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(param: Any?): Any? {
        when (kind) {
            0 -> {
                return (param as SlideAnimationItem).notification == delegate as Notification2
            }

            1 -> {
                (delegate as (SettingMode) -> Unit)(param as SettingMode)
                return Unit
            }

            else -> {
                TopPlayersList(
                    param as Renderable,
                    TeamSide.Team,
                    (delegate as FeedItem3.TopPlayersSection).data
                )
                return Unit
            }
        }
    }
}
