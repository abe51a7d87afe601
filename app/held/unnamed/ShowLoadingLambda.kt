/*
 * Callback that makes the profile screen's loading view visible each time it receives a Unit
 * event.
 */
package unnamed

import android.view.View
import kotlin.Unit
import kotlin.jvm.functions.Function1
import landaZo.core.presentation.flow.profile.ProfileActivity

class ShowLoadingLambda(private val activity: ProfileActivity) : Function1<Unit, Unit> {
  override fun invoke(it: Unit) {
    // The !! throws a NullPointerException if the binding is null at call time.
    activity.binding!!.loadingLayout.loadingView.visibility = View.VISIBLE
  }
}
