/*
 * Toggles the conversation screen's progress view: true makes it visible, false sets it GONE so it
 * takes no layout space.
 */
package unnamed

import android.view.View

class ProgressVisibilitySetter(val fragment: ConversationFragment) : BaseLambda<Unit>(1), Function1<Boolean, Unit> {

   override fun invoke(it: Boolean) {
      val binding = this.fragment.getBinding() as ConversationFragmentBinding
      val progress = binding.landazoCoreFlProgress
      progress.setVisibility(if (it) View.VISIBLE else View.GONE)
   }
}
