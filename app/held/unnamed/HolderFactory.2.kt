/*
 * Wraps the InputMethodBridge constructor as a (View) -> InputMethodBridge function, with one
 * shared INSTANCE for callers to reuse.
 */
package unnamed

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl

class HolderFactory : FunctionReferenceImpl(
  1,
  InputMethodBridge::class.java,
  "<init>",
  "<init>(Landroid/view/View;)V",
  0
), (View) -> InputMethodBridge {
  override fun invoke(container: View): InputMethodBridge {
    return InputMethodBridge(container)
  }

  companion object {
    @JvmField
    val INSTANCE = HolderFactory()
  }
}
