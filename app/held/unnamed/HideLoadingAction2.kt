/*
 * Hides the profile screen's loader view; the screen's binding must already be set or the !!
 * throws.
 */
package unnamed

import android.view.View
import landaZo.core.presentation.flow.profile.ProfileActivity

class HideLoadingAction2(val activity: ProfileActivity) : BaseLambda<Unit>(1), Function1<Unit, Unit> {

   override fun invoke(it: Unit) {
      val binding = this.activity.b0!!
      val loader = binding.loader
      loader.setVisibility(View.GONE)
   }
}
