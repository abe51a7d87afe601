/*
 * Callback that ignores its Context and always returns DefinitionOptions.Default; share it via
 * instance.
 */
package unnamed

import android.content.Context

class ContextCallback : (Context) -> Any {
  override fun invoke(it: Context): Any = DefinitionOptions.Default
  
  companion object {
        @JvmField
        val instance = ContextCallback()
    }
}
