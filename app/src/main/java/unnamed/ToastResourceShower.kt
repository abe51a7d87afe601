/*
 * Shows a string resource as a long toast using the fragment's context.
 */
package unnamed

import android.widget.Toast

class ToastResourceShower(val fragment: ConversationFragment) : (Int) -> Unit {

  override fun invoke(t: Int) {
    Toast.makeText(fragment.requireContext(), t, Toast.LENGTH_LONG).show()
  }

}
