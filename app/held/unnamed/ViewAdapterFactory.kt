/*
 * Factory contract that turns a View into a ViewAdapter, with one shared default instance exposed
 * as a static field.
 */
package unnamed

import android.view.View

internal interface ViewAdapterFactory {
    fun adapt(view: View): ViewAdapter

    class DefaultFactoryHolder private constructor() {
        companion object {
            @JvmField
            val DEFAULT_FACTORY = DefaultViewAdapterFactory()
        }
    }
}
