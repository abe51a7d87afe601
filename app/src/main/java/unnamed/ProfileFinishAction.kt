/*
 * Callback that finishes the held ProfileActivity each time it receives a Unit.
 */
package unnamed

import kotlin.Unit
import landaZo.core.presentation.flow.profile.ProfileActivity

internal class ProfileFinishAction(
  private val activity: ProfileActivity
) : Function1<Unit, Unit> {
  override fun invoke(it: Unit) {
    activity.finish()
  }
}
